/*
 * Loads the rounds from api/ddq/rounds and turns them into a pager with one goods list per round,
 * plus a text indicator above it. The pager's page listener selects the indicator and scrolls it
 * to match, and the indicator adapter is handed the pager. On failure the error view appears, and
 * its reload button calls loadData again.
 */
package com.evvorix.shoppingguide.page.index.ddq.presenter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1159556.R;
import com.evvorix.shoppingguide.data.api.ApiClient;
import com.evvorix.shoppingguide.model.NormGoodsBean;
import com.evvorix.shoppingguide.page.index.ddq.IndexDdqView;
import com.evvorix.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.evvorix.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.evvorix.shoppingguide.ui.adapter.GoodsListAdapter;
import com.evvorix.shoppingguide.ui.adapter.PagerTextAdapter;
import com.evvorix.shoppingguide.ui.adapter.ViewListPagerAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 咚咚抢：场次指示器与每场一页的商品列表联动
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    private IndexDdqView view;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // The error view is hidden here too, so a retry started from it begins clean.
        view.getLinearLoading().setVisibility(View.VISIBLE);
        view.getLinearErrorReload().setVisibility(View.GONE);
        ApiClient.get(view.getHostActivity(), "api/ddq/rounds", null, new TypeToken<List<DdqNewDataBean>>() {
        }.getType(), new ApiClient.Callback<List<DdqNewDataBean>>() {
            @Override
            public void onSuccess(List<DdqNewDataBean> data) {
                view.getLinearLoading().setVisibility(View.GONE);
                showRounds(data);
            }

            @Override
            public void onFailure(String message) {
                view.getLinearLoading().setVisibility(View.GONE);
                view.getLinearErrorReload().setVisibility(View.VISIBLE);
                // The listener is set on each failure, and each new one replaces the previous one.
                view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            }
        });
    }

    /**
     * 当前场次：最后一个已开抢的场次，都未开始时为第一场
     */
    private void showRounds(List<DdqNewDataBean> rounds) {
        // Starts at the first round, and the loop moves it to each started round, so it ends on
        // the last. E.g. flags 1,1,0 give index 1, and flags 0,0 keep 0.
        int current = 0;
        List<String> texts = new ArrayList<>();
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < rounds.size(); i++) {
            DdqNewDataBean round = rounds.get(i);
            if (round.getIs_started() == 1) {
                current = i;
            }
            // Each tab text formats the round's current_round value. The same text serves as the
            // page title and, for rounds not yet started, as the notice on the page.
            texts.add(view.getHostActivity().getString(round.getIs_started() == 1 ? R.string.ddq_round_started
                    : R.string.ddq_round_coming, round.getCurrent_round()));
            // texts.get(i) exists because the text for round i was added just above.
            pages.add(roundPage(round, texts.get(i)));
        }
        final PagerTextAdapter indicatorAdapter = new PagerTextAdapter(texts, view.getViewPager());
        // Selected directly, since moving a fresh pager to page 0 is no page change and would not
        // fire onPageSelected.
        indicatorAdapter.select(current);
        view.getRecIndicator().setAdapter(indicatorAdapter);
        view.getViewPager().setAdapter(new ViewListPagerAdapter(pages, texts));
        view.getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicatorAdapter.select(position);
                view.getRecIndicator().scrollToPosition(position);
            }
        });
        // Jumps to the current round without animation.
        view.getViewPager().setCurrentItem(current, false);
    }

    /**
     * 一场一页：未开始的先提示，下面是商品
     */
    private View roundPage(DdqNewDataBean round, String text) {
        Context context = view.getHostActivity();
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        // Only rounds that have not started get the text notice above their list.
        if (round.getIs_started() != 1) {
            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_item_text, page, false);
            tv.setText(text);
            page.addView(tv);
        }
        List<NormGoodsBean> goodsList = new ArrayList<>();
        // Items are copied into NormGoodsBean so the shared GoodsListAdapter can show them.
        // sell_num maps to sales, and fields that are not copied, such as id, stay null.
        for (DdqNewListBean item : round.getList()) {
            NormGoodsBean goods = new NormGoodsBean();
            goods.setTitle(item.getTitle());
            goods.setImage(item.getImage());
            goods.setPrice(item.getPrice());
            goods.setCoupon_value(item.getCoupon_value());
            goods.setSales(item.getSell_num());
            goodsList.add(goods);
        }
        GoodsListAdapter adapter = new GoodsListAdapter();
        adapter.setGoodsList(goodsList);
        // Each page gets its own adapter and RecyclerView.
        RecyclerView recycler = new RecyclerView(context);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        page.addView(recycler);
        return page;
    }
}
