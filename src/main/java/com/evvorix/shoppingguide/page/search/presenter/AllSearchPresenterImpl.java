/*
 * Connects the whole-network search box to searching. loadData installs the keyboard search action
 * and the right-icon tap, and both pass the trimmed input to the view's setKeyword. searchKeyword
 * records the word in the keyword cache, hides the keyboard and asks the hosting SearchActivity
 * for whole-network results.
 */
package com.evvorix.shoppingguide.page.search.presenter;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.evvorix.shoppingguide.data.cache.KeywordCache;
import com.evvorix.shoppingguide.page.search.AllSearchView;

import com.evvorix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.evvorix.shoppingguide.page.search.SearchActivity;
import com.evvorix.shoppingguide.util.common.KeyboardUtils;

/**
 * 全网搜索
 */
public class AllSearchPresenterImpl implements AllSearchPresenter {

    private AllSearchView view;

    public AllSearchPresenterImpl(AllSearchView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.getSearchEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false so
                // their default handling still runs.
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
    }

    @Override
    public void searchKeyword(Goods_Search_Hot_New goodsSearchHot) {
        // The name is stored before the search starts, so it is kept even if the request later
        // fails.
        KeywordCache.addKeyword(view.getHostActivity(), goodsSearchHot.getName());
        KeyboardUtils.hideKeyboard(view.getSearchEditText(), 0);
        ((SearchActivity) view.getHostActivity()).showResult(goodsSearchHot.getName(), true);
    }

    @Override
    public void searchPastedKeyword(Goods_Search_Hot_New goodsSearchHot) {
        // A pasted keyword is sent back through setKeyword rather than searched here directly.
        view.setKeyword(goodsSearchHot.getName());
    }
}
