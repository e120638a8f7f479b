package com.evvorix.shoppingguide.util;

import android.content.Context;

import com.evvorix.shoppingguide.util.common.LogUtil;

/**
 * Records page views and events. Nothing is sent anywhere: each call only writes a log line
 * through LogUtil. The context may be null and the name may be null.
 */
public class EventTracker {

    private EventTracker() {
    }

    /**
     * Records that the page with the given name was shown.
     */
    public static void trackPageView(Context context, String pageName) {
        LogUtil.log("EventTracker-pageView-->" + pageName);
    }

    /**
     * Records an event with the given name.
     */
    public static void onEvent(Context context, String eventName) {
        LogUtil.log("EventTracker-event-->" + eventName);
    }
}
