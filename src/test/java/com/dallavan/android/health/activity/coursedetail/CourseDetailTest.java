/*
 * Opens the course detail screen with a course ID, waits for the follower count as the sign the
 * course has loaded, and checks following, the fold toggle, sharing, buying and entering a bought
 * course against a fresh server. Login and tickets decide where the confirm button leads: the
 * login screen when logged out, the ticket screen for an unbought course and the web view for a
 * bought one. The last test covers the server's error message and a retry after a failed load.
 */
package com.dallavan.android.health.activity.coursedetail;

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
import android.view.View;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.health.activity.buyticket.BuyTicketActivity;
import com.dallavan.android.ui.activity.login.freepassword.FreePasswordActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseDetailTest {
    /**
     * Fresh per test, so follows and tickets do not carry over.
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

    /** The course screen as the home's newest-course row opens it. */
    private CourseDetailActivity openCourse(String id) throws Exception {
        // This helper keeps no controller, so a screen it opens cannot be paused and resumed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("eventID", id).putExtra("title", "课程");
        CourseDetailActivity course = open(intent);
        // An empty follower count means the course has not loaded yet.
        waitFor(() -> ((TextView) course.findViewById(R.id.attention_number)).getText().length() > 0);
        return course;
    }

    @Test
    public void followingTheTeacherSharingShowingMoreAndBuying() throws Exception {
        String mobile = login(server, "13800000002").getMobile();
        // The controller is kept so the screen can later be paused and resumed.
        ActivityController<CourseDetailActivity> controller = Robolectric.buildActivity(CourseDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("eventID", "102").putExtra("title", "课程")).setup();
        CourseDetailActivity course = controller.get();
        waitFor(() -> ((TextView) course.findViewById(R.id.attention_number)).getText().length() > 0);
        show("Course", course.getWindow().getDecorView());
        assertTrue(texts(course.getWindow().getDecorView()).contains("儿童营养课"));
        // While the course is unbought, the confirm label carries its price.
        assertEquals("立即收听课程 ¥9.9", ((TextView) course.findViewById(R.id.detail_bt_confirm)).getText().toString());

        course.findViewById(R.id.detail_follow).performClick();
        waitFor(() -> server.user(mobile).followTeachers.contains(12));
        // Following raises the count the screen shows, here to 81.
        waitFor(() -> "已被 81 人关注".equals(((TextView) course.findViewById(R.id.attention_number)).getText().toString()));

        // The fold toggle shows once the texts have been laid out: here on coming back to the screen, which reloads it.
        controller.pause().resume();
        View more = course.findViewById(R.id.showOpen2);
        waitFor(() -> more.getVisibility() == View.VISIBLE);
        more.performClick();
        // Once opened, the toggle's label switches to the hide text.
        assertEquals("点击隐藏", ((TextView) more).getText().toString());

        course.findViewById(R.id.bbsj_share_iv).performClick();
        // The share dialog is found by its fragment tag once it has been added.
        waitFor(() -> course.getSupportFragmentManager().findFragmentByTag("shareFriendDialog") != null);

        course.findViewById(R.id.detail_bt_confirm).performClick();
        Intent buy = nextScreen(course);
        assertEquals(BuyTicketActivity.class.getName(), buy.getComponent().getClassName());
        // Buying passes the course ID on to the ticket screen.
        assertEquals("102", buy.getStringExtra("id"));

        // A second follow tap unfollows, removing teacher 12 on the server.
        course.findViewById(R.id.detail_follow).performClick();
        waitFor(() -> !server.user(mobile).followTeachers.contains(12));
    }

    @Test
    public void aBoughtCourseOpensAndALoggedOutUserIsAskedToLogIn() throws Exception {
        // Logged out, the confirm button leads to the login screen, which is told where the
        // request came from through the action extra.
        CourseDetailActivity course = openCourse("101");
        course.findViewById(R.id.detail_bt_confirm).performClick();
        Intent next = nextScreen(course);
        assertEquals(FreePasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("coursedetail", next.getStringExtra("action"));

        String mobile = login(server, "13800000003").getMobile();
        // The ticket is added before opening, so the course loads as bought and its button enters
        // the course.
        server.user(mobile).tickets.add(102);
        CourseDetailActivity bought = openCourse("102");
        assertEquals("点击进入课程", ((TextView) bought.findViewById(R.id.detail_bt_confirm)).getText().toString());
        bought.findViewById(R.id.detail_bt_confirm).performClick();
        Intent web = nextScreen(bought);
        assertEquals(WebViewClientActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("?id=102"));
    }

    @Test
    public void anUnknownCourseShowsTheServersMessageAndRetryReloadsOnceTheServerAnswers() throws Exception {
        // Course 999 is unknown to the server, whose message is shown with the retry button.
        CourseDetailActivity unknown = open(new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("eventID", "999").putExtra("from", 1));
        waitFor(() -> unknown.findViewById(R.id.button_try).isShown());
        assertEquals("内容不存在", ((TextView) unknown.findViewById(R.id.textview_content)).getText().toString());

        String live = System.getProperty("dallavan.wxBaseUrl");
        // Local port 9 makes this load fail; the base URL is restored before retry, so the second
        // load succeeds.
        System.setProperty("dallavan.wxBaseUrl", "http://127.0.0.1:9/");
        CourseDetailActivity course = open(new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("eventID", "102").putExtra("from", 1));
        View retry = course.findViewById(R.id.button_try);
        waitFor(retry::isShown);
        System.setProperty("dallavan.wxBaseUrl", live);
        retry.performClick();
        waitFor(() -> texts(course.getWindow().getDecorView()).contains("儿童营养课"));
    }
}
