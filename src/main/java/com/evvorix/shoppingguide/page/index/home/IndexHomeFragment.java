/*
 * Runs the home tab: a pager of category pages under a scrolling tab strip, a pick tab that jumps
 * to page 0, search and footprint entries, and a pop-up grid of categories that opens and closes
 * with animations. inflateViews fills static view fields and ButterKnife fills the annotated ones,
 * and initViews uses both together with the static presenter, so all of them must already be set
 * when it runs. deployState records whether the grid is open (1) or closed (0) and decides what
 * the deploy button does. handlePushJump maps a pushed category id to a pager index.
 */
package com.evvorix.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1159556.R;
import com.evvorix.shoppingguide.data.push.PushCidCache;
import com.evvorix.shoppingguide.model.db.Today_Classify;
import com.evvorix.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.evvorix.shoppingguide.page.index.aindex.IndexActivity;
import com.evvorix.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.evvorix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.evvorix.shoppingguide.ui.widget.DragFloatView;
import com.evvorix.shoppingguide.ui.widget.HackyViewPager;
import com.evvorix.shoppingguide.ui.widget.MyGridView;
import com.evvorix.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.evvorix.shoppingguide.util.EventTracker;
import com.evvorix.shoppingguide.util.common.DensityUtil;
import com.evvorix.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.b.i;

import java.util.List;

/**
 * 描述:首页
 */
public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeView {

    /**
     * The view fields below are static and inflateViews overwrites them on every inflation, so the
     * static getters, handlePushJump, handleBackKey and toggleTodayPop all act on the views of the
     * most recently inflated instance.
     */
    public static HackyViewPager viewPager;
    private static LinearLayout linearFloatToTop;
    private static RelativeLayout relativeFloatBtn;
    private static View viewCutLine;

    /**
     * These static getters give other classes the float-button and cut-line views without holding
     * a fragment reference; each returns null before the first inflateViews.
     */
    public static View getViewCutLine() {
        return viewCutLine;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatCurrent() {
        return tvFloatCurrent;
    }

    public static TextView getTvFloatTotal() {
        return tvFloatTotal;
    }

    public static LinearLayout getLinearFloatToTop() {
        return linearFloatToTop;
    }

    private static LinearLayout layoutTodayPop;
    private static ImageView imgTodayDeploy;

    private static MyGridView gridTodayDeployPop;

    /**
     * The three animations are reloaded on each toggle rather than reused, so these fields hold
     * whichever animation was started last.
     */
    private static Animation animRotateDeploy;
    private static Animation animPopGrid;
    private static Animation animPopLayout;
    private static TextView tvTodayChoseType;
    private static View viewPopClose;
    /**
     * 0 means the category grid is collapsed and 1 means it is shown; toggleTodayPop sets it, and
     * the deploy click handler reads it to choose open or close.
     */
    private static int deployState;
    private static LinearLayout linearTitleTodayNew;
    /**
     * Set by initPresenter. refreshList, initTodayGrid and initViews dereference it, so they must
     * run after initPresenter.
     */
    private static IndexHomePresenter presenter;
    private static TextView tvFloatCurrent;
    private static TextView tvFloatTotal;
    private static LinearLayout linearFloatBtnNum;
    private OnVisibleListener visibleListener;

    /*基础视图*/
    private CustomTabLayout customTabLayout;
    /**
     * Bound in onCreateView and nulled by ButterKnife.unbind in onDestroyView; unlike the static
     * fields above, these belong to this instance.
     */
    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearTitleSearchBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvTitleSearchDesc;//标题栏搜索描述
    @Bind(R.id.linear_title_foot)
    LinearLayout linearTitleFoot;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.linear_tab_pick)
    LinearLayout linear_tab_pick;
    @Bind(R.id.tv_tab_pick)
    TextView tv_tab_pick;

    /*网络异常布局*/
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /*浮动按钮布局*/
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;
    //横线间隔
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;

    /**
     * Static entry point so other screens can reload the list; it dereferences the static
     * presenter and so needs initPresenter to have run.
     */
    public static void refreshList() {
        presenter.refreshList();
    }

    /**
     * 判断界面有无push
     * 执行过handlePushJump后要将push还原
     */
    public static boolean pushOpen = false;


    /**
     * 执行推送消息的界面跳转
     * 根据当前时间界面排序的cid换取其在分类排列中的位置
     * 且将其标志位-推送时重置为false
     */
    public static void handlePushJump() {
        // Both conditions are needed: a pending push and an inflated popup layout, since
        // toggleTodayPop and the pager below need views.
        pushOpen = layoutTodayPop != null && IndexActivity.hasPush;
        if (pushOpen) {
            toggleTodayPop(false);
            List<Today_Classify> todayClassifyList = IndexHomePresenter.todayClassifyList;
            LogUtil.log("push-todayClassifyList-->" + todayClassifyList.size());
            // Stays 0 when the list is empty or no cid matches, so an unknown push cid lands on
            // the first page.
            int currentPage = 0;
            if (todayClassifyList != null && todayClassifyList.size() > 0) {
                String cid = PushCidCache.getPushCid();
                //根据当前时间界面排序的cid换取其在分类排列中的位置
                for (int cidAtIndexPage = 0; cidAtIndexPage < todayClassifyList.size(); cidAtIndexPage++) {
                    // getCid() is turned into a string with + "" so that it can be compared with
                    // the cached push cid string.
                    if ((todayClassifyList.get(cidAtIndexPage).getCid() + "").equals(cid)) {
                        currentPage = cidAtIndexPage;
                    }
                }
            }
            LogUtil.log("push-currentPage-->" + currentPage);
            // Clearing the flag before the jump stops the same push from being handled again on
            // the next call.
            IndexActivity.hasPush = false;
            viewPager.setCurrentItem(currentPage, true);
        }
    }

    /**
     * The popup collapses before the index goes to viewPager.setCurrentItem. Grid item taps and the pick tab
     * (index 0) both go through here.
     */
    private void selectPage(int page) {
        // Closing first makes sure the popup animation starts before the pager scrolls to the new
        // page.
        toggleTodayPop(false);
        viewPager.setCurrentItem(page, true);
    }

    /**
     * Returns true when back closes the popup and false when back arrives with the popup hidden.
     * Any other key code also returns true. layoutTodayPop must already be set by inflateViews.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 点击手机Back键后隐藏弹窗
            if (layoutTodayPop.isShown()) {
                toggleTodayPop(false);
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks the presenter to fill the grid, then attaches a click listener that maps the tapped
     * grid position straight to a pager index, so the grid order must match the pager order.
     */
    private void initTodayGrid() {
        presenter.initTodayGrid();
        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);
                // The floating button is hidden after a grid jump, just as it is when the popup
                // opens.
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The popup is closed before leaving so it is not still open when the user returns.
     */
    private void onSearchClick() {
        i.a(activity, "linear_click_index_to_search", "index_to_search");
        toggleTodayPop(false);
        presenter.toSearch();
    }

    /**
     * activity comes from the base fragment; getContext() only supplies the context the Intent is
     * built with.
     */
    private void onFootClick() {
        i.a(activity, "linear_click_index_to_foot", "index_to_foot");
        toggleTodayPop(false);
        Intent intent = new Intent(getContext(), BrowseGoodsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The framework re-creates fragments through this no-argument constructor, so it must stay
     * public and empty.
     */
    public IndexHomeFragment() {
    }

    /**
     * The tag goes into the arguments Bundle under the key "tag", which survives re-creation of
     * the fragment, whereas constructor fields would not.
     */
    public static IndexHomeFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public interface OnVisibleListener {
        void onVisibleChange(boolean isVisible);
    }

    /**
     * 根据状态弹出展开收起页面数宫格
     *
     * @param isShow true表示显示 false表示收起
     */
    private static void toggleTodayPop(boolean isShow) {
        if (isShow) {
            // reset stops the previous rotation before the field is replaced with the 0-to-180
            // rotation.
            animRotateDeploy.reset();
            animRotateDeploy = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(animRotateDeploy);
            layoutTodayPop.setVisibility(View.VISIBLE);
            animPopGrid = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            gridTodayDeployPop.startAnimation(animPopGrid);
            tvTodayChoseType.setVisibility(View.VISIBLE);
            // Marks the grid as open, so the next deploy click takes the close branch.
            deployState = 1;
            relativeFloatBtn.setVisibility(View.GONE);
        } else {
            // Hiding only runs while the popup is visible, so calling this when it is already
            // closed does nothing.
            if (layoutTodayPop.isShown()) { //hide
                animRotateDeploy.reset();
                animRotateDeploy = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
                imgTodayDeploy.startAnimation(animRotateDeploy);
                animPopGrid = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                gridTodayDeployPop.startAnimation(animPopGrid);
                animPopLayout = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);
                // The listener is attached after startAnimation but still gets the start and end
                // callbacks, because the animation only runs on the next drawn frame.
                animPopGrid.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tvTodayChoseType.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewPopClose.setClickable(true);
                        layoutTodayPop.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // The state becomes 0 at once, even though the layout is still visible until the
                // animation ends.
                deployState = 0;
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsFragment_onResume---->");

    }

    @Override
    public void initPresenter() {
        // This must run before initViews and before any static call that reaches presenter.
        presenter = new IndexHomePresenter(this);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        i.b(getClass().getSimpleName() + "_首页");
        EventTracker.trackPageView(getContext(), "首页");
        LogUtil.log("IndexTodayNewsFragment_onVisible--START-->tab_today");
        if (visibleListener != null) {
            visibleListener.onVisibleChange(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

        // The listener hears false before the page-end bookkeeping below runs.
        if (visibleListener != null) {
            visibleListener.onVisibleChange(false);
        }
        // i.d() and the end log run only once isPageShown is set.
        if (isPageShown) {
            i.d();
            LogUtil.log("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }


    @Override
    public MyGridView getGridTodayPop() {
        return gridTodayDeployPop;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view first, so ButterKnife binds against the root it returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtil.log("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public TextView getTvTitleSearchDesc() {
        return tvTitleSearchDesc;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public ImageView getImageFloatContent() {
        return imageFloatContent;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }

    @Override
    public View getViewCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    protected void initViews() {
        // The custom tab layout is inflated into the tab frame without attaching it at once
        // (attachToRoot false) and then added by hand; the findViewById below depends on that
        // addView.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        customTabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        customTabLayout.setTabTextSize(14f, 14f);
        // The negated result of dp2px(28.0) is passed as the scroll offset for the tab strip.
        int scrollOffset = -DensityUtil.dp2px(28.0);
        customTabLayout.setScrollOffset(scrollOffset);
        // The tabs are built before the list refresh, search hint and floating ad are requested;
        // all four calls go through the presenter, so initPresenter must run first.
        presenter.initClassifyTabs();
        presenter.refreshList();
        presenter.initSearchHint();
        presenter.initFloatAd();

        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);
        // Resetting to 0 here makes the first deploy click open the grid.
        deployState = 0;
        // Both the close view and the popup background close the popup when tapped.
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTodayPop(false);
            }
        });
        layoutTodayPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTodayPop(false);

            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rotation loaded here is replaced inside toggleTodayPop(true) on the open
                // path.
                animRotateDeploy = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(animRotateDeploy);
                if (deployState == 0) {
                    // The grid is filled again and its item listener reattached on every opening,
                    // not only the first.
                    initTodayGrid();
                    toggleTodayPop(true);
                } else if (deployState == 1) {
                    toggleTodayPop(false);
                    viewPager.setFocusable(false);
                }
            }
        });

        // setOnPageChangeListener keeps one listener, so a later call to it replaces this one.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the pick page, so the pick tab label gets one color there and another
                // on every other page.
                if (position == 0) {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_goods_detail_name_lab));
                }else{
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_big_title));
                }
            }
        });

        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab strip is scrolled back to its start so the first tabs are in view when
                // page 0 is chosen.
                customTabLayout.scrollTo(0,0);
                selectPage(0);
            }
        });

    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }


    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // rootView is the base class field; every lookup below searches this new tree and
        // overwrites the static fields that earlier instances set.
        rootView = inflater.inflate(R.layout.fragment_index_home, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeployPop = (MyGridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        tvFloatCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);


    }

    /**
     * The fragment returns itself as the Fragment that IndexHomeView requires.
     */
    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onDestroyView() {
        // Only the bound fields are cleared; the static fields from inflateViews keep their values
        // until the next inflation.
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The cached push cid and pushOpen are reset so a push that was not handled is not applied
        // to a later view.
        PushCidCache.setPushCid(PushCidCache.NONE);
        pushOpen = false;
        LogUtil.log("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public CustomTabLayout getCustomTabLayout() {
        return customTabLayout;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearFloatClose() {
        return linearFloatClose;
    }

    @Override
    public void onClick(View v) {
        // Only the search bar and footprint views register this fragment as their click listener;
        // any other id falls through the switch with no effect.
        switch (v.getId()) {
            case R.id.linear_title_search_bac:
                onSearchClick();
                break;
            case R.id.linear_title_foot:
                onFootClick();
                break;


        }
    }
}
