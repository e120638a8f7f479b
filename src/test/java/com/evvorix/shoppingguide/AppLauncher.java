/*
 * Starts the local API server, builds IndexActivity under Robolectric and clicks each child of the
 * tab bar in turn. After each click it runs the main looper, finds the fragment that is not
 * hidden, and prints the tab's label and the fragment's class. It then prints a depth-first dump
 * of the fragment's visible views. describe writes one line for each shown view that has an id or
 * non-empty text, then recurses into its children.
 */
package com.evvorix.shoppingguide;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1159556.R;
import com.evvorix.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: runs the app under Robolectric against the API server stand-in,
 * selects each tab of IndexActivity in turn and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        TestServer.start();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ViewGroup tabs = activity.findViewById(R.id.linear_index_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            // The condition never holds, so this always idles the looper for the full 1.5 seconds,
            // which gives the tab's requests time to be answered.
            TestServer.waitFor(() -> false, 1500);
            Fragment fragment = shownTab(activity);
            // Every child of the tab bar is cast to TextView here, and a null from shownTab would
            // throw at getClass.
            System.out.println("== " + ((TextView) tabs.getChildAt(i)).getText() + " (" + fragment.getClass().getSimpleName() + ")");
            StringBuilder shown = new StringBuilder();
            describe(fragment.getView(), shown);
            System.out.println(shown);
        }
    }

    /**
     * Returns the first fragment that is not hidden, or null when every fragment is hidden. This
     * relies on inactive tabs being hidden rather than removed.
     */
    static Fragment shownTab(IndexActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    /** The ids of the shown views, and the texts of the shown text views. */
    static void describe(View view, StringBuilder out) {
        // A hidden view ends the walk for its whole subtree, because isShown is false for every
        // descendant of a hidden view.
        if (view == null || !view.isShown()) {
            return;
        }
        boolean hasText = view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (view.getId() != View.NO_ID || hasText) {
            out.append(view.getId() != View.NO_ID ? view.getResources().getResourceEntryName(view.getId()) : "");
            if (hasText) {
                out.append("=\"").append(((TextView) view).getText()).append('"');
            }
            if (view instanceof WebView) {
                out.append(" url=").append(((WebView) view).getUrl());
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
