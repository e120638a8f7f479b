// Stand-in for the Baidu Mobile Statistics SDK (com.baidu.mobstat), which no registry serves and
// which is not rebuilt. Only the members that the app calls are written; they only log.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

/**
 * Page statistics that only write a log line.
 */
public class StatService {

    private static final String TAG = "StatService";

    private StatService() {
    }

    public static void onPageStart(Context context, String pageName) {
        Log.d(TAG, "onPageStart " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Log.d(TAG, "onPageEnd " + pageName);
    }
}
