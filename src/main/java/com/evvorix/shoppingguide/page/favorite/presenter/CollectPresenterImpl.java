package com.evvorix.shoppingguide.page.favorite.presenter;

import com.evvorix.shoppingguide.page.favorite.CollectView;

/**
 * 收藏列表
 */
public class CollectPresenterImpl implements CollectPresenter {

    private CollectView view;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void loadCollectList() {
    }

    @Override
    public void loadPage(int type) {
    }
}
