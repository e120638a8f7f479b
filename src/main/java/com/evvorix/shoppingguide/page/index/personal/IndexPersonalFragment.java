/*
 * Shows the personal tab. It inflates fragment_index_personal_new, lets ButterKnife fill the view
 * fields, and hands those views to an IndexPersonalPresenterImpl through the IndexPersonalView
 * getters. initViews makes this fragment the click listener of each row, starts the presenter,
 * hooks the scroll listener that updates the title bar, then marks the page prepared and calls
 * lazyLoad. onClick maps each row id to a presenter call or to the settings screen. On becoming
 * visible the page refreshes, records page-start statistics and, once per instance, sends a
 * logged-out user to login.
 */
package com.evvorix.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1159556.R;
import com.evvorix.shoppingguide.page.index.personal.presenter.IndexPersonalPresenter;
import com.evvorix.shoppingguide.page.index.personal.presenter.IndexPersonalPresenterImpl;
import com.evvorix.shoppingguide.page.personal.login.UserLoginActivity;
import com.evvorix.shoppingguide.page.personal.setting.UserSettingActivity;
import com.evvorix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.evvorix.shoppingguide.ui.widget.NotifyingScrollView;
import com.evvorix.shoppingguide.util.EventTracker;
import com.evvorix.shoppingguide.util.ScrollTitleHelper;
import com.evvorix.shoppingguide.util.common.LogUtil;
import com.evvorix.shoppingguide.util.common.LoginChecker;
import com.xckj.stat.sdk.b.i;

/**
 * Serves both as the click listener for every row and as the IndexPersonalView that the presenter
 * reads views from. The presenter receives this instance in initPresenter.
 */
public class IndexPersonalFragment extends BaseChildFragment implements View.OnClickListener, IndexPersonalView {

    @Bind(R.id.linear_personal_title_base)
    LinearLayout linear_personal_title_base;
    @Bind(R.id.linear_personal_to_setting)
    LinearLayout linear_personal_to_setting;
    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;
    @Bind(R.id.img_personal_user_logo)
    ImageView img_personal_user_logo;
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;
    @Bind(R.id.tv_personal_user_name)
    TextView tv_personal_user_name;
    @Bind(R.id.linear_personal_save_money_base)
    LinearLayout linear_personal_save_money_base;
    @Bind(R.id.tv_personal_save_money_value)
    TextView tv_personal_save_money_value;
    @Bind(R.id.linear_to_my_order)
    LinearLayout linearToMyOrder;
    @Bind(R.id.linear_to_my_car)
    LinearLayout linearToMyCar;
    @Bind(R.id.linear_personal_favorite)
    LinearLayout linear_personal_favorite;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_help)
    LinearLayout linear_personal_help;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update_old)
    LinearLayout linearPersonalUpdateOld;
    @Bind(R.id.linear_version_name_old)
    LinearLayout linearVersionNameOld;
    @Bind(R.id.tv_personal_version_name_remind_old)
    TextView tvPersonalVersionNameRemindOld;
    @Bind(R.id.tv_personal_version_name_old)
    TextView tvPersonalVersionNameOld;
    @Bind(R.id.tv_personal_version_name_notification_old)
    TextView tvPersonalVersionNameNotificationOld;
    @Bind(R.id.linear_personal_update_pro)
    LinearLayout linearPersonalUpdatePro;
    @Bind(R.id.linear_version_name_pro)
    LinearLayout linearVersionNamePro;
    @Bind(R.id.tv_personal_version_name_remind_pro)
    TextView tvPersonalVersionNameRemindPro;
    @Bind(R.id.tv_personal_version_name_pro)
    TextView tvPersonalVersionNamePro;
    @Bind(R.id.tv_personal_version_name_notification_pro)
    TextView tvPersonalVersionNameNotificationPro;
    @Bind(R.id.linear_download_status)
    LinearLayout linearDownloadStatusPro;
    @Bind(R.id.tv_personal_app_update_download_status)
    TextView tv_personal_app_update_download_status;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    private IndexPersonalPresenter presenter;
    /**
     * Set on the first call of checkLoginAndPrompt whether or not the user was logged in, so the
     * login screen is launched at most once per fragment instance. A new instance starts at false
     * again.
     */
    private boolean loginPrompted = false;

    /**
     * Puts tag into the arguments Bundle under the key "tag". Using setArguments rather than a
     * constructor argument lets the system recreate the fragment with the same arguments.
     */
    public static IndexPersonalFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 初始化滚动
     */
    private void initScrollListener() {
        // On each scroll change only the new and old vertical offsets t and oldT are used. They
        // are passed with linear_personal_title_base to ScrollTitleHelper, so scrollPersonal and
        // the title layout must already be bound when this runs.
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldL, int oldT) {
                ScrollTitleHelper.updateTitle(getContext(), t, oldT, linear_personal_title_base);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("IndexPersonalFragment-onResume->");
    }

    /**
     * 创建MVP
     */
    @Override
    public void initPresenter() {
        // presenter stays null until this runs; initViews(), lazyLoad(), onVisible() and onClick all call it.
        presenter = new IndexPersonalPresenterImpl(this);
    }

    /**
     * 点击事件初始化 -> 初始化滚动
     */
    @Override
    protected void initViews() {
        // Every clickable row routes to onClick, which dispatches on the view id. A row added here
        // also needs a case there, or it falls into the default branch and does nothing.
        linear_personal_to_setting.setOnClickListener(this);
        linearToMyOrder.setOnClickListener(this);
        linearToMyCar.setOnClickListener(this);
        linear_personal_favorite.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linear_personal_help.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdateOld.setOnClickListener(this);
        linearPersonalUpdatePro.setOnClickListener(this);
        // Runs after the listeners are attached but before the first lazyLoad, so presenter setup
        // always comes before loadData in this path.
        presenter.init();

        initScrollListener();
        // isPrepared must be set before lazyLoad(), which loads only when isPrepared is true. Setting it afterwards
        // would skip this first load.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stores the inflated layout in rootView instead of returning it. Because attachToRoot is
        // false, container only supplies layout parameters and the view is not added to it here.
        rootView = inflater.inflate(R.layout.fragment_index_personal_new, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the view is torn down and clears every bound field through the generated
        // binder. The IndexPersonalView getters then return null until onCreateView binds again.
        ButterKnife.unbind(this);
    }

    /**
     * 初始化视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bind then assigns the 29 fields from the generated ViewBinder, and it fails if any of
        // their ids is missing from view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fields are bound only after super.onCreateView returns the view; before this they are null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Loads only when both isVisibleToUser and isPrepared are true. Exceptions from loadData are logged and
        // dropped, so a failed load leaves the page unfilled with no retry here.
        if (isVisibleToUser && isPrepared) {
            try {
                presenter.loadData();
                isVisibleToUser = true;
            } catch (Exception e) {
                LogUtil.e("IndexFragments-error-->" + e.toString());
            }
        }
    }

    /**
     * 页面显示
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        // The refresh, the statistics and the login check all happen only while isPageShown is
        // true. onInvisible ends the page statistics under the same condition.
        if (isPageShown) {
            // refresh runs on every visible transition, while loadData is reached only through
            // lazyLoad.
            presenter.refresh();
            LogUtil.d("IndexPersonalFragment-onVisible->");
            // 百度_页面开始
            StatService.onPageStart(getActivity(), "我的页面");
            // 统计_页面开始
            i.b(getClass().getSimpleName() + "_我的页面");
            // Called after the refresh and the page-start calls. On the first visible pass for
            // this instance it may leave this screen for the login activity.
            checkLoginAndPrompt();
            EventTracker.trackPageView(getContext(), "我的");
        }
    }

    /**
     * 页面不显示
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Uses the same page label, "我的页面", as onVisible, so the start and end calls carry
        // matching names.
        if (isPageShown) {
            LogUtil.d("IndexPersonalFragment-onInvisible->");
            // Both end calls share one try block, so if StatService.onPageEnd throws, the second
            // call is skipped and the exception is only logged.
            try {
                // 百度_页面结束
                StatService.onPageEnd(getActivity(), "我的页面");
                // 统计_页面结束
                i.d();
            } catch (Exception e) {
                LogUtil.d("IndexPersonalFragment-->" + e.toString());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d("IndexPersonalFragment-onPause->");
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public ImageView getUserLogoView() {
        return img_personal_user_logo;
    }

    @Override
    public TextView getLoginRegisterView() {
        return tv_personal_login_register;
    }

    @Override
    public TextView getUserNameView() {
        return tv_personal_user_name;
    }


    @Override
    public LinearLayout getSaveMoneyBaseLayout() {
        return linear_personal_save_money_base;
    }

    @Override
    public TextView getSaveMoneyValueView() {
        return tv_personal_save_money_value;
    }

    @Override
    public LinearLayout getShareLayout() {
        return linearPersonalShare;
    }

    @Override
    public LinearLayout getUpdateOldLayout() {
        return linearPersonalUpdateOld;
    }

    @Override
    public TextView getVersionNameRemindOldView() {
        return tvPersonalVersionNameRemindOld;
    }

    @Override
    public TextView getVersionNameOldView() {
        return tvPersonalVersionNameOld;
    }

    @Override
    public TextView getVersionNameNotificationOldView() {
        return tvPersonalVersionNameNotificationOld;
    }

    @Override
    public LinearLayout getUpdateProLayout() {
        return linearPersonalUpdatePro;
    }

    @Override
    public LinearLayout getVersionNameProLayout() {
        return linearVersionNamePro;
    }

    @Override
    public TextView getVersionNameRemindProView() {
        return tvPersonalVersionNameRemindPro;
    }

    @Override
    public TextView getVersionNameProView() {
        return tvPersonalVersionNamePro;
    }

    @Override
    public TextView getVersionNameNotificationProView() {
        return tvPersonalVersionNameNotificationPro;
    }

    @Override
    public LinearLayout getDownloadStatusProLayout() {
        return linearDownloadStatusPro;
    }

    @Override
    public TextView getAppUpdateDownloadStatusView() {
        return tv_personal_app_update_download_status;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. The numeric codes passed to openPage and
        // openTradePage are interpreted by the presenter, and each row passes its own distinct
        // code.
        switch (v.getId()) {
            // 设置
            case R.id.linear_personal_to_setting:
                // The settings row is the only one handled directly by the fragment; every other
                // case goes through the presenter.
                openSettings();
                break;

            // 收藏
            case R.id.linear_personal_favorite:
                presenter.openPage(20005);
                break;

            // 我的足迹
            case R.id.linear_personal_foot:
                presenter.openPage(20006);
                break;

            // 意见反馈
            case R.id.linear_personal_suggestion:
                presenter.openPage(20007);
                break;

            // 联系客服
            case R.id.linear_personal_service:
                presenter.openPage(20008);
                break;

            // 使用帮助
            case R.id.linear_personal_help:
                presenter.openPage(20010);
                break;

            // 分享
            case R.id.linear_personal_share:
                // Share and the two update rows call their own presenter methods instead of
                // openPage.
                presenter.share();
                break;

            // 版本升级
            case R.id.linear_personal_update_old:
                presenter.updateOld();
                break;

            case R.id.linear_personal_update_pro:
                presenter.updatePro();
                break;

            // 关于我们
            case R.id.linear_personal_about_us:
                presenter.openPage(20009);
                break;

            // 我的订单
            case R.id.linear_to_my_order:
                presenter.openTradePage(30002);
                break;

            // 我的购物车
            case R.id.linear_to_my_car:
                presenter.openTradePage(30001);
                break;

            default:
                break;
        }

    }

    /**
     * 进入后检查是否登录 没登录 就跳转登录页面 (只提示一次)
     */
    private void checkLoginAndPrompt() {
        // Login is checked only while loginPrompted is false, and both branches then set it. A
        // user who logs out later, or was already logged in, is never checked again by this
        // instance.
        if (!loginPrompted) {
            if (!LoginChecker.isLogin(getContext())) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginPrompted = true;
            } else {
                loginPrompted = true;
            }
        }
    }

    /**
     * 跳转设置页面
     */
    private void openSettings() {
        Intent intent = new Intent(getActivity(), UserSettingActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * Returns true for every key code except KEYCODE_BACK. event is not read, so the result
     * depends only on keyCode.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return (keyCode != KeyEvent.KEYCODE_BACK);
    }

}
