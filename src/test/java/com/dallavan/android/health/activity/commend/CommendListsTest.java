/*
 * Covers the paged health lists: each screen is opened with the extras that pick its list, the
 * test waits through the first page and the empty next page, then taps rows or follow icons and
 * checks the started intent or the server state. Two tests post a MessageEvent after logging in
 * and expect the list already shown to reload without doubling its rows. The retry test points the
 * base URL at an unreachable port, then restores it before pressing retry.
 */
package com.dallavan.android.health.activity.commend;

import static com.dallavan.android.AppTestSupport.login;
import static com.dallavan.android.AppTestSupport.nextScreen;
import static com.dallavan.android.AppTestSupport.open;
import static com.dallavan.android.AppTestSupport.show;
import static com.dallavan.android.AppTestSupport.startServer;
import static com.dallavan.android.AppTestSupport.texts;
import static com.dallavan.android.AppTestSupport.waitFor;
import static com.dallavan.android.health.HealthTestSupport.tapChild;
import static com.dallavan.android.health.HealthTestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallavan.android.R;
import com.dallavan.android.bean.healthy.AdviceBean;
import com.dallavan.android.bean.healthy.DoctorBean;
import com.dallavan.android.health.activity.coursedetail.CourseDetailActivity;
import com.dallavan.android.health.activity.morecourse.MoreCourseActivity;
import com.dallavan.android.health.activity.specialdetail.GroupDetailActivity;
import com.dallavan.android.health.activity.teacher.TeacherActivity;
import com.dallavan.android.health.activity.teacherpage.TeacherPageActivity;
import com.dallavan.android.ui.activity.login.freepassword.FreePasswordActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.util.event.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.server.ApiServer;

/** The paged lists: the home's "more" links (CommendActivity with its fragment), TeacherActivity and MoreCourseActivity. */
@RunWith(RobolectricTestRunner.class)
public class CommendListsTest {
    /**
     * Fresh per test, so follows and edited seeds do not carry over.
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

    /** The "more" page as HealthyMainActivity.openCommendPage opens it. */
    private static CommendActivity openMore(int flag, int type) throws Exception {
        // In these tests flag 1 gives advice, 2 courses, 3 doctors and 4 groups in the doctor list
        // view; flag 3 with type 1 narrows the doctors to those followed.
        return open(new Intent(RuntimeEnvironment.getApplication(), CommendActivity.class).putExtra("flag", flag).putExtra("type", type));
    }

    /** Waits for the first page and then for the load-more row to finish asking for the next (empty) page. */
    private static RecyclerView loaded(Activity screen, int listId, int items) throws Exception {
        RecyclerView list = screen.findViewById(listId);
        // The count is a minimum, since a later page may add rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= items);
        // Running the main looper's queued work lets the load-more row appear and ask for the next
        // page.
        ShadowLooper.idleMainLooper();
        show(screen.getClass().getSimpleName(), list);
        // The loading text stays while the next page is unanswered; once it is gone, the list is
        // settled.
        waitFor(() -> !texts(list).contains("正在加载中..."));
        return list;
    }

    @Test
    public void eachListLoadsItsPagesAndOpensTheTappedItem() throws Exception {
        CommendActivity courses = openMore(2, 0);
        RecyclerView list = loaded(courses, R.id.livecourse_recyclerview, 2);
        // Course rows answer performClick, and the row at position 1 is course 102.
        list.getLayoutManager().findViewByPosition(1).performClick();
        Intent course = nextScreen(courses);
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("102", course.getStringExtra("eventID"));

        CommendActivity advice = openMore(1, 0);
        // Advice and doctor rows are tapped with touch events through tapRow; advice row 1 leads
        // to teacher 12.
        tapRow(loaded(advice, R.id.advice_recycler, 2), 1);
        Intent teacher = nextScreen(advice);
        assertEquals(TeacherPageActivity.class.getName(), teacher.getComponent().getClassName());
        assertEquals("12", teacher.getStringExtra("id"));

        CommendActivity groups = openMore(4, 0);
        tapRow(loaded(groups, R.id.doctor_recycler, 2), 0);
        Intent group = nextScreen(groups);
        assertEquals(GroupDetailActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("1", group.getStringExtra("eventID"));

        TeacherActivity teachers = open(new Intent(RuntimeEnvironment.getApplication(), TeacherActivity.class));
        tapRow(loaded(teachers, R.id.doctor_recycler, 2), 0);
        assertEquals("11", nextScreen(teachers).getStringExtra("id"));

        // With type 0 a course opens in the web view, its URL ending in the course ID.
        MoreCourseActivity more = open(new Intent(RuntimeEnvironment.getApplication(), MoreCourseActivity.class).putExtra("type", 0));
        loaded(more, R.id.more_course_rlv, 2).getLayoutManager().findViewByPosition(0).performClick();
        Intent web = nextScreen(more);
        assertEquals(WebViewClientActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("&id=101"));

        // A cateID limits the list to that category, so one course shows and the other does not.
        MoreCourseActivity category = open(new Intent(RuntimeEnvironment.getApplication(), MoreCourseActivity.class).putExtra("cateID", "2"));
        RecyclerView byCategory = loaded(category, R.id.more_course_rlv, 1);
        waitFor(() -> texts(byCategory).contains("儿童营养课"));
        assertTrue(!texts(byCategory).contains("高血压的日常管理"));
    }

    @Test
    public void followingADoctorFromTheListAndTheFollowedDoctorsList() throws Exception {
        String mobile = login(server, "13800000031").getMobile();
        CommendActivity doctors = openMore(3, 0);
        RecyclerView list = loaded(doctors, R.id.doctor_recycler, 2);
        // The follow icon on row 1 follows doctor 12 on the server.
        tapChild(list, 1, R.id.doctor_img_contact);
        waitFor(() -> server.user(mobile).followTeachers.contains(12));

        // Type 1 lists only the followed doctors, so one row is expected, and tapping its icon
        // again unfollows.
        CommendActivity mine = openMore(3, 1);
        RecyclerView followed = loaded(mine, R.id.doctor_recycler, 1);
        waitFor(() -> texts(followed).contains("李医生"));
        assertTrue(!texts(followed).contains("王医生"));
        tapChild(followed, 0, R.id.doctor_img_contact);
        waitFor(() -> !server.user(mobile).followTeachers.contains(12));
    }

    @Test
    public void aLoggedOutFollowAsksToLogInAndChangesNothingThenTheLoginReloadsTheListOnce() throws Exception {
        CommendActivity doctors = openMore(3, 0);
        RecyclerView list = loaded(doctors, R.id.doctor_recycler, 2);
        tapChild(list, 0, R.id.doctor_img_contact);
        // The login screen may start only after a delay, so the wait accepts a null next screen
        // until it appears.
        waitFor(() -> {
            Intent next = nextScreen(doctors);
            return next != null && next.getComponent().getClassName().equals(FreePasswordActivity.class.getName());
        });
        // The follower count is unchanged, showing the logged-out tap changed nothing.
        assertTrue(texts(doctors.findViewById(R.id.doctor_recycler)).contains("关注人数： 120"));

        // The login comes after the list loaded, with doctor 11 already followed, so only a reload
        // can show a followed doctor.
        server.user(login(server, "13800000032").getMobile()).followTeachers.add(11);
        // The test posts MessageEvent 7 itself and expects the list to reload.
        EventBus.getDefault().post(new MessageEvent(7));
        List<DoctorBean> shown = ((BaseQuickAdapter<DoctorBean, ?>) list.getAdapter()).getData();
        waitFor(() -> shown.stream().anyMatch(DoctorBean::isIsAttention));
        // Still two rows: the reload replaced the data instead of adding a second copy.
        assertEquals(2, shown.size());
    }

    @Test
    public void theLoginReloadsTheAdviceListOnce() throws Exception {
        CommendActivity advice = openMore(1, 0);
        RecyclerView list = loaded(advice, R.id.advice_recycler, 2);
        // Editing the seeded advice after the list loaded lets the new user count reveal whether a
        // reload happened.
        server.state.seedById("advices", "201").addProperty("userNum", "89");
        login(server, "13800000033");
        EventBus.getDefault().post(new MessageEvent(7));
        List<AdviceBean> shown = ((BaseQuickAdapter<AdviceBean, ?>) list.getAdapter()).getData();
        waitFor(() -> shown.stream().anyMatch(a -> "89".equals(a.getUserNum())));
        assertEquals(2, shown.size());
    }

    @Test
    public void eachListsRetryReloadsItOnceTheServerAnswers() throws Exception {
        // Each pair is a flag for openMore and the list view that flag fills.
        int[][] screens = {{2, R.id.livecourse_recyclerview}, {1, R.id.advice_recycler}, {3, R.id.doctor_recycler}};
        for (int[] screen : screens) {
            String live = System.getProperty("dallavan.wxBaseUrl");
            // Local port 9 makes the first load fail, so the retry view shows.
            System.setProperty("dallavan.wxBaseUrl", "http://127.0.0.1:9/");
            CommendActivity page = openMore(screen[0], 0);
            View retry = page.findViewById(R.id.commend_content).findViewById(R.id.button_try);
            waitFor(retry::isShown);
            // Restored before retry, so the retried load reaches the server and fills the list; a
            // failing wait above would leave the property unrestored.
            System.setProperty("dallavan.wxBaseUrl", live);
            retry.performClick();
            loaded(page, screen[1], 2);
        }
    }
}
