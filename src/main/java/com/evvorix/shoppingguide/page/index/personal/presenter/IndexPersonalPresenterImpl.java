package com.evvorix.shoppingguide.page.index.personal.presenter;

import com.evvorix.shoppingguide.page.index.personal.IndexPersonalView;

/**
 * 我的
 */
public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {

    private IndexPersonalView view;

    public IndexPersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void openPage(int code) {
    }

    @Override
    public void openTradePage(int code) {
    }

    @Override
    public void share() {
    }

    @Override
    public void updateOld() {
    }

    @Override
    public void updatePro() {
    }
}
