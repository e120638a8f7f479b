/*
 * A page fragment that shows a view pager with a tab indicator, a loading panel and an error panel
 * with a reload button. It hands data loading to a presenter created in initPresenter, which
 * reaches the views through the IndexDdqView getters. inflateViews fills rootView and a set of
 * static views shared by every instance. onCreateView binds the annotated fields on the view
 * returned by the base class. initViews then records app bar offsets and starts the first load
 * through lazyLoad. Visibility changes report page start and end to the statistics services, and
 * onDestroyView releases both the bound and the static views.
 */
package com.evvorix.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1159556.R;
import com.evvorix.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.evvorix.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.evvorix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.evvorix.shoppingguide.ui.widget.HackyViewPager;
import com.evvorix.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.evvorix.shoppingguide.util.EventTracker;
import com.evvorix.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.b.i;

/**
 * 首页--咚咚抢
 */

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqView {

    /**
     * The bound fields are set by the generated binder in onCreateView and nulled in
     * onDestroyView, so they are null outside that span.
     */
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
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
     * Assigned only in initPresenter, and lazyLoad calls it, so initPresenter must run before a
     * load can start.
     */
    private IndexDdqPresenter presenter;
    /**
     * These views are static and reassigned on every inflateViews call, so the static getters
     * return views from the most recently inflated instance; onDestroyView releases them.
     */
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatBtnNumLayout;
    private static LinearLayout toTopLayout;
    private static TextView currentNumText;
    private static TextView totalNumText;

    /**
     * Public static fields written in inflateViews and cleared in onDestroyView; they are null
     * before inflation and after destruction.
     */
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * Last vertical offset reported by the listener added in initViews; onDestroyView does not
     * reset it, so it keeps its last value.
     */
    public static int appBarOffset = 0;

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }


    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    /**
     * Returns true for every key except back; the event argument is not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    /**
     * 初始化
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        // The tag is stored under the key "tag" in the arguments bundle, which the framework keeps
        // when it re-creates the fragment.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexDdqNewFragment fragmentIndex = new IndexDdqNewFragment();
        fragmentIndex.setArguments(args);
        return fragmentIndex;
    }


    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }


    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqPresenterImpl(this);
    }

    /**
     * 数据加载
     */
    @Override
    protected void lazyLoad() {
        // Loads only when the page is both visible and prepared; initViews sets isPrepared and
        // calls this again, so whichever condition is met last starts the load.
        if (isVisibleToUser && isPrepared) {
            try {
                // Loads only while the pager has no adapter, so once an adapter is set, later
                // visits skip the load; a null pager also skips it.
                if (viewpager != null && viewpager.getAdapter() == null) {
                    presenter.loadData();
                }
            } catch (Exception e) {
                // Any exception from the load is logged and swallowed, so the page stays in
                // whatever state it had.
                LogUtil.log("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        StatService.onPageStart(getActivity(), "咚咚抢");
        i.b(this.getClass().getSimpleName() + "_咚咚抢");
        EventTracker.trackPageView(getContext(), "咚咚抢");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Page end is reported only while the base class flag isPageShown is true.
        if (isPageShown) {
            StatService.onPageEnd(getActivity(), "咚咚抢");
            i.d();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The base class supplies the root view, and binding here fills the annotated fields,
        // which are usable only after this line.
        View view = super.onCreateView(inflater, container, bundle);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews() {
        // Uses the static appBarLayout set in inflateViews; if that layout lacked the id, the
        // field is null and this call throws.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when the bar is fully expanded and becomes more negative as it
                // collapses.
                appBarOffset = verticalOffset;
            }
        });
        // Must be set before lazyLoad, which does nothing while isPrepared is false.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Passing false keeps the inflated view unattached, so the container only supplies layout
        // parameters.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
        // findViewById returns null for a missing id, so each static field may be null rather than
        // causing a failure here.
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);

        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, then releases the static views assigned in inflateViews.
        ButterKnife.unbind(this);
        floatBtnLayout = null;
        floatBtnNumLayout = null;
        toTopLayout = null;
        currentNumText = null;
        totalNumText = null;
        coordinatorLayout = null;
        // Because these fields are static, this clears them no matter which instance assigned
        // them.
        appBarLayout = null;
    }


    @Override
    public RelativeLayout getRelativeTabBac() {
        return relativeTabBac;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public Activity getHostActivity() {
        // Returns the activity field held by the base class.
        return activity;
    }

    @Override
    public RecyclerIndicatorView getRecIndicator() {
        return recIndicator;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }
}
