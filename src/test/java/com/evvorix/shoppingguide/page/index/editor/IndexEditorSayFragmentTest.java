package com.evvorix.shoppingguide.page.index.editor;

import com.evvorix.shoppingguide.TestServer;
import com.evvorix.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexEditorSayFragmentTest {

    @Test
    public void loadsEditorUrlAndRefreshReloads() throws Exception {
        TestServer.start();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.selectTab(IndexActivity.TAB_EDITOR);
        assertTrue(TestServer.waitFor(() -> "http://127.0.0.1:18089/page/editor".equals(shadowOf(IndexEditorSayFragment.webView).getLastLoadedUrl()), 3000));
        ((IndexEditorSayFragment) activity.getSupportFragmentManager().findFragmentByTag("tab_editor")).onRefresh();
        assertEquals(1, shadowOf(IndexEditorSayFragment.webView).getReloadInvocations());
        TestServer.stop();
    }
}
