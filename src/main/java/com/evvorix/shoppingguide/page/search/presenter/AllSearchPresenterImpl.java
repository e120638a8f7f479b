package com.evvorix.shoppingguide.page.search.presenter;

import com.evvorix.shoppingguide.page.search.AllSearchView;

import com.evvorix.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * 全网搜索
 */
public class AllSearchPresenterImpl implements AllSearchPresenter {

    private AllSearchView view;

    public AllSearchPresenterImpl(AllSearchView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void searchKeyword(Goods_Search_Hot_New goodsSearchHot) {
    }

    @Override
    public void searchPastedKeyword(Goods_Search_Hot_New goodsSearchHot) {
    }
}
