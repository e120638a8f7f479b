/*
 * This is the contract through which the in-site search presenter reaches the page's hot-word,
 * category and history tag areas, the suggestion list, the host Activity and Intent, and starts
 * searches by keyword.
 */
package com.evvorix.shoppingguide.page.search;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvorix.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 站内搜索页提供给presenter的视图
 */
public interface DtkSearchView {

    LinearLayout getHistoryListLayout();

    TagFlowLayout getHotFlowLayout();

    TagFlowLayout getCategoryFlowLayout();

    TagFlowLayout getHistoryFlowLayout();

    LinearLayout getClearHistoryLayout();

    RelativeLayout getSearchWordLayout();

    ListView getRelativeSearchListView();

    /**
     * DtkSearchPresenterImpl casts this to SearchActivity when it shows results.
     */
    Activity getHostActivity();

    /**
     * If this Intent has a keyword extra, the presenter passes it to setKeyword when it first
     * loads data.
     */
    Intent getHostIntent();

    CleanableEditText getSearchEditText();

    LinearLayout getSearchTvBackLayout();

    TextView getKeywordTextView();

    LinearLayout getRightIconLayout();

    LinearLayout getHotListLayout();

    LinearLayout getCategoryListLayout();

    /**
     * 把关键词填入搜索框并搜索，空词不搜
     */
    void setKeyword(String keyword);
}
