package com.evvorix.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evvorix.shoppingguide.ui.widget.GoodsListOrderByView;
import com.evvorix.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * This is what a goods list screen exposes: host activity, list, layout manager, pull-to-refresh
 * layout, category id, and the float button, error, loading, order-by, top and retry views around the list.
 */
public interface GoodsListView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getCategoryId();

    SwipeToLoadLayout getSwipeToLoadLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatCurrent();

    TextView getTvFloatTotal();

    LinearLayout getLinearFloatToTop();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearLoading();

    GoodsListOrderByView getOrderView();


    Button getBtnErrorReload();

    View getTopView();
}
