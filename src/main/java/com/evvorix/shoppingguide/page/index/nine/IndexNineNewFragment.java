/*
 * Shows a tabbed page made of a top navigation list, a tab strip and a view pager, plus loading
 * and error views, and hands these to an IndexNinePresenter through the IndexNineView getters.
 * inflateViews builds the root layout and finds the swipe, coordinator and app bar layouts, and
 * onCreateView then binds the @Bind fields. initViews inflates the tab strip, caches the floating
 * button views in static fields, ties pull-to-refresh to the app bar position, marks the fragment
 * prepared and calls lazyLoad. lazyLoad asks the presenter to load data only while the page is
 * visible and prepared and the pager has no adapter yet. A pull-to-refresh calls
 * presenter.refresh, and onDestroyView unbinds the views and clears the static ones.
 */
package com.evvorix.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1159556.R;
import com.evvorix.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.evvorix.shoppingguide.page.index.nine.presenter.IndexNinePresenterImpl;
import com.evvorix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.evvorix.shoppingguide.ui.widget.HackyViewPager;
import com.evvorix.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.evvorix.shoppingguide.util.EventTracker;
import com.xckj.stat.sdk.b.i;

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener,
        IndexNineView {

    /**
     * Assigned in inflateViews.
     */
    public SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    /**
     * Created in initPresenter; lazyLoad and onRefresh dereference it, so they depend on
     * initPresenter having run first.
     */
    IndexNinePresenter presenter;
    private CustomTabLayout tabLayout;

    /**
     * These float views are static, so all instances share them and the static getters expose
     * them; the latest initViews overwrites them and any instance's onDestroyView sets them to
     * null, so a getter can return null after some instance is destroyed.
     */
    private static RelativeLayout floatButton;
    private static LinearLayout floatNumLayout;
    private static LinearLayout floatToTopLayout;
    private static TextView floatNumCurrentText;
    private static TextView floatNumTotalText;
    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;
    /**
     * Last vertical offset reported by any instance's app bar listener: 0 when fully expanded,
     * negative as the bar collapses.
     */
    public static int appBarOffset = 0;

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static RelativeLayout getFloatButton() {
        return floatButton;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    // 监听返回键
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * Stores tagName in the arguments under "tag" so it survives fragment recreation; this class
     * does not read it back.
     */
    public static IndexNineNewFragment newInstance(String tagName) {
        IndexNineNewFragment indexNineNewFragment = new IndexNineNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tagName);
        indexNineNewFragment.setArguments(bundle);
        return indexNineNewFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexNinePresenterImpl(this);
    }

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        // Needs both flags: isPrepared is set only at the end of initViews, so a call before the
        // views exist does nothing. Once the pager has an adapter, later calls skip the load, so
        // showing the page again does not reload it.
        if (isVisibleToUser && isPrepared) {
            try {
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(70002);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        i.b(getClass().getSimpleName() + "_九块九");
        EventTracker.trackPageView(getContext(), "9块9");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // i.d runs on hide only when isPageShown is true, while onVisible calls i.b on every show.
        if (isPageShown)
            i.d();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens only after super.onCreateView returns, so the @Bind fields are null
        // until this line runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public RecyclerView getNavigationRecycler() {
        return recyclerNineNewNavigation;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    protected void initViews() {
        // Passing indicatorBase as the parent with attachToRoot false gives the inflated view
        // layout params from the frame without attaching it; addView then attaches it exactly
        // once.
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout
                .layout_indicator_tab_nine_new, indicatorBase,false));
        // The tab layout lives inside the strip just added, so this lookup must follow addView.
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id
                .custom_smart_text_tab);
        tabLayout.setTabTextSize(14, 14);
        tabLayout.setScrollOffset(5);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Refresh starts disabled; the offset listener below turns it on only while the app bar is
        // fully expanded.
        swipeToLoadLayout.setRefreshEnabled(false);
        floatButton = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatNumCurrentText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatNumTotalText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarOffset = verticalOffset;
                // Allows refresh only at the top: an offset of 0 enables it, while any collapse
                // such as -120 disables it, so a pull while the bar is partly collapsed does not
                // start a refresh.
                if (appBarOffset >= 0) {
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });
        // Set before lazyLoad so that call can pass its isPrepared check and start the first load
        // if the page is already visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // Assigns rootView and the three layouts that initViews dereferences without null checks,
        // so this must run before initViews.
        rootView = inflater.inflate(R.layout
                .fragment_index_nine_new, container,false);
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        // Returns the child manager under this name, so fragments added through it are nested in
        // this fragment and follow its lifecycle rather than the activity's.
        return getChildFragmentManager();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every @Bind field back to null, as the view binder's unbind shows, so later code
        // must not use them. The static float views are released too.
        ButterKnife.unbind(this);
        floatButton = null;
        floatNumLayout = null;
        floatToTopLayout = null;
        floatNumCurrentText = null;
        floatNumTotalText = null;
    }

    @Override
    public void onRefresh() {
        // Reached through SwipeToLoadLayout because initViews registered this fragment as its
        // refresh listener.
        presenter.refresh();
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
