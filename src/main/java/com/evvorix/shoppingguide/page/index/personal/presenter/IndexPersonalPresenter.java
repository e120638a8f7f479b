/*
 * Contract for the personal page: setup, loading and refresh, page links, sharing and update
 * checks.
 */
package com.evvorix.shoppingguide.page.index.personal.presenter;

/**
 * 我的
 */
public interface IndexPersonalPresenter {
    void init();

    void loadData();

    void refresh();

    void openPage(int code);

    void openTradePage(int code);

    void share();

    void updateOld();

    void updatePro();
}
