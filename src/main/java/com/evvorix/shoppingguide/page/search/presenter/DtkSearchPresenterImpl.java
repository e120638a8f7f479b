/*
 * Drives the in-site search page. initSearchViews routes typing to suggestions and sends the
 * keyboard search action, right-icon taps and suggestion-row taps to the view's setKeyword.
 * loadSearchData fetches hot words and categories into tag layouts, shows stored history and
 * applies any keyword from the launching Intent, and tags built by showTags also call setKeyword
 * on tap. searchKeyword stores the word, refreshes history and asks the hosting SearchActivity for
 * in-site results. The hotWords field, filled by the hot-word request, is reused to filter
 * suggestions.
 */
package com.evvorix.shoppingguide.page.search.presenter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1159556.R;
import com.evvorix.shoppingguide.data.api.ApiClient;
import com.evvorix.shoppingguide.data.cache.KeywordCache;
import com.evvorix.shoppingguide.model.GoodsPageBean;
import com.evvorix.shoppingguide.model.NormGoodsBean;
import com.evvorix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.evvorix.shoppingguide.model.db.Today_Classify;
import com.evvorix.shoppingguide.page.search.DtkSearchView;
import com.evvorix.shoppingguide.page.search.SearchActivity;
import com.evvorix.shoppingguide.util.common.KeyboardUtils;
import com.evvorix.shoppingguide.util.common.LogUtil;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 站内搜索：热搜词、分类与搜索历史标签，输入联想，按关键词搜索有券商品
 */
public class DtkSearchPresenterImpl implements DtkSearchPresenter {

    private DtkSearchView view;
    /**
     * Starts empty so suggestion filtering works before the hot-word request returns; a success
     * replaces the whole list.
     */
    private List<Goods_Search_Hot_New> hotWords = new ArrayList<>();

    public DtkSearchPresenterImpl(DtkSearchView view) {
        this.view = view;
    }

    @Override
    public void initSearchViews() {
        view.getSearchEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the box, reruns suggestions; empty text hides the
                // suggestion area.
                showRelativeWords(s.toString().trim());
            }
        });
        view.getSearchEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled; returning false lets other actions
                // proceed normally.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    view.setKeyword(v.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        view.getRightIconLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setKeyword(view.getSearchEditText().getText().toString().trim());
            }
        });
        view.getRelativeSearchListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Suggestion rows are plain strings from the ArrayAdapter built in
                // showRelativeWords.
                view.setKeyword((String) parent.getItemAtPosition(position));
            }
        });
        view.getClearHistoryLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the cache and hides the history block together; the tags are not rebuilt
                // until onPageVisible runs again.
                KeywordCache.clear(view.getHostActivity());
                view.getHistoryListLayout().setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void loadSearchData() {
        final Activity activity = view.getHostActivity();
        // Hot words and categories load in two independent requests; either may finish first or
        // fail alone, and a failure is only logged.
        ApiClient.get(activity, "api/hot_words", null, new TypeToken<List<Goods_Search_Hot_New>>() {
        }.getType(), new ApiClient.Callback<List<Goods_Search_Hot_New>>() {
            @Override
            public void onSuccess(List<Goods_Search_Hot_New> data) {
                // Kept so showRelativeWords can later match typed text against hot-word names.
                hotWords = data;
                List<String> words = new ArrayList<>();
                for (Goods_Search_Hot_New hot : data) {
                    words.add(hot.getName());
                }
                showTags(view.getHotFlowLayout(), words);
            }

            @Override
            public void onFailure(String message) {
                LogUtil.e("DtkSearchPresenterImpl_hot_words-->" + message);
            }
        });
        ApiClient.get(activity, "api/categories", null, new TypeToken<List<Today_Classify>>() {
        }.getType(), new ApiClient.Callback<List<Today_Classify>>() {
            @Override
            public void onSuccess(List<Today_Classify> data) {
                List<String> words = new ArrayList<>();
                for (Today_Classify classify : data) {
                    words.add(classify.getName());
                }
                // Categories become tags by name only, so tapping one searches that name like any
                // other keyword.
                showTags(view.getCategoryFlowLayout(), words);
            }

            @Override
            public void onFailure(String message) {
                LogUtil.e("DtkSearchPresenterImpl_categories-->" + message);
            }
        });
        // History is shown immediately rather than after a visibility callback.
        onPageVisible();
        // Applies the launching Intent's keyword; when the extra is absent, this passes null to
        // setKeyword.
        view.setKeyword(view.getHostIntent().getStringExtra(SearchActivity.EXTRA_KEYWORD));
    }

    @Override
    public void onPageVisible() {
        // Rebuilds the history tags from the cache on every call, so they reflect adds and clears
        // made since the last call.
        List<String> keywords = KeywordCache.getKeywords(view.getHostActivity());
        // An empty history hides the history block instead of showing an empty tag area.
        view.getHistoryListLayout().setVisibility(keywords.isEmpty() ? View.GONE : View.VISIBLE);
        showTags(view.getHistoryFlowLayout(), keywords);
    }

    @Override
    public void searchKeyword(Goods_Search_Hot_New goodsSearchHot) {
        KeywordCache.addKeyword(view.getHostActivity(), goodsSearchHot.getName());
        // History is refreshed right after storing, so the new word is there when the user returns
        // from the results.
        onPageVisible();
        KeyboardUtils.hideKeyboard(view.getSearchEditText(), 0);
        ((SearchActivity) view.getHostActivity()).showResult(goodsSearchHot.getName(), false);
    }

    /**
     * 联想词：含输入文字的热搜词与商品标题，输入为空时隐藏
     */
    private void showRelativeWords(final String text) {
        // Visibility is set before the empty check so that clearing the input also hides old
        // suggestions.
        view.getSearchWordLayout().setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
        if (text.isEmpty()) {
            return;
        }
        // Each non-empty edit sends one goods request filtered by the typed text alone.
        ApiClient.get(view.getHostActivity(), "api/goods", Collections.singletonMap("keyword", text), GoodsPageBean.class,
                new ApiClient.Callback<GoodsPageBean>() {
                    @Override
                    public void onSuccess(GoodsPageBean data) {
                        List<String> words = new ArrayList<>();
                        // Hot words whose name contains the text come first, then every returned
                        // goods title; for the text "bag", a hot word "school bag" and two titles
                        // give three rows.
                        for (Goods_Search_Hot_New hot : hotWords) {
                            if (hot.getName().contains(text)) {
                                words.add(hot.getName());
                            }
                        }
                        for (NormGoodsBean goods : data.getList()) {
                            words.add(goods.getTitle());
                        }
                        // A fresh adapter replaces the list each time, so rows from earlier input
                        // disappear.
                        view.getRelativeSearchListView().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                                R.layout.layout_item_text, R.id.tv_item_text, words));
                    }

                    @Override
                    public void onFailure(String message) {
                        LogUtil.e("DtkSearchPresenterImpl_relative-->" + message);
                    }
                });
    }

    /**
     * Shared by the hot-word, category and history tags: each word is inflated into the item text
     * layout, and a tap at position i calls setKeyword with words.get(i).
     */
    private void showTags(TagFlowLayout layout, final List<String> words) {
        layout.setAdapter(new TagAdapter<String>(words) {
            @Override
            public View getView(TagFlowLayout parent, int position, String word) {
                TextView textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_text, parent, false);
                textView.setText(word);
                return textView;
            }
        });
        layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View tagView, int position, TagFlowLayout parent) {
                // The final list captured here is read by position, so it must match the list
                // given to the adapter.
                view.setKeyword(words.get(position));
                return true;
            }
        });
    }
}
