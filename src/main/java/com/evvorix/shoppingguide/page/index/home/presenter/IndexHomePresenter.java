package com.evvorix.shoppingguide.page.index.home.presenter;

import com.evvorix.shoppingguide.model.db.Today_Classify;
import com.evvorix.shoppingguide.page.index.home.IndexHomeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：分类Tab、分类宫格、搜索提示与浮动广告
 */
public class IndexHomePresenter {

    /**
     * 首页各页，按ViewPager顺序：精选在前，其后为各分类
     */
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();

    private IndexHomeView view;

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
    }

    public void initClassifyTabs() {
    }

    public void refreshList() {
    }

    public void initTodayGrid() {
    }

    public void toSearch() {
    }

    public void initSearchHint() {
    }

    public void initFloatAd() {
    }
}
