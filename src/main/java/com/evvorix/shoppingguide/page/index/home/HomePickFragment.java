/*
 * Shows a two-column grid of picked goods with pull-to-refresh. PickListPresenterImpl loads the
 * data and reaches the views through the RecyclerListView getters here. As in the category list,
 * the floating buttons and cut line come from static IndexHomeFragment getters. initView reads the
 * page name, builds the grid, marks the fragment prepared and calls lazyLoad. lazyLoad loads data
 * only when visible and prepared and sets three state flags that the lifecycle methods log. A
 * pull-to-refresh refreshes this list and also the home list and the IndexActivity header.
 */
package com.evvorix.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1159556.R;
import com.evvorix.shoppingguide.page.index.aindex.IndexActivity;
import com.evvorix.shoppingguide.page.index.home.presenter.PickListPresenter;
import com.evvorix.shoppingguide.page.index.home.presenter.PickListPresenterImpl;
import com.evvorix.shoppingguide.ui.fragment.base.BaseFragment;
import com.evvorix.shoppingguide.util.EventTracker;
import com.evvorix.shoppingguide.util.common.LogUtil;
import com.evvorix.shoppingguide.util.recycler.HomeSpaceItemDecoration;
import com.xckj.stat.sdk.page.PageStat;

/**
 * 首页精品推荐列表更多的Fragment
 */
public class HomePickFragment extends BaseFragment
        implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener,
        OnRefreshListener, RecyclerListView {

    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    // 是否定时器开启
    private boolean isOtherBuyTimerStarted = false;
    // 是否上方
    private boolean isShowTop = false;

    private boolean hasLoadStarted = false;

    private GridLayoutManager layoutManager;

    private PickListPresenter presenter;

    private String pageName;

    /**
     * The page name is stored as passed, so a null name stays null in the arguments and later in
     * pageName.
     */
    public static HomePickFragment newInstance(String pageName) {

        Bundle args = new Bundle();
        args.putString("page_name", pageName);
        HomePickFragment fragment = new HomePickFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStarted);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStarted);
    }

    /**
     * 切换时数据加载
     */
    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared) {

            // The first position is set to 1 on every qualifying call, then replaced below when
            // the list already has an adapter.
            presenter.setCurrentPosition(1);

            isOtherBuyTimerStarted = true;
            hasLoadStarted = true;
            isShowTop = true;

            // No adapter means no data was loaded yet, so the presenter loads. Otherwise the first
            // visible grid item becomes the current position, e.g. 8 if the user had scrolled to
            // item 8.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.loadData();
            } else {
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void onInvisible() {
        LogUtil.log("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" +
                isShowTop + "_" + isOtherBuyTimerStarted);
        super.onInvisible();
        // isShowTop is cleared after super.onInvisible() and before the statistics page is ended.
        isShowTop = false;
        // The activity check keeps getApplicationContext from running on a null activity.
        if (hasShown && activity != null) {
            PageStat.onPageEnd();
            StatService.onPageEnd(activity.getApplicationContext(), "\u9996\u9875");
        }
    }

    @Override
    protected void initView() {
        // pageName stays null until this line runs, and onVisible passes it to EventTracker.
        pageName = getArguments().getString("page_name");

        // 初始化recyclerview
        recyclerNewsArrival.setHasFixedSize(true);
        // 设置网格列表布局
        layoutManager = new GridLayoutManager(getActivity(), 2);
        // 设置布局管理器
        recyclerNewsArrival.setLayoutManager(layoutManager);
        // 设置间隔
        recyclerNewsArrival.addItemDecoration(new HomeSpaceItemDecoration(getActivity().getApplicationContext(), 5));
        // 视图初始化结束，可以获取数据
        isPrepared = true;
        // 开始刷新数据
        lazyLoad();
        // 设置下拉刷新监听
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        // 初始化
        presenter = new PickListPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    /**
     * These getters return widgets owned by IndexHomeFragment, so the presenter updates the home
     * page's floating buttons, not views in this layout.
     */
    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return IndexHomeFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexHomeFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTvFloatCurrent() {
        return IndexHomeFragment.getTvFloatCurrent();
    }

    @Override
    public TextView getTvFloatTotal() {
        return IndexHomeFragment.getTvFloatTotal();
    }

    @Override
    public LinearLayout getLinearFloatToTop() {
        return IndexHomeFragment.getLinearFloatToTop();
    }

    @Override
    public View getTopView() {
        return IndexHomeFragment.getViewCutLine();
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView supplies the root view, and the @Bind fields are filled from it
        // before it is returned.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views after super.onDestroyView().
        ButterKnife.unbind(this);

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.log("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStarted);

        if (activity != null) {
            // isShowTop and the stats are set only when activity is non-null.
            isShowTop = true;
            PageStat.onPageStart("\u9996\u9875\u5217\u8868_\u7cbe\u9009");
            StatService.onPageStart(activity.getApplicationContext(), "\u9996\u9875");
            EventTracker.onEvent(getContext(), pageName);
        }
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; the arguments are read later in initView.
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public void onRefresh() {
        // 下拉刷新
        IndexHomeFragment.refreshList();
        // The home list is refreshed first, then this list reloads. The result of getActivity() is then cast
        // to IndexActivity, and any other type throws ClassCastException.
        presenter.loadData();
        ((IndexActivity) getActivity()).refreshHomeHeader();
        ((IndexActivity) getActivity()).hideTopRightView();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
