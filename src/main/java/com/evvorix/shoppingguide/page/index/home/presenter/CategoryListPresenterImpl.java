package com.evvorix.shoppingguide.page.index.home.presenter;

import com.evvorix.shoppingguide.page.index.home.GoodsListView;

/**
 * 首页分类商品列表
 */
public class CategoryListPresenterImpl implements CategoryListPresenter {

    private GoodsListView view;

    public CategoryListPresenterImpl(GoodsListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
    }

    @Override
    public void initOrderView() {
    }

    @Override
    public void initGoodsList() {
    }

    @Override
    public void loadData(int type) {
    }
}
