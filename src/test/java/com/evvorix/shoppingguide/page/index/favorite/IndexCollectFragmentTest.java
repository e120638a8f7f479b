/*
 * Exercises the favourites tab against the local server. It covers listing, manage mode with
 * select-all, select-invalid and per-item checkboxes, and deletion with its effect on the counters
 * and on the server's data. It also covers the logged-out reminder and the error view's reload.
 * open stores a login token, builds the activity, clicks the favourites tab and keeps the tab's
 * root view in page, and the helpers look views up within it.
 */
package com.evvorix.shoppingguide.page.index.favorite;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1159556.R;
import com.evvorix.shoppingguide.TestServer;
import com.evvorix.shoppingguide.page.index.aindex.IndexActivity;
import com.evvorix.shoppingguide.page.personal.login.UserLoginActivity;
import com.evvorix.shoppingguide.util.common.LoginChecker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 2000dp height keeps all five list items laid out as RecyclerView children, which items
 * counts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class IndexCollectFragmentTest {

    private IndexActivity activity;
    private View page;

    /**
     * Stopping the server after each test means the next test starts with no server unless it
     * starts one.
     */
    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * The token is saved before the activity is built, so the tab reads the login state on
     * creation; null gives the logged-out case.
     */
    private void open(String token) {
        LoginChecker.saveToken(RuntimeEnvironment.getApplication(), token);
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.linear_index_tabs)).getChildAt(IndexActivity.TAB_COLLECT).performClick();
        page = activity.getSupportFragmentManager().findFragmentByTag("tab_collect").getView();
    }

    private boolean shown(int id) {
        return page.findViewById(id).isShown();
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        page.findViewById(id).performClick();
    }

    /** Waits until the list shows n items; then their checkboxes, e.g. "01101" ("-" when hidden). */
    private String items(int n) throws Exception {
        RecyclerView list = page.findViewById(R.id.swipe_target);
        // Fails the test if, within five seconds, loading is still shown or the list does not hold
        // exactly n children.
        assertTrue(TestServer.waitFor(() -> !shown(R.id.linear_loading) && list.getChildCount() == n, 5000));
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < n; i++) {
            CheckBox box = list.getChildAt(i).findViewById(R.id.checkbox_goods);
            // A hidden checkbox (outside manage mode) gives "-"; otherwise "1" means checked and
            // "0" unchecked.
            out.append(!box.isShown() ? "-" : box.isChecked() ? "1" : "0");
        }
        return out.toString();
    }

    @Test
    public void listsManagesAndDeletesFavourites() throws Exception {
        TestServer.start();
        open("token_demo");
        // Outside manage mode all five checkboxes are hidden. The counters show 5 items, 3 of them
        // invalid.
        assertEquals("-----", items(5));
        assertEquals("5 3", text(R.id.tv_collect_all_num) + " " + text(R.id.tv_collect_invalid_num));
        assertTrue(shown(R.id.linear_collect_manage) && !shown(R.id.linear_collect_delete));

        click(R.id.linear_collect_manage);
        assertEquals("完成", text(R.id.tv_collect_manage));
        assertTrue(shown(R.id.linear_all_base) && shown(R.id.linear_invalid_base) && shown(R.id.linear_collect_delete));
        click(R.id.checkbox_collect_all);
        assertEquals("11111", items(5));
        click(R.id.checkbox_collect_all);
        // Clearing select-all and then choosing select-invalid checks items 0, 2 and 4, the
        // invalid ones in this data.
        click(R.id.checkbox_collect_invalid);
        assertEquals("10101", items(5));
        ((RecyclerView) page.findViewById(R.id.swipe_target)).getChildAt(3).findViewById(R.id.checkbox_goods).performClick();
        // Checking item 3 by hand adds it to the selection, for four selected items.
        assertEquals("10111", items(5));
        // Deleting the four selected items leaves one unchecked item and an invalid count of zero.
        click(R.id.linear_collect_delete);
        assertEquals("0", items(1));
        assertEquals("0", text(R.id.tv_collect_invalid_num));
        // A direct request to the server's delete endpoint checks the server-side state: its reply
        // must be exactly the array ["5"].
        URL server = new URL("http://127.0.0.1:18089/api/favorites/delete?token=token_demo&ids=0");
        assertEquals("[\"5\"]", new Scanner(server.openStream()).next());

        // Select-all followed by delete empties the list. Leaving manage mode restores the button
        // label and hides the delete bar.
        click(R.id.checkbox_collect_all);
        click(R.id.linear_collect_delete);
        assertEquals("", items(0));
        click(R.id.linear_collect_manage);
        assertEquals("管理", text(R.id.tv_collect_manage));
        assertTrue(!shown(R.id.linear_collect_delete));
    }

    @Test
    public void loggedOutShowsOnlyTheLoginReminder() {
        // Logged out, only the reminder is shown, and its button must start UserLoginActivity.
        open(null);
        assertTrue(shown(R.id.linear_not_login) && !shown(R.id.swipe_target) && !shown(R.id.linear_collect_manage));
        click(R.id.btn_to_login);
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void errorViewReloadsOnceTheServerIsUp() throws Exception {
        // No server is running here, so the first load fails into the error view; the reload after
        // starting the server must fill the list.
        open("token_demo");
        assertTrue(TestServer.waitFor(() -> shown(R.id.linear_error_reload) && !shown(R.id.linear_loading), 5000));
        TestServer.start();
        click(R.id.btn_error_reload);
        assertEquals("-----", items(5));
        assertTrue(!shown(R.id.linear_error_reload));
    }
}
