/*
 * Robolectric tests of the search screen against the in-process test server, which is started
 * fresh before each test and stopped after it. open builds SearchActivity with a keyword extra,
 * clicks the tab for page 0 or 1, and returns that page's view, on which the tests type, click and
 * read tag layouts. results waits until the result list has items or the empty text shows.
 * KeywordCache is read and seeded directly to check the search history.
 */
package com.evvorix.shoppingguide.page.search.presenter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1159556.R;
import com.evvorix.shoppingguide.TestServer;
import com.evvorix.shoppingguide.data.cache.KeywordCache;
import com.evvorix.shoppingguide.page.search.SearchActivity;
import com.evvorix.shoppingguide.ui.adapter.GoodsListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.evvorix.shoppingguide.TestServer.waitFor;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SearchPresenterTest {

    /**
     * Set by open; tests that read KeywordCache through it must call open first.
     */
    private SearchActivity activity;

    @Before
    public void setUp() throws Exception {
        // start stops any running server and reloads stubs/data, so no test sees another's
        // changes.
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Page 0 clicks tv_search_tab_dtk and any other value clicks tv_search_tab_all; the returned
     * view is child number page of frame_search_content, so the tab order must match the child
     * order.
     */
    private View open(String keyword, int page) {
        Intent intent = new Intent().putExtra(SearchActivity.EXTRA_KEYWORD, keyword);
        activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        activity.findViewById(page == 0 ? R.id.tv_search_tab_dtk : R.id.tv_search_tab_all).performClick();
        return ((ViewGroup) activity.findViewById(R.id.frame_search_content)).getChildAt(page);
    }

    /**
     * Casts the child at index to TextView, so a non-text tag fails with ClassCastException.
     */
    private static String text(View group, int id, int index) {
        return ((TextView) ((ViewGroup) group.findViewById(id)).getChildAt(index)).getText().toString();
    }

    private RecyclerView results() throws Exception {
        RecyclerView results = activity.findViewById(R.id.recycler_search_result);
        View empty = activity.findViewById(R.id.tv_search_empty);
        // Runs the main looper for up to 3000 ms and fails the test on timeout; the adapter must
        // already be set, or getItemCount throws.
        assertTrue(waitFor(() -> results.getAdapter().getItemCount() > 0 || empty.isShown(), 3000));
        return results;
    }

    @Test
    public void siteSearchShowsTagsRelatedWordsAndMatchingGoods() throws Exception {
        // Seeded before open so that the history layout shows it when the page is built.
        KeywordCache.addKeyword(RuntimeEnvironment.getApplication(), "零食");
        View page = open(null, 0);
        ViewGroup hot = page.findViewById(R.id.flowlayout_search_hot);
        ViewGroup categories = page.findViewById(R.id.flowlayout_search_category);
        // Both layouts fill only after the server answers, hence the wait for four tags each.
        assertTrue(waitFor(() -> hot.getChildCount() == 4 && categories.getChildCount() == 4, 3000));
        assertEquals("连衣裙", text(page, R.id.flowlayout_search_hot, 0));
        assertEquals("女装", text(page, R.id.flowlayout_search_category, 0));
        assertEquals("零食", text(page, R.id.flowlayout_search_history, 0));

        ((EditText) page.findViewById(R.id.edt_search_keyword)).setText("零");
        ListView related = page.findViewById(R.id.list_relative_search_word);
        // Typing one character brings up two related words, in the server's order.
        assertTrue(waitFor(() -> related.isShown() && related.getCount() == 2, 3000));
        assertEquals(Arrays.asList("零食", "辣条零食大礼包"), Arrays.asList(related.getItemAtPosition(0), related.getItemAtPosition(1)));

        ((EditText) page.findViewById(R.id.edt_search_keyword)).setText("整箱");
        page.findViewById(R.id.linear_right_icon_search).performClick();
        GoodsListAdapter adapter = (GoodsListAdapter) results().getAdapter();
        assertEquals(2, adapter.getItemCount());
        // Every result must contain the searched word, and the new word becomes history entry 0.
        adapter.getGoodsList().forEach(goods -> assertTrue(goods.getTitle().contains("整箱")));
        assertEquals("整箱", text(page, R.id.flowlayout_search_history, 0));
    }

    @Test
    public void wholeNetworkSearchListsGoodsWithoutCouponToo() throws Exception {
        View page = open(null, 1);
        ((EditText) page.findViewById(R.id.edt_search_keyword)).setText("咖啡");
        page.findViewById(R.id.linear_right_icon_search_all).performClick();
        GoodsListAdapter adapter = (GoodsListAdapter) results().getAdapter();
        assertEquals("挂耳咖啡", adapter.getGoodsList().get(0).getTitle());
        assertEquals("0", adapter.getGoodsList().get(0).getCoupon_value());
        // The whole-network tab also records its keyword as the newest history entry.
        assertEquals("咖啡", KeywordCache.getKeywords(activity).get(0));
    }

    @Test
    public void historyKeepsAWordOnceAndClearHidesIt() throws Exception {
        KeywordCache.addKeyword(RuntimeEnvironment.getApplication(), "耳机");
        View page = open("耳机", 0);
        assertEquals(1, results().getAdapter().getItemCount());
        ViewGroup history = page.findViewById(R.id.flowlayout_search_history);
        // The word was seeded and then searched again, yet appears once, so history keeps each
        // word only once.
        assertEquals(1, history.getChildCount());
        page.findViewById(R.id.linear_clear_history).performClick();
        // Clearing both hides the history block and empties the cache.
        assertFalse(page.findViewById(R.id.linear_history_list).isShown());
        assertTrue(KeywordCache.getKeywords(activity).isEmpty());
    }

    @Test
    public void emptyBoxSearchesNothingAndNoMatchShowsAnEmptyResult() throws Exception {
        View page = open(null, 0);
        EditText edit = page.findViewById(R.id.edt_search_keyword);
        edit.setText("零");
        // Whitespace-only text hides the related words; searching it shows no results and records
        // nothing.
        edit.setText(" ");
        assertFalse(page.findViewById(R.id.layout_search_word_relative).isShown());
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(activity.findViewById(R.id.recycler_search_result).isShown());
        assertTrue(KeywordCache.getKeywords(activity).isEmpty());

        edit.setText("没有这种商品");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A word with no matches yields zero items, shows tv_search_empty and raises no toast.
        assertEquals(0, results().getAdapter().getItemCount());
        assertTrue(activity.findViewById(R.id.tv_search_empty).isShown());
        assertNull(ShadowToast.getLatestToast());
    }
}
