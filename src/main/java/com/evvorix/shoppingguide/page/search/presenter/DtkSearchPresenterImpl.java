package com.evvorix.shoppingguide.page.search.presenter;

import com.evvorix.shoppingguide.page.search.DtkSearchView;

import com.evvorix.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * 站内搜索
 */
public class DtkSearchPresenterImpl implements DtkSearchPresenter {

    private DtkSearchView view;

    public DtkSearchPresenterImpl(DtkSearchView view) {
        this.view = view;
    }

    @Override
    public void initSearchViews() {
    }

    @Override
    public void loadSearchData() {
    }

    @Override
    public void onPageVisible() {
    }

    @Override
    public void searchKeyword(Goods_Search_Hot_New goodsSearchHot) {
    }
}
