/*
 * A child fragment that shows content in a web view under a pull-to-refresh layout, with a
 * progress bar and an error and reload panel. It exposes those views through IndexEditorView and
 * leaves loading to IndexEditorPresenterImpl: initViews calls init and then load, and each
 * pull-to-refresh calls refresh. Visibility changes start and end page statistics with two
 * services and resume or pause the web view.
 */
package com.evvorix.shoppingguide.page.index.editor;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1159556.R;
import com.evvorix.shoppingguide.page.index.editor.presenter.IndexEditorPresenter;
import com.evvorix.shoppingguide.page.index.editor.presenter.IndexEditorPresenterImpl;
import com.evvorix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.evvorix.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.page.PageStat;

import im.delight.android.webview.AdvancedWebView;

public class IndexEditorSayFragment extends BaseChildFragment implements View.OnClickListener ,OnRefreshListener,IndexEditorView{

    @Bind(R.id.index_editor_tv_title)
    TextView tvWebTitle;
    @Bind(R.id.progress_webview_editor_say)
    ProgressBar progressBarWeb;
    /**
     * Assigned in inflateViews, not by the view binder, and destroyed with the fragment's view.
     */
    AdvancedWebView webView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * Created by initPresenter with this fragment as its view. initViews and onRefresh both
     * dereference it, so initPresenter must run before either of them.
     */
    private IndexEditorPresenter presenter;

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexEditorPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        if (!isVisibleToUser || isPrepared){
            return;
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Both statistics services start under the same page label, the second prefixed with the
        // class name, so both are ended together in onInvisible.
        StatService.onPageStart(getContext().getApplicationContext(),"小编说");
        PageStat.onPageStart(getClass().getSimpleName() + "_小编说");
        // The web view is only assigned once inflateViews has run, so it can still be null
        // here.
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Errors from ending the statistics or pausing the web view are logged rather than thrown,
        // for example when getContext() returns null once the fragment is detached.
        try {
            StatService.onPageEnd(getContext(),"小编说");
            PageStat.onPageEnd();
            if (webView != null) {
                webView.onPause();
            }
        } catch (Exception e) {
            LogUtil.e("IndexEditorSayFragment-->" + e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by the base class, so that view must contain every id
        // in the @Bind annotations, or the binder throws.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews() {
        tvWebTitle.setText("小编说");
        // Registering the listener sends each pull-down gesture to onRefresh and from there to
        // presenter.refresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        presenter.init();
        presenter.load();
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_editor_say, container, false);
        // swipe_target is the id SwipeToLoadLayout expects for its scrolling content, so the web
        // view is the view the pull-to-refresh gesture drives.
        webView = (AdvancedWebView) rootView.findViewById(R.id.swipe_target);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields. The web view is not among them, so it is destroyed here.
        ButterKnife.unbind(this);
        webView.destroy();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBarWeb;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
