/*
 * Shows the all-network search page by inflating fragment_search_all, binding the search bar views
 * with ButterKnife and leaving loading and searching to an AllSearchPresenter, which reaches the
 * widgets through the AllSearchView getters. initPresenter has to run before initView, because
 * initView marks the page prepared and calls lazyLoad, which uses the presenter unchecked. On each
 * resume, and on each visibility change while resumed, the clipboard is compared with the cached
 * last keyword, and new text opens a dialog offering to search it. setKeyword is the direct route:
 * it fills the search bar and searches at once.
 */
package com.evvorix.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1159556.R;
import com.evvorix.shoppingguide.data.cache.KeywordCache;
import com.evvorix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.evvorix.shoppingguide.page.search.presenter.AllSearchPresenter;
import com.evvorix.shoppingguide.page.search.presenter.AllSearchPresenterImpl;
import com.evvorix.shoppingguide.ui.fragment.base.BaseFragment;
import com.evvorix.shoppingguide.ui.widget.CleanableEditText;
import com.evvorix.shoppingguide.ui.widget.dialog.Dialogs.ConfirmDialogBuilder;
import com.evvorix.shoppingguide.util.common.ClipboardUtils;
import com.evvorix.shoppingguide.util.common.KeyboardUtils;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 全网搜索
 */
public class AllSearchFragment extends BaseFragment implements OnLoadMoreListener,
        OnItemClickListener, AllSearchView {

    private static String TAG = AllSearchFragment.class.getSimpleName();
    // 控件
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.linear_search_keyword_bac)
    LinearLayout linearSearchEditBac;
    @Bind(R.id.edt_search_keyword)
    CleanableEditText edtSearchKeyword;
    @Bind(R.id.linear_search_keyword_tv_bac)
    LinearLayout linearSearchTvBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword;
    @Bind(R.id.linear_right_icon_search_all)
    LinearLayout linearRightIconSearchAll;

    /**
     * Set by initPresenter; lazyLoad and setKeyword call it without a null check, while the
     * dialog's search button does check.
     */
    private AllSearchPresenter presenter;

    /**
     * True from onResume until the next onInvisible; onVisible rechecks the clipboard only inside
     * that window.
     */
    private boolean resumed = false;

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkPendingKeyword();
        resumed = true;
        StatAgent.onPageStart(TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_search_all, container, false);
    }

    /**
     * Stores the tag in the arguments under "category_tag", which Android keeps when it re-creates
     * the fragment.
     */
    public static AllSearchFragment newInstance(String categoryTag) {
        Bundle bundle = new Bundle();
        bundle.putString("category_tag", categoryTag);
        AllSearchFragment fragment = new AllSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Skipped before the first resume, since onResume runs its own check.
        if (resumed) {
            // 检查粘贴板中是否有待添加的口令
            checkPendingKeyword();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // hasShown comes from BaseFragment, and the page end is reported only when it is set.
        // Clearing resumed stops onVisible from checking until onResume runs again.
        if (hasShown) {
            StatAgent.onPageEnd();
        }
        resumed = false;
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the page is both visible and prepared; with no loaded flag here, each
        // call that passes the check loads again.
        if (this.isVisible && this.isPrepared) {
            presenter.loadData();
        }

    }

    @Override
    protected void initView() {
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard from the edit box before finishing the host activity,
                // guarded in case the edit box is already unbound.
                if(edtSearchKeyword != null){
                    KeyboardUtils.hideKeyboard(edtSearchKeyword,0);
                }
                activity.finish();
            }
        });
        // Set after the listener is attached, so lazyLoad below can load at once if the page is
        // already visible.
        this.isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new AllSearchPresenterImpl(this);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every @Bind field through the generated ViewBinder; after this getKeyword gives an
        // empty keyword and the view getters return null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns the edit box text trimmed, e.g. "  shoes " gives "shoes"; before binding or after
     * unbinding it returns an empty string.
     */
    public String getKeyword() {
        String keyword = "";
        if (this.edtSearchKeyword != null) {
            keyword = this.edtSearchKeyword.getText().toString().trim();
        }
        return keyword;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields stay null until this line binds them against the view the base class
        // returned.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public Activity getHostActivity() {
        return this.activity;
    }

    @Override
    public CleanableEditText getSearchEditText() {
        return edtSearchKeyword;
    }

    @Override
    public LinearLayout getSearchTvBackLayout() {
        return linearSearchTvBac;
    }

    @Override
    public TextView getKeywordTextView() {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getRightIconLayout() {
        return linearRightIconSearchAll;
    }


    /**
     * Reads the cached last keyword and the clipboard text; getLastKeyword must not return null,
     * because equals is called on its result.
     */
    private void checkPendingKeyword() {
        // 获取缓存口令
        String keywordToPaste = KeywordCache.getLastKeyword();
        // 获取剪切板意向口令
        String clipboardString = ClipboardUtils.getClipboardText();
        // Prompts only for non-empty clipboard text that differs from the cache: with "abc"
        // cached, a clipboard of "abc" does nothing, while "xyz" opens the dialog and becomes the
        // new cached value.
        if (!keywordToPaste.equals(clipboardString) && clipboardString != null && !clipboardString.equals("")) {
            showAddKeywordDialog(clipboardString);
            // The cache is updated before the user answers, and even when no dialog could be
            // shown, so the same text never prompts twice in a row.
            KeywordCache.setLastKeyword(clipboardString);
        }
    }

    /**
     * 显示搜索口令对话框
     *
     * @param keyword 口令
     */
    private void showAddKeywordDialog(final String keyword) {
        if (activity != null) {
            String text = "" + keyword + "";
            SpannableString spanString = new SpannableString(text);
            ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(Color.parseColor(""));
            spanString.setSpan(foregroundSpan, 6, text.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ConfirmDialogBuilder builder = new ConfirmDialogBuilder(activity);
            builder.setMessage(spanString);
            builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Builds a one-off search entry with act 1 and the keyword as both name and
                    // description, and sends it through the pasted-keyword path rather than
                    // searchKeyword.
                    Goods_Search_Hot_New goodsSearchHot = new Goods_Search_Hot_New();
                    goodsSearchHot.setAct(1);
                    goodsSearchHot.setName(keyword);
                    goodsSearchHot.setDescribe(keyword);
                    if (presenter != null) {
                        presenter.searchPastedKeyword(goodsSearchHot);
                    }
                }
            });
            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Declining only closes the dialog; the keyword is already cached, so it is
                    // not offered again.
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    public void setKeyword(String keyword) {
        // Null and empty keywords are ignored, but the text is not trimmed, so a string of spaces
        // still searches.
        if (keyword != null && !keyword.equals("")) {
            Goods_Search_Hot_New goodsSearchHot = new Goods_Search_Hot_New();
            goodsSearchHot.setAct(1);
            goodsSearchHot.setName(keyword);
            goodsSearchHot.setDescribe(keyword);
            edtSearchKeyword.setText(keyword);
            tvSearchKeyword.setText(keyword);
            // Moves the cursor to the end, e.g. "phone" puts it at 5. The views and the presenter
            // must already exist, since none of them is null-checked.
            edtSearchKeyword.setSelection(keyword.length());
            presenter.searchKeyword(goodsSearchHot);
        }
    }
}
