/*
 * Base for list and search fragments that splits setup into hooks called in lifecycle order:
 * initPresenter from onCreate, initRootView from onCreateView, and initView from
 * onActivityCreated. Visibility hints are stored in isVisible and, once rootView is set, routed to
 * onVisible or onInvisible; onVisible sets hasShown and calls lazyLoad.
 */
package com.evvorix.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 列表页与搜索页的Fragment基类，流程同BaseChildFragment：
 * onAttach记下activity，onCreate创建presenter，onCreateView填充rootView，
 * onActivityCreated初始化视图，可见性变化时懒加载
 */
public abstract class BaseFragment extends Fragment {

    /**
     * A per-instance host, set only when the fragment is attached to an Activity context.
     */
    protected Activity activity;
    protected View rootView;
    protected boolean isVisible;
    /**
     * 视图已初始化，子类在第一次lazyLoad前置为true
     */
    protected boolean isPrepared;
    /**
     * 已记录页面开始
     */
    protected boolean hasShown;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initRootView(inflater, container, savedInstanceState);
        // initRootView must assign rootView; if it stays null, the fragment has no view and gets
        // no visibility callbacks.
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // A hint set before onCreateView, such as one set right after construction, is stored but
        // triggers no callbacks.
        if (rootView == null) {
            return;
        }
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    protected void initPresenter() {
    }

    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    protected void lazyLoad() {
    }

    protected void onVisible() {
        hasShown = true;
        lazyLoad();
    }

    protected void onInvisible() {
    }
}
