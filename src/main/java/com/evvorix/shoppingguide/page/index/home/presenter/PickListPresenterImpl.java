package com.evvorix.shoppingguide.page.index.home.presenter;

import com.evvorix.shoppingguide.page.index.home.RecyclerListView;

/**
 * 首页精选列表
 */
public class PickListPresenterImpl implements PickListPresenter {

    private RecyclerListView view;

    public PickListPresenterImpl(RecyclerListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
    }

    @Override
    public void loadData() {
    }
}
