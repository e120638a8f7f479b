/*
 * Contract for the 9.9 page: a full load by type, and a refresh of the current page.
 */
package com.evvorix.shoppingguide.page.index.nine.presenter;

/**
 * 9块9
 */
public interface IndexNinePresenter {
    void loadData(int type);

    void refresh();
}
