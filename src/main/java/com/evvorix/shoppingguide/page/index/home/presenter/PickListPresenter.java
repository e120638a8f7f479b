/*
 * Contract for the home pick list: sync the float position and load its goods.
 */
package com.evvorix.shoppingguide.page.index.home.presenter;

/**
 * 首页精选列表
 */
public interface PickListPresenter {
    void setCurrentPosition(int position);

    void loadData();
}
