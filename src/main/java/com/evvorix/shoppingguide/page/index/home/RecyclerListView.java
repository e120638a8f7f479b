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
 * Like GoodsListView, but with a plain RecyclerView and no category id, error, loading, order-by view or retry button.
 */
public interface RecyclerListView {
    Activity getHostActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeToLoadLayout();


    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatCurrent();

    TextView getTvFloatTotal();

    LinearLayout getLinearFloatToTop();

    View getTopView();

    GridLayoutManager getLayoutManager();
}
