// Stand-in for a statistics SDK (com.xckj.stat.sdk), which no registry serves and which is not
// rebuilt. Only the members that the app calls are written; they only log.
package com.xckj.stat.sdk.page;

import android.util.Log;

/**
 * Page statistics that only write a log line: onPageEnd() ends the page last started.
 */
public class PageStat {

    private static final String TAG = "PageStat";

    private PageStat() {
    }

    public static void onPageStart(String pageName) {
        Log.d(TAG, "onPageStart " + pageName);
    }

    public static void onPageEnd() {
        Log.d(TAG, "onPageEnd");
    }
}
