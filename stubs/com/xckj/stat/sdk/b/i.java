// Stand-in for a statistics SDK (com.xckj.stat.sdk), which no registry serves and which is not
// rebuilt, under the shrunken name the app uses. Only the members that the app calls are
// written; they only log.
package com.xckj.stat.sdk.b;

import android.content.Context;
import android.util.Log;

/**
 * Click and page statistics that only write a log line: a(..) records a click, b(..) a page
 * start and d() the end of the page last started.
 */
public class i {

    private static final String TAG = "StatSdk";

    private i() {
    }

    public static void a(Context context, String viewName, String eventName) {
        Log.d(TAG, "click " + viewName + " " + eventName);
    }

    public static void b(String pageName) {
        Log.d(TAG, "pageStart " + pageName);
    }

    public static void d() {
        Log.d(TAG, "pageEnd");
    }
}
