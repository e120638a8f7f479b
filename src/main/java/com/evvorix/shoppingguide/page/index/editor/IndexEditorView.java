/*
 * Contract through which IndexEditorSayFragment, when passed to IndexEditorPresenterImpl, hands
 * over its hosting activity, web view, progress bar, pull-to-refresh layout and error and reload
 * controls. The fragment returns its own fields.
 */
package com.evvorix.shoppingguide.page.index.editor;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import im.delight.android.webview.AdvancedWebView;

public interface IndexEditorView {
    Activity getHostActivity();
    SwipeToLoadLayout getSwipeToLoadLayout();
    AdvancedWebView getWebView();
    ProgressBar getProgressBar();
    Button getReloadButton();
    LinearLayout getErrorReloadLayout();
}
