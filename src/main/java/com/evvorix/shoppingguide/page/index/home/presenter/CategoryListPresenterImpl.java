/*
 * Drives one category's goods list. initGoodsList attaches the adapter, a float-button scroll
 * listener and the error reload button. initOrderView reloads the list whenever the sort order
 * changes. loadData requests goods for the view's category id and current sort. A first load shows
 * the loading layout and any other type shows the pull-to-refresh indicator; both end in
 * onLoadEnd. The adapter lives as long as the presenter, so each successful load replaces its
 * list.
 */
package com.evvorix.shoppingguide.page.index.home.presenter;

import android.view.View;

import com.evvorix.shoppingguide.data.api.ApiClient;
import com.evvorix.shoppingguide.model.GoodsPageBean;
import com.evvorix.shoppingguide.page.index.home.GoodsListView;
import com.evvorix.shoppingguide.ui.adapter.GoodsListAdapter;
import com.evvorix.shoppingguide.ui.widget.GoodsListOrderByView;
import com.evvorix.shoppingguide.util.common.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页分类商品列表
 */
public class CategoryListPresenterImpl implements CategoryListPresenter {

    /**
     * 首次加载显示加载布局；下拉刷新用刷新状态
     */
    private static final int TYPE_FIRST_LOAD = 70002;

    private GoodsListView view;
    /**
     * One adapter per presenter; each load replaces its contents instead of creating a new
     * adapter.
     */
    private final GoodsListAdapter adapter = new GoodsListAdapter();

    public CategoryListPresenterImpl(GoodsListView view) {
        this.view = view;
    }

    /**
     * Returns a new FloatBtnHelper on each call, so the scroll listener added in initGoodsList and
     * the helper used by setCurrentPosition are separate objects bound to the same views.
     */
    private FloatBtnHelper floatBtn() {
        return new FloatBtnHelper(view.getRecyclerView(), view.getLayoutManager(), view.getRelativeFloatBtn(),
                view.getLinearFloatBtnNum(), view.getTvFloatCurrent(), view.getTvFloatTotal(), view.getLinearFloatToTop());
    }

    @Override
    public void setCurrentPosition(int position) {
        floatBtn().setCurrentPosition(position);
    }

    @Override
    public void initOrderView() {
        view.getOrderView().setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChange(String order) {
                // The new order is not passed on; loadData reads it back from the order view.
                loadData(TYPE_FIRST_LOAD);
            }
        });
    }

    @Override
    public void initGoodsList() {
        view.getRecyclerView().setAdapter(adapter);
        view.getRecyclerView().addOnScrollListener(floatBtn());
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(TYPE_FIRST_LOAD);
            }
        });
    }

    @Override
    public void loadData(int type) {
        // Clears any earlier error before the request, so a retry starts with the list area
        // visible.
        view.getLinearErrorReload().setVisibility(View.GONE);
        // Any type other than TYPE_FIRST_LOAD, such as a pull refresh, uses the refresh indicator
        // instead of the loading layout.
        if (type == TYPE_FIRST_LOAD) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        } else {
            view.getSwipeToLoadLayout().setRefreshing(true);
        }
        Map<String, String> params = new HashMap<>();
        params.put("cid", view.getCategoryId());
        // Sort comes from the order view at request time, so it always matches what the control
        // shows.
        params.put("sort", view.getOrderView().getOrder());
        ApiClient.get(view.getHostActivity(), "api/goods", params, GoodsPageBean.class, new ApiClient.Callback<GoodsPageBean>() {
            @Override
            public void onSuccess(GoodsPageBean data) {
                // onLoadEnd clears both indicators, so it does not need to know which type started
                // the load.
                onLoadEnd();
                adapter.setGoodsList(data.getList());
            }

            @Override
            public void onFailure(String message) {
                LogUtil.log("CategoryListPresenterImpl_loadData-error-->" + message);
                onLoadEnd();
                // Shown only on failure; its button, set in initGoodsList, retries with
                // TYPE_FIRST_LOAD.
                view.getLinearErrorReload().setVisibility(View.VISIBLE);
            }
        });
    }

    private void onLoadEnd() {
        view.getLinearLoading().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
    }
}
