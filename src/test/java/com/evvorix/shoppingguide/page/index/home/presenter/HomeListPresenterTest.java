/*
 * Tests the home tab's list pages by adding a pick page or a category page straight into the
 * activity's content frame. It compares the ids the adapter holds with ids fetched from the same
 * server endpoint. It covers the pick list, a category list, sort taps that change the server
 * order, the floating counter and back-to-top button that follow scrolling, and the error view
 * with reload. startApp gives every test a fresh server and activity.
 */
package com.evvorix.shoppingguide.page.index.home.presenter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app1159556.R;
import com.evvorix.shoppingguide.TestServer;
import com.evvorix.shoppingguide.model.GoodsPageBean;
import com.evvorix.shoppingguide.model.NormGoodsBean;
import com.evvorix.shoppingguide.page.index.aindex.IndexActivity;
import com.evvorix.shoppingguide.page.index.home.HomeCategoryFragment;
import com.evvorix.shoppingguide.page.index.home.HomePickFragment;
import com.evvorix.shoppingguide.ui.adapter.GoodsListAdapter;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.List;
import java.util.stream.Collectors;

import static com.evvorix.shoppingguide.TestServer.waitFor;
import static com.evvorix.shoppingguide.page.index.home.IndexHomeFragment.*;
import static android.view.MotionEvent.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeListPresenterTest {

    private IndexActivity activity;

    @Before
    public void startApp() throws Exception {
        TestServer.start();
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    /**
     * commitNow adds the fragment synchronously, so its view exists on return. Setting the
     * user-visible hint afterwards marks it as the page in view.
     */
    private <T extends Fragment> T show(T page) {
        activity.getSupportFragmentManager().beginTransaction().add(R.id.frame_index_content, page).commitNow();
        page.setUserVisibleHint(true);
        return page;
    }

    /**
     * Reads the endpoint directly, parses it with Gson as a GoodsPageBean and returns the goods
     * ids in order, so expected lists come from the data the app reads.
     */
    private static List<String> serverIds(String path) throws Exception {
        return ids(new Gson().fromJson(new InputStreamReader(new URL("http://127.0.0.1:18089/api/" + path).openStream(),
                "UTF-8"), GoodsPageBean.class).getList());
    }

    /**
     * Ids of the goods the adapter currently holds, in display order.
     */
    private static List<String> ids(RecyclerView list) {
        return ids(((GoodsListAdapter) list.getAdapter()).getGoodsList());
    }

    private static List<String> ids(List<NormGoodsBean> goodsList) {
        return goodsList.stream().map(NormGoodsBean::getId).collect(Collectors.toList());
    }

    @Test
    public void pickListShowsTheServerPicks() throws Exception {
        HomePickFragment page = show(HomePickFragment.newInstance("pick"));
        List<String> picks = serverIds("pick");
        // Passes only when the list matches the server's picks in the same order.
        assertTrue(waitFor(() -> ids(page.getRecyclerView()).equals(picks), 5000));
        // The refresh indicator is set by hand, as a pull gesture would, so the next check shows
        // that onRefresh's load clears it.
        page.getSwipeToLoadLayout().setRefreshing(true);
        page.onRefresh();
        assertTrue(waitFor(() -> !page.getSwipeToLoadLayout().isRefreshing(), 5000));
    }

    @Test
    public void categoryPageShowsThatCategory() throws Exception {
        HomeCategoryFragment page = show(HomeCategoryFragment.newInstance("food", 2));
        // The loading view must be shown right after the page is added, before any answer is
        // processed.
        assertTrue(page.getLinearLoading().isShown());
        assertTrue(waitFor(() -> !page.getLinearLoading().isShown(), 5000));
        assertEquals(serverIds("goods?cid=2"), ids(page.getRecyclerView()));
        page.onRefresh();
        assertTrue(page.getSwipeToLoadLayout().isRefreshing());
        assertTrue(waitFor(() -> !page.getSwipeToLoadLayout().isRefreshing(), 5000));
    }

    @Test
    public void orderTapsReloadInTheServersOrder() throws Exception {
        HomeCategoryFragment page = show(HomeCategoryFragment.newInstance("digital", 3));
        // Tap positions in the order bar, paired by index with the expected sort. Tapping 2 twice
        // must turn ascending price order into descending, and tapping 1 selects sales order.
        int[] taps = {2, 2, 1};
        String[] sorts = {"price_asc", "price_desc", "sales"};
        for (int i = 0; i < taps.length; i++) {
            page.getOrderView().getChildAt(taps[i]).performClick();
            List<String> expected = serverIds("goods?cid=3&sort=" + sorts[i]);
            assertTrue(sorts[i], waitFor(() -> ids(page.getRecyclerView()).equals(expected), 5000));
        }
    }

    /** current/total, to-top or nothing */
    private static String floatBtn() {
        // Reads static views on IndexHomeFragment: e.g. "6/6" while the counter shows, "top" while
        // the to-top button shows, and "" when neither shows.
        return (getLinearFloatBtnNum().isShown() ? getTvFloatCurrent().getText() + "/" + getTvFloatTotal().getText() : "")
                + (getLinearFloatToTop().isShown() ? "top" : "");
    }

    @Test
    public void floatButtonFollowsTheScroll() throws Exception {
        RecyclerView list = show(HomePickFragment.newInstance("pick")).getRecyclerView();
        assertTrue(waitFor(() -> list.getChildCount() > 0, 5000));
        // A programmatic scroll involves no touch, and neither float view may appear.
        list.scrollBy(0, 300);
        assertEquals("", floatBtn());
        long t = 0;
        // A down at y 300, then moves in 20-pixel steps up to y 0 at 200 ms apart, drag the list
        // upward by 300 pixels.
        list.dispatchTouchEvent(obtain(t, t, ACTION_DOWN, 100, 300, 0));
        for (int y = 280; y >= 0; y -= 20) {
            list.dispatchTouchEvent(obtain(t, t += 200, ACTION_MOVE, 100, y, 0));
        }
        // During the drag the counter shows current/total, which is 6/6 for the server's pick
        // data.
        assertEquals("6/6", floatBtn());
        // Releasing the touch and waiting for the list to settle must swap the counter for the
        // to-top button.
        list.dispatchTouchEvent(obtain(t, t + 200, ACTION_UP, 100, 0, 0));
        waitFor(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE, 2000);
        assertEquals("top", floatBtn());
        // Tapping to-top must bring the scroll offset back to 0 and hide both float views.
        getLinearFloatToTop().performClick();
        waitFor(() -> false, 100);
        assertEquals(0, list.computeVerticalScrollOffset());
        assertEquals("", floatBtn());
    }

    @Test
    public void stoppedServerShowsErrorAndReloadRecovers() throws Exception {
        // The server is stopped before both pages are added, so both first loads fail into their
        // error views.
        TestServer.stop();
        HomeCategoryFragment category = show(HomeCategoryFragment.newInstance("women", 1));
        HomePickFragment pick = show(HomePickFragment.newInstance("pick"));
        View pickError = pick.getView().findViewById(R.id.linear_error_reload);
        assertTrue(waitFor(() -> pickError.isShown() && category.getLinearErrorReload().isShown(), 5000));
        TestServer.start();
        // Both expected lists are fetched after the restart and before the reload taps.
        List<String> picks = serverIds("pick"), women = serverIds("goods?cid=1");
        category.getBtnErrorReload().performClick();
        pickError.findViewById(R.id.btn_error_reload).performClick();
        assertTrue(waitFor(() -> ids(pick.getRecyclerView()).equals(picks)
                && ids(category.getRecyclerView()).equals(women), 5000));
    }
}
