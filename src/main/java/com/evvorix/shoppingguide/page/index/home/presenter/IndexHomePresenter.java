/*
 * Sets up the home screen. A ViewPager holds a pick page followed by the server's categories, with
 * tabs bound to it. Around it sit a grid of page names, a search hint and a draggable float ad.
 * initClassifyTabs must run before refreshList, because refreshList notifies the adapter that
 * initClassifyTabs installs. This class replaces pageList and the public static todayClassifyList
 * together, so other code reads the same pages the pager shows. The search hint and the float ad
 * each fetch settings separately, and on failure they only log.
 */
package com.evvorix.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app1159556.R;
import com.evvorix.shoppingguide.data.api.ApiClient;
import com.evvorix.shoppingguide.model.SettingsBean;
import com.evvorix.shoppingguide.model.db.Today_Classify;
import com.evvorix.shoppingguide.page.index.home.HomeCategoryFragment;
import com.evvorix.shoppingguide.page.index.home.HomePickFragment;
import com.evvorix.shoppingguide.page.index.home.IndexHomeFragment;
import com.evvorix.shoppingguide.page.index.home.IndexHomeView;
import com.evvorix.shoppingguide.page.search.SearchActivity;
import com.evvorix.shoppingguide.util.common.LogUtil;
import com.google.gson.reflect.TypeToken;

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
    /**
     * 本presenter的ViewPager所显示的页，同时赋给todayClassifyList
     */
    private List<Today_Classify> pageList;

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
    }

    /**
     * 精选页（cid为0）在前，其后为各分类
     */
    private List<Today_Classify> pages(List<Today_Classify> categories) {
        // There is always one more page than there are categories: null gives only the pick page,
        // and three categories give four pages.
        List<Today_Classify> list = new ArrayList<>();
        Today_Classify pick = new Today_Classify();
        // The pick entry is a fresh object with only its name set, taken from resources.
        pick.setName(view.getHostActivity().getString(R.string.home_pick));
        list.add(pick);
        if (categories != null) {
            list.addAll(categories);
        }
        return list;
    }

    public void initClassifyTabs() {
        // Starts with only the pick page, so the pager has content before categories arrive.
        todayClassifyList = pageList = pages(null);
        view.getViewPager().setAdapter(new FragmentStatePagerAdapter(view.getFragment().getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Reads pageList at call time, so once refreshList replaces the list, the same
                // adapter serves the new pages.
                Today_Classify page = pageList.get(position);
                // Index 0 is always the pick page; every later index is a category fragment built
                // from that entry's name and cid.
                return position == 0 ? HomePickFragment.newInstance(page.getName())
                        : HomeCategoryFragment.newInstance(page.getName(), page.getCid());
            }

            @Override
            public int getCount() {
                return pageList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pageList.get(position).getName();
            }
        });
        // The tab layout is bound after the adapter is set, so it takes its titles from
        // getPageTitle.
        view.getCustomTabLayout().setViewPager(view.getViewPager());
        // The reload button is looked up inside the error layout and retries the category request.
        view.getLinearErrorReload().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshList();
            }
        });
    }

    public void refreshList() {
        ApiClient.get(view.getHostActivity(), "api/categories", null, new TypeToken<List<Today_Classify>>() {
        }.getType(), new ApiClient.Callback<List<Today_Classify>>() {
            @Override
            public void onSuccess(List<Today_Classify> data) {
                todayClassifyList = pageList = pages(data);
                // Notifies the pager adapter and then the tab layout, so pages and titles both
                // reflect the new list.
                view.getViewPager().getAdapter().notifyDataSetChanged();
                view.getCustomTabLayout().notifyDataSetChanged();
                view.getLinearErrorReload().setVisibility(View.GONE);
                // handlePushJump runs only after a successful category load, once the full page
                // list is installed.
                IndexHomeFragment.handlePushJump();
            }

            @Override
            public void onFailure(String message) {
                LogUtil.log("IndexHomePresenter_refreshList-error-->" + message);
                // On failure the current pages stay as they are, for example only the pick page,
                // and only the error layout is shown.
                view.getLinearErrorReload().setVisibility(View.VISIBLE);
            }
        });
    }

    public void initTodayGrid() {
        List<String> names = new ArrayList<>();
        // Reads the static list when called, so calling this before refreshList succeeds lists
        // only the pick page's name.
        for (Today_Classify page : todayClassifyList) {
            names.add(page.getName());
        }
        // Each page name becomes one text item in the grid, in pager order.
        view.getGridTodayPop().setAdapter(new ArrayAdapter<>(view.getHostActivity(), R.layout.layout_item_text, R.id.tv_item_text, names));
    }

    public void toSearch() {
        view.getHostActivity().startActivity(new Intent(view.getHostActivity(), SearchActivity.class));
    }

    public void initSearchHint() {
        ApiClient.get(view.getHostActivity(), "api/settings", null, SettingsBean.class, new ApiClient.Callback<SettingsBean>() {
            @Override
            public void onSuccess(SettingsBean data) {
                // A null or empty hint leaves the title's existing text unchanged.
                if (!TextUtils.isEmpty(data.getSearchHint())) {
                    view.getTvTitleSearchDesc().setText(data.getSearchHint());
                }
            }

            @Override
            public void onFailure(String message) {
                LogUtil.log("IndexHomePresenter_initSearchHint-error-->" + message);
            }
        });
    }

    public void initFloatAd() {
        view.getLinearFloatClose().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only hides the float view; nothing in this class records it, so a later
                // successful initFloatAd shows the view again.
                view.getDragFloatView().setVisibility(View.GONE);
            }
        });
        ApiClient.get(view.getHostActivity(), "api/settings", null, SettingsBean.class, new ApiClient.Callback<SettingsBean>() {
            @Override
            public void onSuccess(final SettingsBean data) {
                // Without an image there is no ad: the float view keeps its current visibility and
                // no click handler is set.
                if (TextUtils.isEmpty(data.getFloatAdImage())) {
                    return;
                }
                ApiClient.loadImage(view.getImageFloatContent(), data.getFloatAdImage());
                view.getImageFloatContent().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the link from the same settings response with ACTION_VIEW, reading
                        // it when the image is tapped.
                        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getFloatAdLink())));
                    }
                });
                // The float view is made visible only after the image load has started and the
                // click handler is set.
                view.getDragFloatView().setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(String message) {
                LogUtil.log("IndexHomePresenter_initFloatAd-error-->" + message);
            }
        });
    }
}
