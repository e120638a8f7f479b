package com.evvorix.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvorix.shoppingguide.ui.widget.DragFloatView;
import com.evvorix.shoppingguide.ui.widget.HackyViewPager;
import com.evvorix.shoppingguide.ui.widget.MyGridView;
import com.evvorix.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * Views that IndexHomeFragment hands out. Each getter returns a field that stays null until
 * inflateViews, view binding or initViews has assigned it.
 */
public interface IndexHomeView {
    MyGridView getGridTodayPop();

    TextView getTvTitleSearchDesc();

    ImageView getImageFloatContent();

    DragFloatView getDragFloatView();

    View getViewCutLineIndicator();

    Activity getHostActivity();

    Fragment getFragment();

    HackyViewPager getViewPager();

    CustomTabLayout getCustomTabLayout();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearFloatClose();
}
