/*
 * Loads the home pick list into a goods adapter that lives as long as the presenter. loadData
 * attaches the adapter and a float-button scroll listener only on the first call. It then hides
 * the sibling error layout and requests pick goods. Success stops pull-to-refresh and replaces the
 * list; failure shows the error layout, whose button calls loadData again. setCurrentPosition
 * syncs the shared float button through a fresh FloatBtnHelper.
 */
package com.evvorix.shoppingguide.page.index.home.presenter;

import android.view.View;

import com.dataoke.shoppingguide.app1159556.R;
import com.evvorix.shoppingguide.data.api.ApiClient;
import com.evvorix.shoppingguide.page.index.home.RecyclerListView;
import com.evvorix.shoppingguide.page.index.home.bean.HomePickGoods;
import com.evvorix.shoppingguide.ui.adapter.GoodsListAdapter;
import com.evvorix.shoppingguide.util.common.LogUtil;

/**
 * 首页精选列表
 */
public class PickListPresenterImpl implements PickListPresenter {

    private RecyclerListView view;
    private final GoodsListAdapter adapter = new GoodsListAdapter();

    public PickListPresenterImpl(RecyclerListView view) {
        this.view = view;
    }

    private FloatBtnHelper floatBtn() {
        return new FloatBtnHelper(view.getRecyclerView(), view.getLayoutManager(), view.getRelativeFloatBtn(),
                view.getLinearFloatBtnNum(), view.getTvFloatCurrent(), view.getTvFloatTotal(), view.getLinearFloatToTop());
    }

    @Override
    public void setCurrentPosition(int position) {
        floatBtn().setCurrentPosition(position);
    }

    @Override
    public void loadData() {
        // A null adapter marks the first load, so the scroll listener is added once instead of on
        // every refresh.
        if (view.getRecyclerView().getAdapter() == null) {
            view.getRecyclerView().setAdapter(adapter);
            view.getRecyclerView().addOnScrollListener(floatBtn());
        }
        // 页面布局中与列表同级的网络异常布局
        final View linearErrorReload = ((View) view.getSwipeToLoadLayout().getParent()).findViewById(R.id.linear_error_reload);
        linearErrorReload.setVisibility(View.GONE);
        ApiClient.get(view.getHostActivity(), "api/pick", null, HomePickGoods.class, new ApiClient.Callback<HomePickGoods>() {
            @Override
            public void onSuccess(HomePickGoods data) {
                view.getSwipeToLoadLayout().setRefreshing(false);
                // Replaces the whole list; the adapter is the same one attached on the first load.
                adapter.setGoodsList(data.getList());
            }

            @Override
            public void onFailure(String message) {
                LogUtil.log("PickListPresenterImpl_loadData-error-->" + message);
                view.getSwipeToLoadLayout().setRefreshing(false);
                linearErrorReload.setVisibility(View.VISIBLE);
                // The retry listener is set again on each failure, replacing the previous one.
                linearErrorReload.findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            }
        });
    }
}
