/*
 * Lists the views the rounds page presenter uses: the loading and error-reload views, the round
 * indicator, the view pager with one page per round, and the host activity as context.
 */
package com.evvorix.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evvorix.shoppingguide.ui.widget.HackyViewPager;
import com.evvorix.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * 咚咚抢页提供给presenter的视图
 */
public interface IndexDdqView {

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();

    RelativeLayout getRelativeTabBac();

    HackyViewPager getViewPager();

    Activity getHostActivity();

    FragmentManager getChildFragmentManager();

    RecyclerIndicatorView getRecIndicator();

    LinearLayout getLinearLoading();
}
