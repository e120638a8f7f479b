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
 * layout, keyword, and the title, tab, footer, order-by, divider and retry views around the list.
 */
public interface GoodsListView {
    Activity getActivity();

    BetterRecyclerView getRecyclerView();

    String getKeyword();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getRelativeLayout();

    LinearLayout getTopLayout();

    TextView getTvTabTitle();

    TextView getTvTabSubtitle();

    LinearLayout getLinearTab();

    LinearLayout getLinearBottom();

    LinearLayout getLinearFoot();

    GoodsListOrderByView getOrderByView();


    Button getRetryButton();

    View getDividerView();
}
