/*
 * One goods page parsed by Gson; list stays null when absent.
 */
package com.evvorix.shoppingguide.model;

import java.util.List;

/**
 * 商品列表的一页：本页商品
 */
public class GoodsPageBean {

    private List<NormGoodsBean> list;

    public List<NormGoodsBean> getList() {
        return list;
    }
}
