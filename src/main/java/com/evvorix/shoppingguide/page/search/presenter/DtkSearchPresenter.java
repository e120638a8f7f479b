/*
 * Operations the in-site search page asks of its presenter: view wiring, data loading, refreshing
 * on visibility and searching.
 */
package com.evvorix.shoppingguide.page.search.presenter;

import com.evvorix.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * 站内搜索
 */
public interface DtkSearchPresenter {
    void initSearchViews();

    void loadSearchData();

    void onPageVisible();

    void searchKeyword(Goods_Search_Hot_New goodsSearchHot);
}
