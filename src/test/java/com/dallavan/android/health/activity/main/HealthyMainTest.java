/*
 * Robolectric tests drive the health home screen against an ApiServer that setUp starts and
 * tearDown stops. They open the activity, wait for its lists to fill, tap its rows, banner pages
 * and shortcuts, and check the Intent each tap queues, read back through nextScreen. The first
 * test walks every section and follows links into the teacher list and the followed-courses page.
 * The second taps the personal shortcuts while logged out and completes an SMS login. The third
 * points the base URL at a failing address to reach the error view, then retries.
 */
package com.dallavan.android.health.activity.main;

import static com.dallavan.android.AppTestSupport.login;
import static com.dallavan.android.AppTestSupport.nextScreen;
import static com.dallavan.android.AppTestSupport.open;
import static com.dallavan.android.AppTestSupport.show;
import static com.dallavan.android.AppTestSupport.startServer;
import static com.dallavan.android.AppTestSupport.texts;
import static com.dallavan.android.AppTestSupport.waitFor;
import static com.dallavan.android.health.HealthTestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dallavan.android.R;
import com.dallavan.android.health.activity.attention.MyAttentionActivity;
import com.dallavan.android.health.activity.commend.CommendActivity;
import com.dallavan.android.health.activity.teacherpage.TeacherPageActivity;
import com.dallavan.android.ui.activity.idea.IdeaActivity;
import com.dallavan.android.ui.activity.login.freepassword.FreePasswordActivity;
import com.dallavan.android.ui.activity.login.setpassword.SetPasswordActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp") // every section on one screen
public class HealthyMainTest {
    /**
     * Started in setUp and stopped in tearDown; the tests read its baseUrl, its user records and
     * the last SMS code it recorded for a number.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns only once the teacher list has an adapter, which the tests take as the sign that the
     * home data has loaded; later asserts on the other sections do not wait and rely on this.
     */
    private HealthyMainActivity openHome() throws Exception {
        HealthyMainActivity home = open(new Intent(RuntimeEnvironment.getApplication(), HealthyMainActivity.class));
        RecyclerView teachers = home.findViewById(R.id.home_teacher_recycler);
        waitFor(() -> teachers.getAdapter() != null);
        return home;
    }

    @Test
    public void homeListsEverySectionAndItsLinksOpenTheirPages() throws Exception {
        HealthyMainActivity home = openHome();
        show("Health home", home.getWindow().getDecorView());
        // Each of the four section lists must hold more than one item and have laid out at least
        // one row; the resource entry name labels a failure so the failing section is named.
        for (int id : new int[]{R.id.home_teacher_recycler, R.id.home_newest_recycler, R.id.home_like_recycler, R.id.home_advice_recycler}) {
            RecyclerView section = home.findViewById(id);
            assertTrue(home.getResources().getResourceEntryName(id), section.getAdapter().getItemCount() > 1);
            assertTrue(home.getResources().getResourceEntryName(id), section.getChildCount() > 0); // its rows show
        }
        // Spot-checks that a teacher name and two course titles from the server's data appear
        // somewhere in the home's text.
        assertTrue(texts(home.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("王医生", "高血压的日常管理", "儿童营养课")));

        ViewGroup banner = home.findViewById(R.id.home_banner);
        // The banner's ViewPager is found by scanning the banner's direct children rather than by
        // id; if no child is a ViewPager, pages stays null and the count assert throws.
        ViewPager pages = null;
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) pages = (ViewPager) banner.getChildAt(i);
        }
        assertEquals(2, pages.getAdapter().getCount());
        // The pager holds two pages, yet clicking every child it has laid out must queue exactly
        // one web screen, whose url is the base URL plus the id 101 path; assertNull then checks
        // that no second screen was queued.
        for (int i = 0; i < pages.getChildCount(); i++) pages.getChildAt(i).performClick();
        Intent web = nextScreen(home);
        assertEquals(WebViewClientActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "ttk/main?id=101", web.getStringExtra("url"));
        assertNull(nextScreen(home));

        // The first teacher row opens that teacher's page, passing id "11" as a string extra.
        tapRow(home.findViewById(R.id.home_teacher_recycler), 0);
        Intent teacher = nextScreen(home);
        assertEquals(TeacherPageActivity.class.getName(), teacher.getComponent().getClassName());
        assertEquals("11", teacher.getStringExtra("id"));

        // The teachers section header works as the link to the full list; the height check fails
        // if the row is visible in the hierarchy but zero-sized.
        View moreRow = home.findViewById(R.id.home_teachers_section);
        assertTrue(moreRow.isShown() && moreRow.getHeight() > 0); // a row a finger can tap
        moreRow.performClick();
        Intent more = nextScreen(home);
        // The link passes flag 3; the CommendActivity it opens is then loaded and must list more
        // than one doctor.
        assertEquals(3, more.getIntExtra("flag", 0));
        CommendActivity teachers = open(more);
        RecyclerView list = teachers.findViewById(R.id.doctor_recycler);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        show("More teachers", teachers.getWindow().getDecorView());

        // Logging in through the server and adding course 102 to that user's follows sets up the
        // followed-courses page. That page must then show the followed course's title and not the
        // other course's title.
        server.user(login(server, "13800000001").getMobile()).followCourses.add(102);
        // Now logged in, the my-course shortcut goes straight to MyAttentionActivity instead of to
        // the login screen that the second test sees.
        home.findViewById(R.id.my_course).performClick();
        Intent mine = nextScreen(home);
        assertEquals(MyAttentionActivity.class.getName(), mine.getComponent().getClassName());
        MyAttentionActivity attention = open(mine);
        waitFor(() -> texts(attention.getWindow().getDecorView()).contains("儿童营养课"));
        show("My courses", attention.getWindow().getDecorView());
        assertTrue(!texts(attention.getWindow().getDecorView()).contains("高血压的日常管理"));

        // Help and feedback opens IdeaActivity.
        home.findViewById(R.id.helpandfeed).performClick();
        assertEquals(IdeaActivity.class.getName(), nextScreen(home).getComponent().getClassName());
    }

    @Test
    public void theMyShortcutsAskALoggedOutUserToLogInAndOpenTheirPageAfter() throws Exception {
        HealthyMainActivity home = openHome();
        // The three shortcuts are paired by index with the action extra each passes to the login
        // screen; while logged out, all three must redirect there.
        int[] ids = {R.id.my_course, R.id.my_advice, R.id.my_follow_teacher};
        String[] actions = {"mycourse", "myyizhu", "mydoctor"};
        Intent login = null;
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            Intent next = nextScreen(home);
            assertEquals(FreePasswordActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(actions[i], next.getStringExtra("action"));
            // Keeps the login Intent from the second shortcut, so the login completed below starts
            // from that shortcut.
            if (i == 1) login = next;
        }

        // The login screen is opened from the saved Intent and a phone number is entered. The code
        // the server recorded for that number is read back and typed in; waitFor is needed because
        // the code request completes asynchronously.
        FreePasswordActivity screen = open(login);
        ((EditText) screen.findViewById(R.id.free_password_phone_et)).setText("13800000004");
        screen.findViewById(R.id.free_password_phone_btn).performClick();
        waitFor(() -> server.lastSmsCode("13800000004") != null);
        ((EditText) screen.findViewById(R.id.free_password_code_et)).setText(server.lastSmsCode("13800000004"));
        screen.findViewById(R.id.free_password_join_in_ztb_btn).performClick();
        // A one-element array lets the lambda store the Intent it polls for, since a lambda can
        // only capture effectively final locals.
        Intent[] setPassword = new Intent[1];
        waitFor(() -> (setPassword[0] = nextScreen(screen)) != null);
        SetPasswordActivity later = open(setPassword[0]);
        // Choosing to set the password later ends the flow. The login screen must be finishing,
        // and the next queued screen must be MyAttentionActivity with tag 1, following the second
        // shortcut that began the login.
        later.findViewById(R.id.set_password_say_after_btn).performClick();
        ShadowLooper.idleMainLooper(); // lets ButterKnife's click debounce, a static, open again for later tests
        assertTrue(screen.isFinishing());
        Intent mine = nextScreen(home);
        assertEquals(MyAttentionActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals(1, mine.getIntExtra("tag", 0));
    }

    @Test
    public void theErrorViewsRetryReloadsTheHome() throws Exception {
        // Saves the current base URL property so it can be restored, then points it at a local
        // address whose requests fail; the retry button showing in the error view confirms the
        // failure.
        String live = System.getProperty("dallavan.wxBaseUrl");
        System.setProperty("dallavan.wxBaseUrl", "http://127.0.0.1:9/");
        // Opened directly rather than through openHome, because openHome waits for a teacher
        // adapter that a failed load does not provide.
        HealthyMainActivity home = open(new Intent(RuntimeEnvironment.getApplication(), HealthyMainActivity.class));
        View retry = home.findViewById(R.id.button_try);
        waitFor(retry::isShown);
        // The property is restored before retry is tapped so the reload reaches the test server.
        // The test passes once the teacher list has an adapter and is visible again.
        System.setProperty("dallavan.wxBaseUrl", live);
        retry.performClick();
        RecyclerView teachers = home.findViewById(R.id.home_teacher_recycler);
        waitFor(() -> teachers.getAdapter() != null && teachers.isShown());
    }
}
