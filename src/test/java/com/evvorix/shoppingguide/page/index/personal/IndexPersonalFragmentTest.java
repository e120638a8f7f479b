/*
 * Tests the personal tab against the local server. It covers the logged-in profile data and a
 * title bar whose background opacity follows the scroll, and the logged-out state with its login
 * prompt. It covers the update reminder when the server reports another version, and the target
 * each row opens. open builds the activity, selects the tab, records the first started activity as
 * prompt, and waits for the version text. click taps a view and returns the next started intent as
 * "component data", or null if nothing started.
 */
package com.evvorix.shoppingguide.page.index.personal;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1159556.R;
import com.evvorix.shoppingguide.TestServer;
import com.evvorix.shoppingguide.page.index.aindex.IndexActivity;
import com.evvorix.shoppingguide.util.common.LoginChecker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import server.ApiServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexPersonalFragmentTest {

    private IndexActivity activity;
    /** What the tab started on being shown: the one-time login prompt when logged out. */
    private Intent prompt;

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private void open() throws Exception {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.selectTab(IndexActivity.TAB_PERSONAL);
        prompt = shadowOf(activity).getNextStartedActivity();
        // Waits up to three seconds for the version reminder's text, without failing if it stays
        // empty.
        TestServer.waitFor(() -> text(R.id.tv_personal_version_name_remind_old).length() > 0, 3000);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).isShown();
    }

    private String click(int id) {
        activity.findViewById(id).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The component's string form ends with "}", so intents without data end in "} null",
        // which the targets array matches.
        return next == null ? null : next.getComponent() + " " + next.getData();
    }

    @Test
    public void loggedInShowsNicknameAndMoneySaved() throws Exception {
        TestServer.start();
        // The token is saved before the activity is built, so the tab starts logged in and starts
        // no prompt.
        LoginChecker.saveToken(RuntimeEnvironment.getApplication(), "token_demo");
        open();
        assertTrue(TestServer.waitFor(() -> shown(R.id.tv_personal_user_name), 3000));
        assertEquals("省钱小能手", text(R.id.tv_personal_user_name));
        assertEquals("90", text(R.id.tv_personal_save_money_value));
        assertNull(prompt);

        View title = activity.findViewById(R.id.linear_personal_title_base);
        // Scrolling down by the title's height must make its background fully opaque (alpha 255),
        // and scrolling back to 0 must make it transparent.
        activity.findViewById(R.id.scroll_personal).scrollTo(0, title.getHeight());
        assertEquals(255, title.getBackground().getAlpha());
        activity.findViewById(R.id.scroll_personal).scrollTo(0, 0);
        assertEquals(0, title.getBackground().getAlpha());
    }

    @Test
    public void loggedOutShowsLogin() throws Exception {
        TestServer.start();
        open();
        assertTrue(prompt.getComponent().getClassName().endsWith("UserLoginActivity"));
        assertTrue(shown(R.id.tv_personal_login_register));
        assertFalse(shown(R.id.tv_personal_user_name) || shown(R.id.linear_personal_save_money_base));
        assertTrue(click(R.id.tv_personal_login_register).contains("UserLoginActivity"));
    }

    @Test
    public void newerVersionRemindsAndUpdateDownloads() throws Exception {
        // Copies every file of the server data into a temp directory with the quoted version
        // "1.0.0" replaced by "1.0.10", so this server reports a version the app must treat as
        // newer.
        File data = Files.createTempDirectory("data").toFile();
        for (File file : new File("stubs/data").listFiles(File::isFile)) {
            Files.write(data.toPath().resolve(file.getName()), new String(Files.readAllBytes(file.toPath()), "UTF-8")
                    .replace("\"1.0.0\"", "\"1.0.10\"").getBytes("UTF-8"));
        }
        ApiServer server = new ApiServer(data);
        // This server is started directly rather than through TestServer, so it is stopped by hand
        // before TestServer.start binds the same port.
        server.start(ApiServer.PORT);
        open();
        assertTrue(shown(R.id.tv_personal_version_name_remind_old));
        // Tapping update must open the download link and show the download status view.
        assertTrue(click(R.id.linear_personal_update_old).endsWith("/download/latest.apk"));
        assertTrue(shown(R.id.linear_download_status));
        server.stop();

        TestServer.start();
        open();
        // With unchanged data the server's version matches the app's "V1.0.0". There must be no
        // reminder and no started activity, only a toast.
        assertEquals("V1.0.0", text(R.id.tv_personal_version_name_old));
        assertFalse(shown(R.id.tv_personal_version_name_remind_old));
        assertNull(click(R.id.linear_personal_update_old));
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachRowOpensItsTarget() throws Exception {
        TestServer.start();
        open();
        int[] rows = {R.id.linear_personal_foot, R.id.linear_personal_suggestion, R.id.linear_personal_service,
                R.id.linear_personal_about_us, R.id.linear_personal_help, R.id.linear_to_my_car,
                R.id.linear_to_my_order, R.id.linear_personal_to_setting};
        // Targets pair with rows by index. Activity rows end with the component's closing brace
        // and "null" data, and web rows end with the page path.
        String[] targets = {"BrowseGoodsActivity} null", "page/feedback", "page/service", "page/about", "page/help",
                "page/cart", "page/orders", "UserSettingActivity} null"};
        for (int i = 0; i < rows.length; i++) {
            assertTrue(click(rows[i]).endsWith(targets[i]));
        }
        activity.findViewById(R.id.linear_personal_share).performClick();
        // Share starts a chooser whose EXTRA_INTENT holds the send intent carrying the share text
        // and link.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("领券再买，省钱又省心 http://127.0.0.1:18089/page/share", send.getStringExtra(Intent.EXTRA_TEXT));
        // The favourites row switches tabs within the activity: the favourites tab must be shown
        // and the personal tab hidden.
        activity.findViewById(R.id.linear_personal_favorite).performClick();
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag("tab_collect").isHidden());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("tab_personal").isHidden());
    }
}
