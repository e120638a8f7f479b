/*
 * Checks that the editor tab's web view loads the editor page from the local server. With two
 * activities alive, refreshing one activity's editor fragment must reload only that fragment's web
 * view. Destroying the earlier activity must destroy its web view.
 */
package com.evvorix.shoppingguide.page.index.editor;

import android.webkit.WebView;

import com.dataoke.shoppingguide.app1159556.R;
import com.evvorix.shoppingguide.TestServer;
import com.evvorix.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexEditorSayFragmentTest {

    /**
     * The tab is selected first so that the fragment exists before it is looked up by tag.
     */
    private static IndexEditorSayFragment editor(IndexActivity activity) {
        activity.selectTab(IndexActivity.TAB_EDITOR);
        return (IndexEditorSayFragment) activity.getSupportFragmentManager().findFragmentByTag("tab_editor");
    }

    @Test
    public void loadsEditorUrlAndRefreshReloadsItsOwnWebViewOnly() throws Exception {
        TestServer.start();
        ActivityController<IndexActivity> earlier = Robolectric.buildActivity(IndexActivity.class).setup();
        WebView earlierWebView = editor(earlier.get()).getView().findViewById(R.id.swipe_target);
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        WebView webView = editor(activity).getView().findViewById(R.id.swipe_target);
        assertTrue(TestServer.waitFor(() -> "http://127.0.0.1:18089/page/editor".equals(shadowOf(webView).getLastLoadedUrl()), 3000));
        editor(activity).onRefresh();
        editor(earlier.get()).onRefresh();
        // Each web view must count exactly one reload, so each refresh reaches only its own
        // fragment's web view.
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        assertEquals(1, shadowOf(earlierWebView).getReloadInvocations());
        earlier.destroy();
        assertTrue(shadowOf(earlierWebView).wasDestroyCalled());
        TestServer.stop();
    }
}
