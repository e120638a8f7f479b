/*
 * Tests the home tab of IndexActivity against the local server. It covers the category tab strip,
 * the search hint, and the floating ad with its close button. It checks the category grid popup
 * and that the back key closes it before finishing the activity. It checks that the push-category
 * extra chooses the start page and that the error view reloads. launch builds the activity with
 * the push extra, loaded waits until the strip shows more than its first fixed title, and page
 * reads the static pager on IndexHomeFragment.
 */
package com.evvorix.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1159556.R;
import com.evvorix.shoppingguide.TestServer;
import com.evvorix.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.evvorix.shoppingguide.page.index.aindex.IndexActivity;
import com.evvorix.shoppingguide.page.index.home.IndexHomeFragment;
import com.evvorix.shoppingguide.page.search.SearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexHomePresenterTest {

    private IndexActivity activity;

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * The extra is always set, and it is null when the test has no push category.
     */
    private void launch(String pushCid) {
        activity = Robolectric.buildActivity(IndexActivity.class, new Intent().putExtra(IndexActivity.EXTRA_PUSH_CID, pushCid)).setup().get();
    }

    private boolean loaded() throws Exception {
        // Before categories load, the strip holds only the first title, so any other text means
        // loading finished. Returns false after five seconds without failing.
        return TestServer.waitFor(() -> !titles().equals("精选 "), 5000);
    }

    private String titles() {
        // The strip's first child holds one TextView per title. Each title is followed by a space,
        // giving e.g. "a b " for two titles.
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        String titles = "";
        for (int i = 0; i < strip.getChildCount(); i++) {
            titles += ((TextView) strip.getChildAt(i)).getText() + " ";
        }
        return titles;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private int page() {
        // viewPager is static, so it reflects the most recently built home fragment.
        return IndexHomeFragment.viewPager.getCurrentItem();
    }

    private boolean back() throws Exception {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Idles the looper for half a second so the back handling finishes before isFinishing is
        // read.
        TestServer.waitFor(() -> false, 500);
        return activity.isFinishing();
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeShowsTabsHintFloatAdAndGrid() throws Exception {
        TestServer.start();
        launch(null);
        loaded();
        assertEquals("精选 女装 美食 数码 居家 ", titles());
        TextView hint = activity.findViewById(R.id.tv_search_keyword);
        assertTrue(TestServer.waitFor(() -> hint.getText().toString().equals("搜索商品名称领券省钱"), 5000));
        assertTrue(TestServer.waitFor(activity.findViewById(R.id.drag_float_view_index_ad)::isShown, 5000));
        ImageView ad = activity.findViewById(R.id.image_float_index_ad);
        assertTrue(TestServer.waitFor(() -> ad.getDrawable() instanceof BitmapDrawable, 5000));

        click(R.id.linear_today_deploy);
        GridView grid = activity.findViewById(R.id.grid_today_deploy_pop);
        // The grid lists five entries, one per title. Clicking position 2 must move the pager to
        // page 2 and close the popup.
        assertEquals(5, grid.getAdapter().getCount());
        grid.performItemClick(null, 2, 2);
        assertEquals(2, page());
        View pop = activity.findViewById(R.id.layout_today_pop);
        assertTrue(TestServer.waitFor(() -> !pop.isShown(), 500));

        click(R.id.linear_today_deploy);
        assertTrue(pop.isShown());
        // The first back only closes the open popup; the second back finishes the activity.
        assertFalse(back());
        assertFalse(pop.isShown());
        assertTrue(back());

        click(R.id.linear_title_search_bac);
        assertEquals(SearchActivity.class.getName(), started().getComponent().getClassName());
        click(R.id.linear_title_foot);
        assertEquals(BrowseGoodsActivity.class.getName(), started().getComponent().getClassName());
        click(R.id.image_float_index_ad);
        // The floating ad must start an intent whose data is the ad's page on the local server.
        assertEquals("http://127.0.0.1:18089/page/float_ad", started().getDataString());
        click(R.id.linear_float_close);
        assertFalse(activity.findViewById(R.id.drag_float_view_index_ad).isShown());
    }

    @Test
    public void pushOpensItsCategoryPageOnceLoadedElseFirstPage() throws Exception {
        TestServer.start();
        // Push cid "2" must open page 2 once the categories load. An unknown cid "999" falls back
        // to page 0, and the static hasPush flag must be false afterwards.
        launch("2");
        loaded();
        assertEquals(2, page());
        launch("999");
        loaded();
        assertEquals(0, page());
        assertFalse(IndexActivity.hasPush);
    }

    @Test
    public void failedLoadShowsErrorLayoutAndReloadFillsTabs() throws Exception {
        // With no server, the first load fails and the home fragment's error layout must appear.
        TestServer.stop();
        launch(null);
        View error = ((IndexHomeFragment) activity.getSupportFragmentManager().findFragmentByTag("tab_home")).getLinearErrorReload();
        assertTrue(TestServer.waitFor(error::isShown, 5000));
        TestServer.start();
        error.findViewById(R.id.btn_error_reload).performClick();
        assertTrue(loaded());
        assertFalse(error.isShown());
    }
}
