/*
 * Builds the 9.9 page in two stages. loadData fetches categories, then showCategories creates one
 * list page and adapter per category, wires the navigation row, pager and tabs, and starts a goods
 * request per category capped at 9.9. categories and goodsAdapters are parallel lists indexed by
 * pager position, which loadGoods and refresh rely on. Any failure, whether the category request
 * or any goods request, goes to showError. showError shows the error layout and retries the whole
 * load with the saved type. refresh needs a completed showCategories, since it indexes both lists.
 */
package com.evvorix.shoppingguide.page.index.nine.presenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvorix.shoppingguide.data.api.ApiClient;
import com.evvorix.shoppingguide.model.GoodsPageBean;
import com.evvorix.shoppingguide.model.db.Today_Classify;
import com.evvorix.shoppingguide.page.index.nine.IndexNineView;
import com.evvorix.shoppingguide.ui.adapter.GoodsListAdapter;
import com.evvorix.shoppingguide.ui.adapter.PagerTextAdapter;
import com.evvorix.shoppingguide.ui.adapter.ViewListPagerAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 9块9：分类快捷入口、标签，每个分类一页券后价不超过9.9元的商品
 */
public class IndexNinePresenterImpl implements IndexNinePresenter {

    private IndexNineView view;
    /**
     * Saved so the error retry can repeat loadData with the same type; loadData does not otherwise
     * branch on it.
     */
    private int type;
    private List<Today_Classify> categories;
    private List<GoodsListAdapter> goodsAdapters;

    public IndexNinePresenterImpl(IndexNineView view) {
        this.view = view;
    }

    @Override
    public void loadData(int type) {
        this.type = type;
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
        ApiClient.get(view.getHostActivity(), "api/categories", null, new TypeToken<List<Today_Classify>>() {
        }.getType(), new ApiClient.Callback<List<Today_Classify>>() {
            @Override
            public void onSuccess(List<Today_Classify> data) {
                showCategories(data);
            }

            @Override
            public void onFailure(String message) {
                showError();
            }
        });
    }

    @Override
    public void refresh() {
        // The pager index maps straight to a category index, because pages were added in category
        // order.
        loadGoods(view.getViewPager().getCurrentItem());
    }

    private void showError() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        // The listener is set on every error, replacing the previous one.
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(type);
            }
        });
    }

    private void showCategories(List<Today_Classify> data) {
        categories = data;
        // Fresh adapters on every category load, so a reload discards the previous pages and their
        // lists.
        goodsAdapters = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<View> pages = new ArrayList<>();
        Context context = view.getHostActivity();
        // For three categories this builds three names, three adapters, three recycler pages and
        // three goods requests, all at indexes 0 to 2.
        for (int i = 0; i < categories.size(); i++) {
            names.add(categories.get(i).getName());
            goodsAdapters.add(new GoodsListAdapter());
            RecyclerView recycler = new RecyclerView(context);
            recycler.setLayoutManager(new LinearLayoutManager(context));
            recycler.setAdapter(goodsAdapters.get(i));
            pages.add(recycler);
            // Requests start inside the loop, so every category loads at once, not just the
            // visible page.
            loadGoods(i);
        }
        view.getNavigationRecycler().setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false));
        // The navigation row shares the same names list and pager with PagerTextAdapter.
        view.getNavigationRecycler().setAdapter(new PagerTextAdapter(names, view.getViewPager()));
        view.getViewPager().setAdapter(new ViewListPagerAdapter(pages, names));
        // Tabs are bound last, once the pager has its adapter.
        view.getTabLayout().setViewPager(view.getViewPager());
    }

    /**
     * 第position个分类的9块9商品
     */
    private void loadGoods(final int position) {
        Map<String, String> params = new HashMap<>();
        params.put("cid", String.valueOf(categories.get(position).getCid()));
        // The cap is sent as the string 9.9 on every goods request.
        params.put("max_price", "9.9");
        ApiClient.get(view.getHostActivity(), "api/goods", params, GoodsPageBean.class,
                new ApiClient.Callback<GoodsPageBean>() {
                    @Override
                    public void onSuccess(GoodsPageBean data) {
                        // The first goods response to arrive hides the loading layout, even if
                        // other categories are still loading.
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getSwipeLayout().setRefreshing(false);
                        // position is captured per request, so each response fills its own
                        // category's adapter whatever order responses arrive in.
                        goodsAdapters.get(position).setGoodsList(data.getList());
                    }

                    @Override
                    public void onFailure(String message) {
                        // One failing category shows the error layout for the whole page, and its
                        // retry reloads the categories and every page.
                        showError();
                    }
                });
    }
}
