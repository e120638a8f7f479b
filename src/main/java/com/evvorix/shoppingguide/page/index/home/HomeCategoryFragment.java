/*
 * Shows the goods of one category in a two-column grid with pull-to-refresh, a sort bar, and error
 * and loading panels. Presentation logic lives in CategoryListPresenterImpl, which reaches every
 * widget back through the GoodsListView getters here. The floating buttons and the cut line are
 * not in this layout: they are fetched from static IndexHomeFragment getters. initView must run
 * only after ButterKnife.bind has filled the view fields. It then marks the fragment prepared and
 * calls lazyLoad, which loads only while the fragment is both visible and prepared. Page
 * statistics are started in onVisible and ended in onInvisible, both keyed by categoryName.
 */
package com.evvorix.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1159556.R;
import com.evvorix.shoppingguide.page.index.home.presenter.CategoryListPresenter;
import com.evvorix.shoppingguide.page.index.home.presenter.CategoryListPresenterImpl;
import com.evvorix.shoppingguide.ui.adapter.GoodsListAdapter;
import com.evvorix.shoppingguide.ui.fragment.base.BaseFragment;
import com.evvorix.shoppingguide.ui.widget.GoodsListOrderByView;
import com.evvorix.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.evvorix.shoppingguide.util.EventTracker;
import com.evvorix.shoppingguide.util.common.LogUtil;
import com.evvorix.shoppingguide.util.recycler.SpaceItemDecoration;
import com.xckj.stat.sdk.page.PageStat;

/**
 * 商品列表
 */
public class HomeCategoryFragment extends BaseFragment
        implements OnRefreshListener, OnItemClickListener, GoodsListView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
    // 布局管理器
    private GridLayoutManager gridLayoutManager;
    // 逻辑层
    private CategoryListPresenter presenter;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    IndexHomeFragment indexHomeFragment= new IndexHomeFragment();


    /**
     * Both keep the empty-string default when the arguments carry an empty or missing value;
     * initRootView overwrites them otherwise.
     */
    private String categoryId = "";
    private String categoryName = "";

    /**
     * Both values are stored as strings by concatenating with "". For example, newInstance(null,
     * 7) stores category_id "7" and category_name "null", so a null name arrives as the literal
     * text "null", not as an empty value.
     */
    public static HomeCategoryFragment newInstance(String categoryName, int categoryId) {

        Bundle args = new Bundle();
        args.putString("category_id", "" + categoryId);
        args.putString("category_name", "" + categoryName);
        HomeCategoryFragment fragment = new HomeCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }




    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ends the statistics page only when hasShown is set, so an end is not recorded for a page
        // whose start never ran.
        if (hasShown) {
            PageStat.onPageEnd();
            StatService.onPageEnd(activity.getApplicationContext(),categoryName);
        }
    }

    @Override
    protected void lazyLoad() {
        // Runs again on every visibility change once prepared. The first position is set to 1
        // before the branch, and the else branch overwrites it.
        if (isVisible && isPrepared) {
            presenter.setCurrentPosition(1);
            // A missing adapter means the list was never built. In that case the sort bar and list
            // are set up and the first load uses code 70002, where a pull-to-refresh uses 70001.
            // Otherwise the existing list is kept and the presenter is given the first visible
            // item, e.g. 12 if the grid was scrolled to item 12.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initOrderView();
                presenter.initGoodsList();
                presenter.loadData(70002);
            } else {
                presenter.setCurrentPosition(gridLayoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        // The span count of 2 gives two goods per row. The decoration is created with
        // GoodsListAdapter.TYPE_GOODS and 5.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), GoodsListAdapter.TYPE_GOODS, 5));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // isPrepared must be set before lazyLoad, or its guard skips the first load when the
        // fragment is already visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new CategoryListPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return gridLayoutManager;
    }

    /**
     * The floating-button getters return views owned by IndexHomeFragment through static methods,
     * so the presenter drives the host page's widgets rather than any in this fragment's layout.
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
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public View getTopView() {
        return IndexHomeFragment.getViewCutLine();
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // Nulls the bound views after super.onDestroyView(), so view getters return null from here on.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The PageStat page name is a fixed prefix followed by categoryName. StatService and
        // EventTracker receive categoryName alone.
        PageStat.onPageStart("\u9996\u9875\u5217\u8868_" + categoryName);
        StatService.onPageStart(activity.getApplicationContext(), categoryName);
        EventTracker.onEvent(getContext(), categoryName);
    }



    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        // 接收传递过来的categoryID
        String cateogryID_transfer = getArguments().getString("category_id");
        if (!TextUtils.isEmpty(cateogryID_transfer)) {
            categoryId = cateogryID_transfer;
        }
        String categoryName_transfer = getArguments().getString("category_name");
        if (!TextUtils.isEmpty(categoryName_transfer)) {
            categoryName = categoryName_transfer;
        }
        LogUtil.log("IndexTodayCategoryFragment_initRootView--categoryID-->" + categoryId);
        LogUtil.log("IndexTodayCategoryFragment_initRootView--categoryName-->" + categoryName);

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads with code 70001, unlike the 70002 of the first load in lazyLoad.
        presenter.loadData(70001);
    }
}
