/*
 * Robolectric tests pass a push payload through PushManager.deliverMessage into
 * ZtbGtIntentService, read the notification posted with id 1, and fire its content intent to see
 * which screen starts. With no main screen running, the tap restarts SplashActivity with the
 * payload, and after the countdown MainActivity goes on to open the web page named in extra. With
 * MainActivity reported as a running task, a couponList tap opens CouponActivity at once. Before
 * each test, setUp marks privacy as agreed and grants storage permissions.
 */
package com.dallavan.android.service;

import static com.dallavan.android.AppTestSupport.nextScreen;
import static com.dallavan.android.AppTestSupport.open;
import static com.dallavan.android.AppTestSupport.startServer;
import static com.dallavan.android.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dallavan.android.R;
import com.dallavan.android.ui.activity.coupon.CouponActivity;
import com.dallavan.android.ui.activity.main.MainActivity;
import com.dallavan.android.ui.activity.splash.SplashActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.igexin.sdk.PushManager;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.ApiServer;

/** A push message from the Getui stand-in becomes a notification; tapping it opens the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private ApiServer server;
    private Application app;

    @Before
    public void setUp() {
        server = startServer();
        app = RuntimeEnvironment.getApplication();
        // commit writes the preference synchronously, so the privacy flag is stored before the
        // splash reads it.
        app.getSharedPreferences("Privacy", 0).edit().putBoolean("is_agree", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tappingAPushWhenTheAppIsClosedStartsItAndOpensTheNamedPage() throws Exception {
        SplashActivity splash = launchSplash();
        String url = server.baseUrl() + "card/cards?from=push";
        // The jumpUrl payload carries the target url in extra, and its content becomes the
        // notification text.
        Notification shown = push("{\"type\":\"jumpUrl\",\"content\":\"您的保障卡已生效\",\"extra\":\"" + url + "\"}");
        assertEquals("您的保障卡已生效", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Sending the content intent and then idling the main looper lets the started activity be
        // recorded before nextScreen reads it.
        shown.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // No running task is faked here, so the tap restarts SplashActivity and the payload
        // travels inside the bundle extra.
        Intent restart = nextScreen(splash);
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("jumpUrl", restart.getBundleExtra("bundle").getString("type"));

        SplashActivity again = open(restart);
        View countDown = again.findViewById(R.id.countDownView);
        // Tapping the countdown once it is visible starts MainActivity without waiting for the
        // countdown to run out.
        waitFor(() -> countDown.getVisibility() == View.VISIBLE);
        countDown.performClick();
        Intent main = nextScreen(again);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity mainActivity = open(main);
        Intent page;
        // MainActivity may start other screens first, so queued Intents are drained until the web
        // page appears or none remain; assertNotNull fails if the web page never came.
        do {
            page = nextScreen(mainActivity);
        } while (page != null && !WebViewClientActivity.class.getName().equals(page.getComponent().getClassName()));
        assertNotNull(page);
        assertEquals(url, page.getStringExtra("url"));
    }

    @Test
    public void whileTheMainScreenRunsATapOpensTheScreenDirectly() throws Exception {
        SplashActivity splash = launchSplash();
        // A faked task whose base activity is MainActivity makes the main screen appear to be
        // running, so the tap opens the target screen directly instead of going through the
        // splash.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, MainActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

        push("{\"type\":\"couponList\",\"content\":\"您有新的优惠券\"}").contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CouponActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
    }

    @Test
    public void aPatchMessageShowsNoNotificationAndBbsjStillDoes() throws Exception {
        launchSplash();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // deliver skips the notification check. An apatch message must post nothing, while a later
        // bbsj message still posts its content as the notification text.
        deliver("{\"type\":\"apatch\",\"content\":\"patch\"}");
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        assertEquals("今天的步数已到账", push("{\"type\":\"bbsj\",\"content\":\"今天的步数已到账\"}")
                .extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /** The splash registers the app's push service once privacy is agreed. */
    private SplashActivity launchSplash() throws Exception {
        // Launched with a launcher Intent, as from the home screen. Polling deliverMessage with an
        // empty JSON object until it returns an Intent waits for push registration to finish.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        waitFor(() -> PushManager.deliverMessage("{}".getBytes()) != null);
        return splash;
    }

    private void deliver(String json) {
        Intent intent = PushManager.deliverMessage(json.getBytes());
        // The Intent must name ZtbGtIntentService; that service is then built and started directly
        // with the Intent as start id 1.
        assertEquals(ZtbGtIntentService.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(ZtbGtIntentService.class, intent).create().startCommand(0, 1);
    }

    private Notification push(String json) {
        deliver(json);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads back the notification posted with id 1; the assert fails if no notification was
        // posted under that id.
        Notification shown = shadowOf(manager).getNotification(1);
        assertNotNull(shown);
        return shown;
    }
}
