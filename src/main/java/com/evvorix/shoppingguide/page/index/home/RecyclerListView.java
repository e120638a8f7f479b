package com.evvorix.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * Like GoodsListView, but with a plain RecyclerView and no keyword, order-by view or retry button.
 * It adds left and right text views instead.
 */
public interface RecyclerListView {
    Activity getActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();


    RelativeLayout getRelativeLayout();

    LinearLayout getLinearLayout();

    TextView getTvLeft();

    TextView getTvRight();

    LinearLayout getLinearBottom();

    View getDividerView();

    GridLayoutManager getLayoutManager();
}
