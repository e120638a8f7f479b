/*
 * Shows the editor page in a WebView. init ties WebView callbacks to the view's progress bar,
 * pull-to-refresh layout and error layout, and sets the reload button. load fetches settings and
 * opens the editor URL they contain, and refresh reloads the page already in the WebView. init
 * must run before load so the callbacks and the reload button are in place. Failures from both the
 * settings request and the WebView go through showError, and the reload button hides the error
 * layout again and calls load.
 */
package com.evvorix.shoppingguide.page.index.editor.presenter;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evvorix.shoppingguide.data.api.ApiClient;
import com.evvorix.shoppingguide.model.SettingsBean;
import com.evvorix.shoppingguide.page.index.editor.IndexEditorView;
import com.evvorix.shoppingguide.util.common.LogUtil;

/**
 * 小编说
 */
public class IndexEditorPresenterImpl implements IndexEditorPresenter {

    private IndexEditorView view;

    public IndexEditorPresenterImpl(IndexEditorView view) {
        this.view = view;
    }

    /**
     * 进度条跟随加载进度，加载完停止下拉刷新，出错显示重新加载
     */
    @Override
    public void init() {
        WebView webView = view.getWebView();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                view.getProgressBar().setProgress(progress);
                // The bar is visible only while progress is below 100. At 100 it is hidden; for
                // example, 99 still shows it.
                view.getProgressBar().setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // Stops the refresh indicator each time a page finishes, including after refresh()
                // reloads it.
                view.getSwipeToLoadLayout().setRefreshing(false);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                showError();
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getErrorReloadLayout().setVisibility(View.GONE);
                // The error layout is hidden before retrying, so it only reappears if the new
                // attempt fails too.
                load();
            }
        });
    }

    /**
     * 加载设置中的小编说页面
     */
    @Override
    public void load() {
        ApiClient.get(view.getHostActivity(), "api/settings", null, SettingsBean.class, new ApiClient.Callback<SettingsBean>() {
            @Override
            public void onSuccess(SettingsBean settings) {
                // The URL is read from a fresh settings response on every load, so a changed
                // setting takes effect on the next load.
                view.getWebView().loadUrl(settings.getEditorUrl());
            }

            @Override
            public void onFailure(String message) {
                LogUtil.e("IndexEditorPresenter-->" + message);
                showError();
            }
        });
    }

    @Override
    public void refresh() {
        // Reloads the WebView's current page without requesting settings again.
        view.getWebView().reload();
    }

    private void showError() {
        // Only the error layout is null-checked; when it is null, nothing changes, including the
        // refresh indicator.
        if (view.getErrorReloadLayout() != null) {
            view.getSwipeToLoadLayout().setRefreshing(false);
            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        }
    }
}
