/*
 * Clicks each of the six tab buttons in order. After each click it checks that exactly one
 * fragment is not hidden and that it is the expected class with its user-visible hint set. It also
 * checks that the fragment's view holds an id from that page's layout and that the previously
 * shown fragment's hint was cleared.
 */
package com.evvorix.shoppingguide.page.index.aindex;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1159556.R;
import com.evvorix.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.evvorix.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.evvorix.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.evvorix.shoppingguide.page.index.home.IndexHomeFragment;
import com.evvorix.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.evvorix.shoppingguide.page.index.personal.IndexPersonalFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Test
    public void eachTabShowsItsFragmentWithItsViewsBound() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // expected and boundIds are parallel arrays indexed by tab position; tab i is the i-th
        // child of the tab bar.
        Class<?>[] expected = {IndexHomeFragment.class, IndexDdqNewFragment.class, IndexNineNewFragment.class,
                IndexEditorSayFragment.class, IndexCollectFragment.class, IndexPersonalFragment.class};
        int[] boundIds = {R.id.linear_title_search_bac, R.id.recycler_indicator, R.id.recycler_nine_new_top_navigation,
                R.id.progress_webview_editor_say, R.id.linear_collect_manage, R.id.scroll_personal};
        ViewGroup tabs = activity.findViewById(R.id.linear_index_tabs);
        Fragment previous = null;
        for (int i = 0; i < expected.length; i++) {
            tabs.getChildAt(i).performClick();
            Fragment shown = null;
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (!fragment.isHidden()) {
                    // Fails as soon as a second unhidden fragment turns up, so inactive tabs must
                    // be hidden rather than left visible.
                    assertEquals("one tab shown at a time", null, shown);
                    shown = fragment;
                }
            }
            assertEquals(expected[i], shown.getClass());
            assertTrue(shown.getUserVisibleHint());
            // Each id comes from that page's own layout, so finding it shows that the fragment
            // inflated and bound its view.
            assertNotNull(shown.getView().findViewById(boundIds[i]));
            if (previous != null) {
                assertFalse(previous.getUserVisibleHint());
            }
            previous = shown;
        }
    }
}
