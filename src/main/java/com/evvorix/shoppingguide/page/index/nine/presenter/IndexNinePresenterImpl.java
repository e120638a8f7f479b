package com.evvorix.shoppingguide.page.index.nine.presenter;

import com.evvorix.shoppingguide.page.index.nine.IndexNineView;

/**
 * 9块9
 */
public class IndexNinePresenterImpl implements IndexNinePresenter {

    private IndexNineView view;

    public IndexNinePresenterImpl(IndexNineView view) {
        this.view = view;
    }

    @Override
    public void loadData(int type) {
    }

    @Override
    public void refresh() {
    }
}
