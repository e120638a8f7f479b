package com.evvorix.shoppingguide.page.index.home.bean;

/**
 * 首页模块数据列表中的一项
 */
public class HomePageModulesDataBean {
}
