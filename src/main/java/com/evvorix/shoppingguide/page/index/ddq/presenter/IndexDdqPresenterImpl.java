package com.evvorix.shoppingguide.page.index.ddq.presenter;

import com.evvorix.shoppingguide.page.index.ddq.IndexDdqView;

/**
 * 咚咚抢
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    private IndexDdqView view;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }
}
