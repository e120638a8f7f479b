/*
 * Shows the user's favorites list and hands its widgets to a presenter. onCreateView takes the
 * view from the base class and binds the annotated fields. initViews then wires pull-to-refresh,
 * sets the title, starts the list load and calls page load 70002. Each later visible transition
 * calls page load 70001, runs a one-time login check and records a page view under the current
 * title. A pull-to-refresh calls the same 70001 load. The presenter reads and updates the screen
 * only through the getters of the CollectView interface, which return the bound fields.
 */
package com.evvorix.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1159556.R;
import com.evvorix.shoppingguide.page.favorite.CollectView;
import com.evvorix.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.evvorix.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.evvorix.shoppingguide.page.personal.login.UserLoginActivity;
import com.evvorix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.evvorix.shoppingguide.util.EventTracker;
import com.evvorix.shoppingguide.util.common.LogUtil;
import com.evvorix.shoppingguide.util.common.LoginChecker;

public class IndexCollectFragment extends BaseChildFragment implements
        View.OnClickListener, OnRefreshListener, CollectView {

    /*视图绑定*/
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;//标题

    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;


    //管理
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;

    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;


    //失效
    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;

    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;

    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;

    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;

    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;

    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;

    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;

    //全部
    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;

    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;

    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;

    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;

    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;

    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;

    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;


    //删除
    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;

    //列表
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    //浮动按钮
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;

    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;

    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;

    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;

    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;

    //载入失败提醒

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;

    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;

    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;

    //载入失败提醒区域
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;

    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;

    @Bind(R.id.btn_to_login)
    TextView btn_to_login;

    //数据
    private String title = "Title";

    //presenter 对象
    private CollectPresenter presenter;

    protected d.h.b_2 loadingHelper;

    // 检查登录
    private boolean loginChecked = false;


    //检查登录
    private void checkLogin(){
        // loginChecked becomes true on the first call whether or not the user is logged in, and
        // nothing in this class resets it. The login screen is therefore opened at most once per
        // fragment instance, even if the user returns without logging in.
        if (!loginChecked){
            if (!LoginChecker.isLogin(getContext())){
                // getActivity() is dereferenced without a check, so this relies on onVisible only
                // firing while the fragment is attached.
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    /*构造函数*/
    public static IndexCollectFragment newInstance(String tag) {
        // The "tag" argument is stored for the caller's use; nothing in this class reads it back.
        Bundle args = new Bundle();//传递数据
        args.putString("tag", tag);//传递标签
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /*取得对应的值*/

    @Override
    public LinearLayout getAllCheckboxLayout() {
        // These accessors return bound fields directly. They are null before ButterKnife.bind in
        // onCreateView and after ButterKnife.unbind in onDestroyView, so presenter calls must stay
        // inside that window.
        return linear_all_cbx;
    }

    @Override
    public CheckBox getCollectAllCheckbox() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public TextView getAllBracketLeft() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getAllNumText() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getAllBracketRight() {
        return tv_collect_all_bracket2;
    }




    @Override
    public RecyclerView getGoodsListView() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getCollectManageLayout() {
        return linear_collect_manage;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public TextView getCollectManageText() {
        return tv_collect_manage;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getInvalidBaseLayout() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getInvalidCheckboxLayout() {
        return linear_invalid_cbx;
    }

    @Override
    public LinearLayout getCollectDeleteLayout() {
        return linear_collect_delete;
    }

    @Override
    public TextView getLoadingMessageView() {
        return tvLoadingMessage;
    }

    @Override
    public TextView getInvalidNumText() {
        return tv_collect_invalid_num;
    }

    @Override
    public LinearLayout getNotLoginLayout() {
        return linear_not_login;
    }

    @Override
    public LinearLayout getAllBaseLayout() {
        return linear_all_base;
    }

    @Override
    public void initPresenter() {
        // initViews, onVisible and onRefresh use presenter without a null check, so this must run
        // before any of them.
        presenter = new CollectPresenterImpl(this);
    }

    @Override
    public CheckBox getInvalidCheckbox() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getInvalidRemindText() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getInvalidBracketLeft() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getInvalidBracketRight() {
        return tv_collect_invalid_bracket2;
    }

    /*预设数据*/
    @Override
    protected void lazyLoad() {
        // isVisibleToUser and isPrepared come from the base class. Any exception from the guarded
        // body is logged rather than propagated.
        if (isVisibleToUser && isPrepared) {
            try {
                isVisibleToUser = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    /*可见的时候处理的事情*/
    @Override
    protected void onVisible() {
        super.onVisible();
        // isPageShown is a base-class flag. When it is false, becoming visible loads nothing, does
        // no login check and records no page view.
        if (isPageShown) {
            // Runs on every visible transition, not only the first, so the 70001 load repeats each
            // time the user comes back to this page.
            presenter.loadPage(70001);
            LogUtil.debug("IndexCollectFragment-onVisible->");
            checkLogin();
            // Tracked under the title field. That holds "Title" until initViews sets it.
            EventTracker.trackPageView(getContext(), title);
        }
    }

    /*不可见的时候处理的事情*/
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isPageShown) {
            LogUtil.debug("IndexCollectFragment-onInvisible->");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Must follow super.onCreateView, because the fields are looked up in the view it returns;
        // until this line every @Bind field is null.
        ButterKnife.bind(this, view);
        return view;
    }

    /*设置界面*/
    @Override
    protected void initViews() {
        // Set first so that lazyLoad, called at the end of this method, sees isPrepared as true.
        isPrepared = true;//isPrepared布尔变量控制对应的视图与数据是否被创建好
        // Registers this fragment so that a pull gesture reaches onRefresh; without it the swipe
        // layout would show its refresh state with no load behind it.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        title = "我的收藏";
        // The title is stored in the field as well as shown, so later page-view tracking in
        // onVisible reports this text instead of the "Title" default.
        tvGoodsListTitle.setText(title);
        // The list request is issued before page load 70002, and both before lazyLoad. Both calls
        // need presenter, so initPresenter has to have run first.
        presenter.loadCollectList();//获取收藏列表数据
        presenter.loadPage(70002);
        lazyLoad();
    }

    /*设置布局*/
    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout parameters. The base class is
        // left to return rootView as the fragment's view.
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);
        loadingHelper = new d.h.b_2();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super.onDestroyView so the base class finishes with its views before the
        // fields are nulled. Any later presenter access through the getters then sees null.
        ButterKnife.unbind(this);
    }

    /*
    * 下拉刷新触发
    */
    @Override
    public void onRefresh() {
        // A pull-to-refresh repeats only the 70001 page load. Unlike onVisible, it skips the login
        // check and page-view tracking.
        presenter.loadPage(70001);
    }

    @Override
    public Activity getHostActivity() {
        // getActivity() returns null while the fragment is detached, so callers of getHostActivity
        // must handle null.
        return getActivity();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onResume() {
        // onResume and onPause only log after the base-class calls. Loading on visibility is
        // driven by onVisible and onInvisible instead.
        super.onResume();
        LogUtil.debug("IndexCollectFragment-onResume->");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexCollectFragment-onPause->");
    }


}
