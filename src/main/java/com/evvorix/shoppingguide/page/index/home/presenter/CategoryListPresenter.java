/*
 * Contract for a category goods list: position sync, sort control, list setup and loading.
 */
package com.evvorix.shoppingguide.page.index.home.presenter;

/**
 * 首页分类商品列表
 */
public interface CategoryListPresenter {
    void setCurrentPosition(int position);

    void initOrderView();

    void initGoodsList();

    void loadData(int type);
}
