/*
 * Favorites list: loadCollectList wires views once, then loadPage fetches.
 */
package com.evvorix.shoppingguide.page.favorite.presenter;

/**
 * 收藏列表
 */
public interface CollectPresenter {
    void loadCollectList();

    void loadPage(int type);
}
