/*
 * This is the contract through which the whole-network search presenter reads the page's widgets
 * and starts searches by keyword.
 */
package com.evvorix.shoppingguide.page.search;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvorix.shoppingguide.ui.widget.CleanableEditText;

/**
 * 全网搜索页提供给presenter的视图
 */
public interface AllSearchView {

    /**
     * AllSearchPresenterImpl casts this to SearchActivity to show results.
     */
    Activity getHostActivity();

    CleanableEditText getSearchEditText();

    LinearLayout getSearchTvBackLayout();

    TextView getKeywordTextView();

    LinearLayout getRightIconLayout();

    /**
     * 把关键词填入搜索框并搜索，空词不搜
     */
    void setKeyword(String keyword);
}
