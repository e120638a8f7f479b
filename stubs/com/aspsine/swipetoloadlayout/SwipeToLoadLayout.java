// Stand-in for the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout), which no registry
// serves. Only the members that the app calls are written; it is built on the support library's
// SwipeRefreshLayout.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * A pull-to-refresh layout around one child. It is SwipeRefreshLayout with this package's
 * OnRefreshListener; setRefreshing(boolean) and isRefreshing() are SwipeRefreshLayout's own.
 * Pass a listener of this package as a class or anonymous class: a lambda would match both
 * setOnRefreshListener methods.
 */
public class SwipeToLoadLayout extends SwipeRefreshLayout {

    public SwipeToLoadLayout(Context context) {
        super(context);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the listener called when the user pulls to refresh; null removes it. The parameter
     * type is written in full because, inside this class, the simple name OnRefreshListener
     * means SwipeRefreshLayout's inherited member type.
     */
    public void setOnRefreshListener(final com.aspsine.swipetoloadlayout.OnRefreshListener listener) {
        if (listener == null) {
            super.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) null);
            return;
        }
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
    }

    /**
     * Allows or forbids pulling to refresh (the layout's enabled state).
     */
    public void setRefreshEnabled(boolean enabled) {
        setEnabled(enabled);
    }
}
