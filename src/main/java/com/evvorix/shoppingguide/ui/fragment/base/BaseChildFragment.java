/*
 * Base for tab fragments that splits Fragment setup into hooks called in lifecycle order:
 * initPresenter from onCreate, inflateViews (which must set rootView) from onCreateView, and
 * initViews from onActivityCreated. setUserVisibleHint records visibility and, once rootView
 * exists, calls onVisible or onInvisible; onVisible marks the page shown and calls lazyLoad.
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
 * 首页各Tab的Fragment基类
 * onAttach记下宿主Activity，onCreate创建presenter，onCreateView填充rootView，
 * onActivityCreated初始化视图；可见性变化时调用onVisible/onInvisible实现懒加载
 */
public abstract class BaseChildFragment extends Fragment {

    /**
     * 宿主Activity，静态是因为IndexHomeFragment的静态方法也要读取
     */
    protected static Activity activity;
    protected View rootView;
    protected boolean isVisibleToUser;
    /**
     * 视图已初始化，子类在第一次lazyLoad前置为true
     */
    protected boolean isPrepared;
    /**
     * 已记录页面开始
     */
    protected boolean isPageShown;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is stored. The static field is overwritten by every fragment
        // that attaches, so it holds the most recently attached host.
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
        inflateViews(inflater, container, savedInstanceState);
        // Returns whatever inflateViews stored; if a subclass sets nothing, the fragment has no
        // view.
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Hints that arrive before the view exists are only recorded, and no callbacks fire for
        // them.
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

    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initViews() {
    }

    protected void lazyLoad() {
    }

    protected void onVisible() {
        isPageShown = true;
        lazyLoad();
    }

    protected void onInvisible() {
    }
}
