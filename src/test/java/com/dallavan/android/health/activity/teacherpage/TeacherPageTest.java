/*
 * Robolectric tests for a teacher's page. They wait for its tab bar to be built, follow the
 * teacher, tap the first row of each of the four tabs to check the screen it opens, expand a long
 * intro, and retry after a failed load. The logged-out case first checks that a course row asks
 * for login. It then posts a MessageEvent with code 7 on the default EventBus, which must make the
 * page reload with a new adapter so that a bought ticket opens its web page. LONG_TEXT is public
 * so the organisation test can reuse it.
 */
package com.dallavan.android.health.activity.teacherpage;

import static com.dallavan.android.AppTestSupport.login;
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
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.health.activity.buyticket.BuyTicketActivity;
import com.dallavan.android.health.activity.coursedetail.CourseDetailActivity;
import com.dallavan.android.health.activity.specialdetail.GroupDetailActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.util.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class TeacherPageTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** An intro of five lines. */
    public static final String LONG_TEXT = "高血压的长期管理\n冠心病\n心律失常\n心力衰竭\n老年慢性病的综合评估与随访";

    /** The teacher's page as the home's teacher row opens it. */
    private static TeacherPageActivity openTeacher(String id) throws Exception {
        // The tests treat the tab bar gaining tabs as the sign that the teacher's data has
        // arrived, so the page is returned only after that.
        TeacherPageActivity page = open(new Intent(RuntimeEnvironment.getApplication(), TeacherPageActivity.class)
                .putExtra("tag", 0).putExtra("id", id).putExtra("title", "讲师主页"));
        TabLayout tabs = page.findViewById(R.id.teacherpage_tablayout);
        waitFor(() -> tabs.getTabCount() > 0);
        return page;
    }

    /** Picks the tab and taps the first row of the list it shows. */
    private static Intent tapFirstRow(TeacherPageActivity page, int tab) {
        ((TabLayout) page.findViewById(R.id.teacherpage_tablayout)).getTabAt(tab).select();
        // Idling the main looper lets the list rebind and lay out for the selected tab; position 0
        // must then be laid out, or findViewByPosition returns null and the click throws.
        RecyclerView list = page.findViewById(R.id.teacherpage_recycler);
        ShadowLooper.idleMainLooper();
        list.getLayoutManager().findViewByPosition(0).performClick();
        return nextScreen(page);
    }

    @Test
    public void followingTheTeacherAndOpeningEachTab() throws Exception {
        // Logs in first, so the follow tap is sent as this user and the server's follow list for
        // this mobile can be checked.
        String mobile = login(server, "13800000021").getMobile();
        TeacherPageActivity page = openTeacher("11");
        show("Teacher page", page.getWindow().getDecorView());
        TabLayout tabs = page.findViewById(R.id.teacherpage_tablayout);
        assertEquals(4, tabs.getTabCount());
        assertTrue(texts(page.getWindow().getDecorView()).contains("王医生"));

        // The follow tap must both record teacher 11 in the user's follows and change the follower
        // count label to 121.
        page.findViewById(R.id.teacherpage_follow).performClick();
        waitFor(() -> server.user(mobile).followTeachers.contains(11));
        waitFor(() -> "121 人关注".equals(((TextView) page.findViewById(R.id.teacherpage_attention)).getText().toString()));

        // For this logged-in user, the first row of tab 0 goes to BuyTicketActivity with type 3;
        // tabs 1 to 3 then open course detail, organisation and web pages in that order.
        Intent buy = tapFirstRow(page, 0);
        assertEquals(BuyTicketActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(3, buy.getIntExtra("type", 0));
        assertEquals(CourseDetailActivity.class.getName(), tapFirstRow(page, 1).getComponent().getClassName());
        Intent org = tapFirstRow(page, 2);
        assertEquals(GroupDetailActivity.class.getName(), org.getComponent().getClassName());
        assertEquals(WebViewClientActivity.class.getName(), tapFirstRow(page, 3).getComponent().getClassName());

        page.findViewById(R.id.bbsj_share_iv).performClick();
        waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("shareFriendDialog") != null);
    }

    @Test
    public void showMoreExpandsTheLongIntroFirst() throws Exception {
        // Writing LONG_TEXT into teacher 11's goodAt field makes the intro long enough for the
        // show-more toggle to appear.
        server.state.seedById("teachers", "11").addProperty("goodAt", LONG_TEXT);
        TeacherPageActivity page = openTeacher("11");
        TextView more = page.findViewById(R.id.teacherpage_showmore);
        waitFor(more::isShown);
        more.performClick();
        assertEquals("点击收起", more.getText().toString());
    }

    @Test
    public void aLoggedOutUserIsAskedToLogInThenThePageReloadsOnceAndTheBoughtAdviceOpens() throws Exception {
        TeacherPageActivity page = openTeacher("11");
        // While logged out, the first course row opens the login screen; endsWith matches the
        // simple class name without importing the activity.
        assertTrue(tapFirstRow(page, 0).getComponent().getClassName().endsWith("FreePasswordActivity"));

        // The login and ticket 101 are set up on the server directly, then the event with code 7
        // is posted. A new adapter instance is the sign that the page reloaded.
        server.user(login(server, "13800000022").getMobile()).tickets.add(101);
        RecyclerView list = page.findViewById(R.id.teacherpage_recycler);
        RecyclerView.Adapter<?> before = list.getAdapter();
        EventBus.getDefault().post(new MessageEvent(7));
        waitFor(() -> list.getAdapter() != before);
        // There are still four tabs after the reload, not a duplicated set. The first row now
        // opens a web page whose url ends with id 101.
        assertEquals(4, ((TabLayout) page.findViewById(R.id.teacherpage_tablayout)).getTabCount());
        Intent web = tapFirstRow(page, 0);
        assertEquals(WebViewClientActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("?id=101"));
    }

    @Test
    public void retryReloadsThePageOnceTheServerAnswers() throws Exception {
        String live = System.getProperty("dallavan.wxBaseUrl");
        System.setProperty("dallavan.wxBaseUrl", "http://127.0.0.1:9/");
        // Opened without the tag extra, for teacher 12, with the failing-address setup; after
        // retry the page must show teacher 12's name.
        TeacherPageActivity page = open(new Intent(RuntimeEnvironment.getApplication(), TeacherPageActivity.class)
                .putExtra("id", "12").putExtra("title", "讲师主页"));
        View retry = page.findViewById(R.id.button_try);
        waitFor(retry::isShown);
        System.setProperty("dallavan.wxBaseUrl", live);
        retry.performClick();
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("李医生"));
    }
}
