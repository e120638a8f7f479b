/*
 * Operations the whole-network search page asks of its presenter: wiring input handlers and
 * searching by a hot-word entry.
 */
package com.evvorix.shoppingguide.page.search.presenter;

import com.evvorix.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * 全网搜索
 */
public interface AllSearchPresenter {
    void loadData();

    void searchKeyword(Goods_Search_Hot_New goodsSearchHot);

    void searchPastedKeyword(Goods_Search_Hot_New goodsSearchHot);
}
