/*
 * Round-based goods page; loadData fetches rounds and builds pages.
 */
package com.evvorix.shoppingguide.page.index.ddq.presenter;

/**
 * 咚咚抢
 */
public interface IndexDdqPresenter {
    void loadData();
}
