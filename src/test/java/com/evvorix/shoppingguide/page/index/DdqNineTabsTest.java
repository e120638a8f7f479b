/*
 * Tests the timed-rounds tab (index 1) and the 9.9 tab (index 2) against the local server. Round
 * indicators and pager pages must follow taps, swipes and the server's clock. Each category in the
 * navigation must fill a pager page with goods of that category priced at most 9.9, and
 * pull-to-refresh must reload the page. Both tabs must show an error view while the server is down
 * and recover on reload. The helpers flatten views into strings of "|"-prefixed visible texts, so
 * each assertion compares one string.
 */
package com.evvorix.shoppingguide.page.index;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvorix.shoppingguide.TestServer;
import com.evvorix.shoppingguide.model.NormGoodsBean;
import com.evvorix.shoppingguide.page.index.aindex.IndexActivity;
import com.evvorix.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.evvorix.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.evvorix.shoppingguide.ui.adapter.GoodsListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalTime;

import static android.os.Looper.getMainLooper;
import static com.evvorix.shoppingguide.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DdqNineTabsTest {

    /**
     * Built lazily by open and reused across calls within a test. A test clears it to force a
     * fresh activity.
     */
    private IndexActivity activity;

    /**
     * Selects the tab, then looks its fragment up by tag; any tab other than 1 maps to "tab_nine".
     * The cast is unchecked, so the caller's declared type decides the fragment class.
     */
    private <T extends Fragment> T open(int tab) {
        if (activity == null) {
            activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        }
        activity.selectTab(tab);
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tab == 1 ? "tab_ddq" : "tab_nine");
    }

    /** The page shown; computeScroll ends the scroll, as a draw pass would. */
    private static View page(ViewPager pager) {
        // Idling one second lets the pager's settle animation run. The two computeScroll calls
        // finish the scroller so that scrollX lands on the target page. The loop has no bound and
        // relies on one child's left edge matching scrollX exactly.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        pager.computeScroll();
        for (int i = 0; ; i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
    }

    /** Rounds (selected with *), " =", texts of the page shown. */
    private static String rounds(IndexDdqNewFragment f) throws Exception {
        RecyclerView indicator = f.getRecIndicator();
        // Waits up to five seconds for the server to fill the indicator, without failing if it
        // stays empty.
        waitFor(() -> indicator.getChildCount() > 0, 5000);
        String s = " =" + texts(page(f.getViewPager()));
        // Walks the indicators backwards, prepending each one, so the result reads in display
        // order with * after the selected round, e.g. "|12:00 ...*|20:00 ... =|...".
        for (int i = indicator.getChildCount() - 1; i >= 0; i--) {
            s = texts(indicator.getChildAt(i)) + (indicator.getChildAt(i).isSelected() ? "*" : "") + s;
        }
        return s;
    }

    private static String texts(View view) {
        // Only shown TextViews contribute. ViewGroups recurse in child order, so texts come out
        // depth-first.
        String s = view instanceof TextView && view.isShown() ? "|" + ((TextView) view).getText() : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            s += texts(((ViewGroup) view).getChildAt(i));
        }
        return s;
    }

    @Test
    public void ddqTapAndSwipeSwitchRounds() throws Exception {
        // The server clock is fixed at 13:00, so the 12:00 round has started and the 20:00 round
        // has not. The loading view must still be shown before the first answer is processed.
        TestServer.start().setNow(LocalTime.of(13, 0));
        IndexDdqNewFragment f = open(1);
        assertTrue(f.getLinearLoading().isShown() && rounds(f).contains("|12:00 已开抢*|20:00 即将开始 =|针织开衫外套|¥79|券10元|已售2400"));
        // In this data, indicator child 2 is the 20:00 round; tapping it must both select it and
        // move the pager to its page.
        f.getRecIndicator().getChildAt(2).performClick();
        assertTrue(rounds(f).contains("|12:00 已开抢|20:00 即将开始* =|20:00 即将开始|蓝牙耳机"));
        ViewPager pager = f.getViewPager();
        // Dragging right by half the width and releasing must settle on the previous page, the
        // 12:00 round.
        pager.beginFakeDrag();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        pager.fakeDragBy(pager.getWidth() / 2f);
        pager.endFakeDrag();
        assertTrue(rounds(f).contains("已开抢*|20:00 即将开始 =|针织"));
    }

    @Test
    public void ddqRoundStartsAtItsTime() throws Exception {
        // At 07:59 no round has started, so the first round is selected. At 20:00 the last round
        // has started and is selected.
        TestServer.start().setNow(LocalTime.of(7, 59));
        assertTrue(rounds(open(1)).startsWith("|08:00 即将开始*|12:00 即将开始|20:00 即将开始 =|08:00 即将开始|"));
        TestServer.start().setNow(LocalTime.of(20, 0));
        // Clearing the activity makes open build a new one, so the indicator reflects the new
        // server time.
        activity = null;
        assertTrue(rounds(open(1)).contains("|12:00 已开抢|20:00 已开抢* =|蓝牙"));
    }

    @Test
    public void nineCategoryPagesHoldGoodsUpTo9_9AndRefresh() throws Exception {
        TestServer.start();
        IndexNineNewFragment f = open(2);
        RecyclerView nav = f.getNavigationRecycler();
        // The loading layout must be shown at first, and the server data yields four navigation
        // entries.
        assertTrue(f.getLoadingLayout().isShown() && waitFor(() -> nav.getChildCount() == 4, 5000));
        // The navigation and the tab layout must list the same four category names in the same
        // order.
        assertEquals("|女装|美食|数码|居家|女装|美食|数码|居家", texts(nav) + texts(f.getTabLayout()));
        // A one-element array lets the lambda and the refresh check after the loop reach the last
        // page's adapter.
        GoodsListAdapter[] goods = new GoodsListAdapter[1];
        for (int i = 0; i < 4; i++) {
            nav.getChildAt(i).performClick();
            GoodsListAdapter g = goods[0] = (GoodsListAdapter) ((RecyclerView) page(f.getViewPager())).getAdapter();
            waitFor(() -> g.getItemCount() > 0, 5000);
            assertEquals(i, f.getViewPager().getCurrentItem());
            for (NormGoodsBean item : g.getGoodsList()) {
                // Category ids start at 1 for the first entry, so entry i must list only goods
                // with cid i+1 and a price of at most 9.9.
                assertTrue(item.getCid() == i + 1 && Double.parseDouble(item.getPrice()) <= 9.9);
            }
        }
        assertTrue(f.getSwipeLayout().isEnabled());
        // The list is emptied first, so a count of 2 after refresh proves that the items came from
        // the new request.
        goods[0].setGoodsList(null);
        f.getSwipeLayout().setRefreshing(true);
        f.onRefresh();
        assertTrue(waitFor(() -> !f.getSwipeLayout().isRefreshing() && goods[0].getItemCount() == 2, 5000));
    }

    @Test
    public void errorViewsAndReload() throws Exception {
        // With no server, every request fails, and both tabs must reach their error views with
        // loading hidden.
        TestServer.stop();
        IndexDdqNewFragment d = open(1);
        assertTrue(waitFor(() -> d.getLinearErrorReload().isShown() && !d.getLinearLoading().isShown(), 5000));
        IndexNineNewFragment n = open(2);
        assertTrue(waitFor(() -> n.getErrorReloadLayout().isShown() && !n.getLoadingLayout().isShown(), 5000));
        TestServer.start();
        n.getErrorReloadButton().performClick();
        assertTrue(waitFor(() -> !n.getLoadingLayout().isShown() && !n.getErrorReloadLayout().isShown(), 5000));
        // Switches back to tab 1 so its page is shown, because rounds reads only shown views.
        open(1);
        d.getBtnErrorReload().performClick();
        assertTrue(rounds(d).contains(" =|") && !d.getLinearErrorReload().isShown());
    }
}
