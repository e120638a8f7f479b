/*
 * Fetches the logged-in user's favorites and lets the user pick some and delete them.
 * loadCollectList must run first, because it attaches the adapter and the shared click listener.
 * loadPage then checks login, shows either the loading view or the refresh spinner, and requests
 * api/favorites with the token. The set of checked positions is shared by the row checkboxes, the
 * all and invalid checkboxes and delete. It is cleared on each successful load and each manage
 * toggle, so its positions index the list being shown. Delete sends the checked ids and reloads on
 * success.
 */
package com.evvorix.shoppingguide.page.favorite.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;

import com.dataoke.shoppingguide.app1159556.R;
import com.evvorix.shoppingguide.data.api.ApiClient;
import com.evvorix.shoppingguide.model.NormGoodsBean;
import com.evvorix.shoppingguide.page.favorite.CollectView;
import com.evvorix.shoppingguide.page.personal.login.UserLoginActivity;
import com.evvorix.shoppingguide.ui.adapter.GoodsListAdapter;
import com.evvorix.shoppingguide.util.common.LoginChecker;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 收藏列表：登录用户的收藏，管理模式下勾选（全选/失效）并删除
 */
public class CollectPresenterImpl implements CollectPresenter {

    private CollectView view;
    /**
     * 管理模式
     */
    private boolean manage;
    /**
     * 勾选的列表位置
     */
    private final Set<Integer> checked = new HashSet<>();

    /**
     * 共用商品项，管理模式下显示勾选框
     */
    private final GoodsListAdapter adapter = new GoodsListAdapter() {
        // Binding reads manage and checked, so setManage and check must call notifyDataSetChanged
        // after changing either one.
        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            holder.checkbox.setVisibility(manage ? View.VISIBLE : View.GONE);
            holder.checkbox.setChecked(checked.contains(position));
            holder.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time instead of the bound one, because rows can
                    // shift after binding. The CheckBox draws its own new state, so no rebind is
                    // needed.
                    Integer p = holder.getAdapterPosition();
                    // remove returns false when the position was not checked, so one click toggles
                    // it into or out of the set.
                    if (!checked.remove(p)) {
                        checked.add(p);
                    }
                }
            });
        }
    };

    /**
     * 未登录视图的去登录、重新加载、管理、全选、失效与删除的点击
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_to_login) {
                Activity activity = view.getHostActivity();
                activity.startActivity(new Intent(activity, UserLoginActivity.class));
            } else if (id == R.id.btn_error_reload) {
                // Retrying after an error uses first-load mode, which shows the loading view.
                loadPage(70002);
            } else if (id == R.id.linear_collect_manage) {
                // Entering or leaving manage mode also clears every pick.
                setManage(!manage);
            } else if (id == R.id.linear_collect_delete) {
                delete();
            } else {
                // Handles the all and invalid checkboxes registered in loadCollectList. isChecked
                // already holds the state after the click, and only the invalid box limits the
                // change to invalid items.
                check(id == R.id.checkbox_collect_invalid, ((CheckBox) v).isChecked());
            }
        }
    };

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void loadCollectList() {
        // Must run before loadPage so that results reach the attached adapter and clicks are
        // handled.
        view.getGoodsListView().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getGoodsListView().setAdapter(adapter);
        // The login button is found inside the not-login layout rather than through the view
        // interface.
        View[] clickable = {view.getNotLoginLayout().findViewById(R.id.btn_to_login), view.getErrorReloadButton(),
                view.getCollectManageLayout(), view.getCollectDeleteLayout(), view.getCollectAllCheckbox(),
                view.getInvalidCheckbox()};
        for (View v : clickable) {
            v.setOnClickListener(clickListener);
        }
    }

    /**
     * 70002首次载入（载入中视图），70001再次可见或下拉刷新（刷新状态）
     */
    @Override
    public void loadPage(int type) {
        boolean login = LoginChecker.isLogin(view.getHostActivity());
        view.getNotLoginLayout().setVisibility(login ? View.GONE : View.VISIBLE);
        view.getSwipeToLoadLayout().setVisibility(login ? View.VISIBLE : View.GONE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
        // When logged out, the manage bar is hidden, manage mode is left and no request is sent.
        if (!login) {
            view.getCollectManageLayout().setVisibility(View.GONE);
            setManage(false);
            return;
        }
        // Any type other than 70002 takes the refresh-spinner branch.
        if (type == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        } else {
            view.getSwipeToLoadLayout().setRefreshing(true);
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginChecker.getToken(view.getHostActivity()));
        ApiClient.get(view.getHostActivity(), "api/favorites", params, new TypeToken<List<NormGoodsBean>>() {
        }.getType(), new ApiClient.Callback<List<NormGoodsBean>>() {
            @Override
            public void onSuccess(List<NormGoodsBean> data) {
                // loaded(true) returns false once the view is gone, and then nothing is touched.
                if (loaded(true)) {
                    int invalid = 0;
                    // Summing the 0/1 invalid flags counts the invalid items, e.g. flags 0,1,1
                    // show 3 in all and 2 invalid.
                    for (NormGoodsBean goods : data) {
                        invalid += goods.getInvalid();
                    }
                    view.getAllNumText().setText(String.valueOf(data.size()));
                    view.getInvalidNumText().setText(String.valueOf(invalid));
                    view.getCollectManageLayout().setVisibility(View.VISIBLE);
                    // Checks are cleared before the new list is set, so no old position can point
                    // into it.
                    clearChecked();
                    adapter.setGoodsList(data);
                }
            }

            @Override
            public void onFailure(String message) {
                loaded(false);
            }
        });
    }

    /**
     * 请求结束：收起载入中与刷新状态，失败时显示错误视图；视图已销毁时返回false
     */
    private boolean loaded(boolean success) {
        if (view.getLoadingLayout() == null) {
            return false;
        }
        view.getLoadingLayout().setVisibility(View.GONE);
        // Both indicators are reset because loadPage shows one or the other depending on type.
        view.getSwipeToLoadLayout().setRefreshing(false);
        view.getErrorReloadLayout().setVisibility(success ? View.GONE : View.VISIBLE);
        return success;
    }

    /**
     * The manage label flips between done and manage, the all, invalid and delete bars show only
     * in manage mode, and rows rebind so their checkboxes appear or hide.
     */
    private void setManage(boolean manage) {
        this.manage = manage;
        int visibility = manage ? View.VISIBLE : View.GONE;
        view.getCollectManageText().setText(manage ? R.string.collect_done : R.string.collect_manage);
        view.getAllBaseLayout().setVisibility(visibility);
        view.getInvalidBaseLayout().setVisibility(visibility);
        view.getCollectDeleteLayout().setVisibility(visibility);
        clearChecked();
        adapter.notifyDataSetChanged();
    }

    private void clearChecked() {
        checked.clear();
        // Calling setChecked does not fire the checkboxes' click listener, so clearing them here
        // cannot re-add positions.
        view.getCollectAllCheckbox().setChecked(false);
        view.getInvalidCheckbox().setChecked(false);
    }

    /**
     * 全选勾选/取消全部商品，失效勾选/取消失效商品
     */
    private void check(boolean invalidOnly, boolean isChecked) {
        // Positions are list indices. E.g. with invalid flags 0,1,0,1, checking the invalid box
        // adds 1 and 3, and unchecking it removes only those two.
        List<NormGoodsBean> list = adapter.getGoodsList();
        for (int i = 0; i < list.size(); i++) {
            if (!invalidOnly || list.get(i).getInvalid() == 1) {
                if (isChecked) {
                    checked.add(i);
                } else {
                    checked.remove(i);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 删除勾选的收藏后重新载入
     */
    private void delete() {
        // Joins the ids of the checked rows with commas, e.g. 12,40. A HashSet does not keep list
        // order, so the ids come out in no set order.
        StringBuilder ids = new StringBuilder();
        for (Integer position : checked) {
            ids.append(ids.length() == 0 ? "" : ",").append(adapter.getGoodsList().get(position).getId());
        }
        // With nothing checked, no request is sent.
        if (ids.length() == 0) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginChecker.getToken(view.getHostActivity()));
        params.put("ids", ids.toString());
        ApiClient.get(view.getHostActivity(), "api/favorites/delete", params, JsonElement.class, new ApiClient.Callback<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data) {
                // Reloading in refresh mode also clears the checks and recounts the totals.
                loadPage(70001);
            }

            @Override
            public void onFailure(String message) {
                // A failed delete shows the error view, and its reload button then runs a first
                // load.
                loaded(false);
            }
        });
    }
}
