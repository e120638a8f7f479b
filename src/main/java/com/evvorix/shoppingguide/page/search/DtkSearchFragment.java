/*
 * Shows the search home page by inflating fragment_search_dtk and binding, with ButterKnife, the
 * search bar, a related-word list and the hot, category and history tag groups. A
 * DtkSearchPresenter fills and drives these through the DtkSearchView getters. The presenter has
 * to exist before initView, because initView marks the page prepared and calls lazyLoad, and
 * onVisible also calls the presenter unchecked. lazyLoad sets the views up and loads data at most
 * once per instance, guarded by loaded, while onPageVisible runs on every visibility change.
 */
package com.evvorix.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1159556.R;
import com.evvorix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.evvorix.shoppingguide.page.search.presenter.DtkSearchPresenter;
import com.evvorix.shoppingguide.page.search.presenter.DtkSearchPresenterImpl;
import com.evvorix.shoppingguide.ui.fragment.base.BaseFragment;
import com.evvorix.shoppingguide.ui.widget.CleanableEditText;
import com.evvorix.shoppingguide.util.common.KeyboardUtils;
import com.xckj.stat.sdk.agent.StatAgent;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DtkSearchFragment extends BaseFragment implements OnLoadMoreListener,
        OnItemClickListener, DtkSearchView {

    private static String TAG = DtkSearchFragment.class.getSimpleName();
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
    @Bind(R.id.linear_right_icon_search)
    LinearLayout linearRightIconSearch;
    @Bind(R.id.layout_search_word_relative)
    RelativeLayout layout_search_word_relative;
    @Bind(R.id.list_relative_search_word)
    ListView list_relative_search_word;
    /**
     * Set once the first full lazyLoad has run and never cleared in this class, so later calls to
     * lazyLoad do nothing.
     */
    private boolean loaded = false;
    @Bind(R.id.search_history_scrollview)
    ScrollView searchHistoryScrollview;
    @Bind(R.id.linear_hot_list)
    LinearLayout linearHotList;
    @Bind(R.id.tv_search_hot)
    TextView tvSearchHot;
    @Bind(R.id.flowlayout_search_hot)
    TagFlowLayout flowlayoutSearchHot;
    @Bind(R.id.linear_category_list)
    LinearLayout linearCategoryList;
    @Bind(R.id.tv_search_category)
    TextView tvSearchCategory;
    @Bind(R.id.flowlayout_search_category)
    TagFlowLayout flowlayoutSearchCategory;
    @Bind(R.id.linear_history_list)
    LinearLayout linearHistoryList;
    @Bind(R.id.tv_search_history)
    TextView tvSearchHistory;
    @Bind(R.id.flowlayout_search_history)
    TagFlowLayout flowlayoutSearchHistory;
    @Bind(R.id.linear_clear_history)
    LinearLayout linearClearHistory;

    /**
     * Created in initPresenter; lazyLoad, onVisible and setKeyword use it without a null check.
     */
    private DtkSearchPresenter presenter;

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * These getters hand the bound widgets to the presenter, and they return null once
     * onDestroyView has unbound them.
     */
    @Override
    public LinearLayout getHistoryListLayout() {
        return linearHistoryList;
    }

    @Override
    public TagFlowLayout getHotFlowLayout() {
        return flowlayoutSearchHot;
    }

    @Override
    public TagFlowLayout getCategoryFlowLayout() {
        return flowlayoutSearchCategory;
    }

    @Override
    public TagFlowLayout getHistoryFlowLayout() {
        return flowlayoutSearchHistory;
    }

    @Override
    public LinearLayout getClearHistoryLayout() {
        return linearClearHistory;
    }

    @Override
    public RelativeLayout getSearchWordLayout() {
        return layout_search_word_relative;
    }

    @Override
    public ListView getRelativeSearchListView() {
        return list_relative_search_word;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the page start under TAG; unlike AllSearchFragment, this page does no clipboard
        // check on resume.
        StatAgent.onPageStart(TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_search_dtk, container, false);
    }

    public static DtkSearchFragment newInstance(String categoryTag) {
        Bundle bundle = new Bundle();
        // The category tag goes into the arguments under "category_tag", which Android keeps
        // across fragment re-creation.
        bundle.putString("category_tag", categoryTag);
        DtkSearchFragment fragment = new DtkSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Runs on every call, unlike the one-time load in lazyLoad.
        presenter.onPageVisible();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // hasShown comes from BaseFragment, and the page end is reported only when it is set.
        if (hasShown) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void lazyLoad() {
        // Needs the page to be visible, prepared and not yet loaded. A call while hidden does
        // nothing and leaves loaded false, so a later visible call still loads. initSearchViews
        // runs before loadSearchData, and loaded is set only after both return.
        if (this.isVisible && this.isPrepared && !this.loaded) {
            presenter.initSearchViews();
            presenter.loadSearchData();
            this.loaded = true;
        }

    }

    @Override
    protected void initView() {
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard from the edit box if it is still bound, then finishes the
                // host activity.
                if(edtSearchKeyword != null){
                    KeyboardUtils.hideKeyboard(edtSearchKeyword,0);
                }
                activity.finish();
            }
        });
        // Marked prepared after the listener is set, then lazyLoad tries the one-time load at once
        // in case the page is already visible.
        this.isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // Passes this fragment to the presenter as its DtkSearchView.
        presenter = new DtkSearchPresenterImpl(this);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all nineteen bound fields through the generated binder.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public String getKeyword() {
        String keyword = "";
        // Trimmed edit box text, e.g. " bag " gives "bag"; an empty string when the box is not
        // bound.
        if (this.edtSearchKeyword != null) {
            keyword = this.edtSearchKeyword.getText().toString().trim();
        }
        return keyword;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields stay null until this call binds them to the view the base class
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
    public Intent getHostIntent() {
        // Dereferences activity, so it can only be used while the fragment has a host activity.
        return this.activity.getIntent();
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
        return linearRightIconSearch;
    }

    @Override
    public LinearLayout getHotListLayout() {
        return linearHotList;
    }

    @Override
    public LinearLayout getCategoryListLayout() {
        return linearCategoryList;
    }

    public void setKeyword(String keyword) {
        // Ignores null and empty keywords but does not trim, so a string of spaces still searches.
        if (keyword != null && !keyword.equals("")) {
            Goods_Search_Hot_New goodsSearchHot = new Goods_Search_Hot_New();
            goodsSearchHot.setAct(1);
            goodsSearchHot.setName(keyword);
            goodsSearchHot.setDescribe(keyword);
            edtSearchKeyword.setText(keyword);
            tvSearchKeyword.setText(keyword);
            // Puts the cursor after the last character, e.g. "lamp" gives position 4. It then
            // searches with an entry of act 1 whose name and description are both the keyword.
            edtSearchKeyword.setSelection(keyword.length());
            presenter.searchKeyword(goodsSearchHot);
        }
    }
}
