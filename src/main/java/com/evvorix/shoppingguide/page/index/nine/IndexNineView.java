/*
 * Gives the 9.9 page presenter its host activity and each widget it changes, so the presenter
 * finds views only through these getters.
 */
package com.evvorix.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evvorix.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 9块9页提供给presenter的视图
 */
public interface IndexNineView {

    RecyclerView getNavigationRecycler();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    LinearLayout getErrorReloadLayout();

    Activity getHostActivity();

    FragmentManager getSupportFragmentManager();

    /**
     * Its refresh indicator is stopped after each goods response and on every error.
     */
    SwipeToLoadLayout getSwipeLayout();

    FrameLayout getIndicatorBase();

    LinearLayout getLoadingLayout();

    /**
     * The presenter sets this button's retry listener each time it shows the error layout.
     */
    Button getErrorReloadButton();
}
