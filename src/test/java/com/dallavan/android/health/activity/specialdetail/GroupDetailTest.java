/*
 * Robolectric tests for the organisation page opened with eventID "1". They wait for the
 * organisation's name, switch among its three tabs and tap rows to check which screen each opens.
 * They also cover a missing logo, a long description, and a failed load followed by retry. Server
 * state is edited through seedById before the page opens, so the first request already sees the
 * change.
 */
package com.dallavan.android.health.activity.specialdetail;

import static com.dallavan.android.AppTestSupport.nextScreen;
import static com.dallavan.android.AppTestSupport.open;
import static com.dallavan.android.AppTestSupport.show;
import static com.dallavan.android.AppTestSupport.startServer;
import static com.dallavan.android.AppTestSupport.texts;
import static com.dallavan.android.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallavan.android.R;
import com.dallavan.android.health.activity.coursedetail.CourseDetailActivity;
import com.dallavan.android.health.activity.teacherpage.TeacherPageActivity;
import com.dallavan.android.health.activity.teacherpage.TeacherPageTest;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class GroupDetailTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The organisation's page as the home's topic row opens it. */
    private static GroupDetailActivity openGroup() throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class)
                .putExtra("eventID", "1").putExtra("title", "组织详情"));
    }

    /**
     * Selects the tab, then idles the main looper so the list is rebound and laid out for that
     * tab. It then clicks the row at the given position and returns the screen that click queued.
     * findViewByPosition returns null for a row that is not laid out, so the row must be on
     * screen; the item-count assert fails first, with a clearer cause, when the list is too short.
     */
    private static Intent tapRow(GroupDetailActivity page, int tab, int row) {
        ((TabLayout) page.findViewById(R.id.special_tablayout)).getTabAt(tab).select();
        RecyclerView list = page.findViewById(R.id.groupdetail_recycler);
        ShadowLooper.idleMainLooper();
        assertTrue(list.getAdapter().getItemCount() > row);
        list.getLayoutManager().findViewByPosition(row).performClick();
        return nextScreen(page);
    }

    @Test
    public void theThreeTabsOpenCoursesDoctorsAndNewsAndTheOrganisationCanBeShared() throws Exception {
        GroupDetailActivity page = openGroup();
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("社区健康中心"));
        show("Organisation", page.getWindow().getDecorView());
        // Tab 0 lists courses, and row 1 opens course detail for event 102; tab 1 lists doctors,
        // and row 1 opens teacher 12; the first row of tab 2 opens a web page.
        Intent course = tapRow(page, 0, 1);
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("102", course.getStringExtra("eventID"));
        Intent teacher = tapRow(page, 1, 1);
        assertEquals(TeacherPageActivity.class.getName(), teacher.getComponent().getClassName());
        assertEquals("12", teacher.getStringExtra("id"));
        assertEquals(WebViewClientActivity.class.getName(), tapRow(page, 2, 0).getComponent().getClassName());

        // The share icon must show the dialog fragment tagged shareFriendDialog; waitFor allows
        // time for the fragment transaction to commit.
        page.findViewById(R.id.bbsj_share_iv).performClick();
        waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("shareFriendDialog") != null);
    }

    @Test
    public void anOrganisationWithoutALogoShowsItsPage() throws Exception {
        // An empty logo file name is written into organisation 1 before the page opens; the page
        // must still render its text and its course tab.
        server.state.seedById("orgs", "1").addProperty("logoImgFileName", "");
        GroupDetailActivity page = openGroup();
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("社区健康服务"));
        assertEquals(CourseDetailActivity.class.getName(), tapRow(page, 0, 1).getComponent().getClassName());
    }

    @Test
    public void showMoreExpandsTheLongDescriptionFirst() throws Exception {
        // Using the five-line LONG_TEXT as the description makes the show-more toggle appear; one
        // tap must switch the toggle's label to its collapse text.
        server.state.seedById("orgs", "1").addProperty("des", TeacherPageTest.LONG_TEXT);
        GroupDetailActivity page = openGroup();
        android.widget.TextView more = page.findViewById(R.id.group_detail_showOpen);
        waitFor(more::isShown);
        more.performClick();
        assertEquals("点击隐藏", more.getText().toString());
    }

    @Test
    public void retryReloadsThePageOnceTheServerAnswers() throws Exception {
        // Uses the same failing-address setup as the home test; once the property is restored, the
        // error view's retry must reload the page and show the organisation name.
        String live = System.getProperty("dallavan.wxBaseUrl");
        System.setProperty("dallavan.wxBaseUrl", "http://127.0.0.1:9/");
        GroupDetailActivity page = openGroup();
        View retry = page.findViewById(R.id.button_try);
        waitFor(retry::isShown);
        System.setProperty("dallavan.wxBaseUrl", live);
        retry.performClick();
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("社区健康中心"));
    }
}
