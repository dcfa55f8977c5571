package com.dallavan.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallavan.android.bean.User;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.LoginData;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.repository.ApiGateway;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.server.ApiServer;

/** What the app's tests share: the server stand-in, a logged-in user, the main looper and what a screen shows. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Starts the server stand-in on the tests' port and points the app's base URLs, the tracker and the videos at it. */
    public static ApiServer startServer() {
        ApiServer server = ApiServer.start(Integer.getInteger("standin.port", 0));
        System.setProperty("dallavan.wxBaseUrl", server.baseUrl());
        System.setProperty("dallavan.jktBaseUrl", server.baseUrl());
        System.setProperty("dallavan.trackerUrl", server.trackerUrl());
        System.setProperty("dallavan.videoBaseUrl", server.baseUrl() + "app/");
        return server;
    }

    public static ApiGateway gateway() {
        return ((App) RuntimeEnvironment.getApplication()).getApplicationComponent().getCoreComponent();
    }

    /** Logs the mobile in with the SMS code from the server's log and stores the user, as the login screen does. */
    public static User login(ApiServer server, String mobile) {
        HttpParams send = new HttpParams();
        send.put("mobile", mobile);
        send.put("verify", "");
        gateway().request(HttpMethod.POST, new TypeToken<BaseResponse<Object>>() {}.getType(),
                "api/generateCode?v=3.0&token=t", null, null, send, null).blockingFirst();
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("checkCode", server.lastSmsCode(mobile));
        BaseResponse<LoginData> login = gateway().<BaseResponse<LoginData>>request(HttpMethod.POST,
                new TypeToken<BaseResponse<LoginData>>() {}.getType(),
                "api/mobileLogin?v=3.0&from=ztbAndroid&resetPassword=0", null, null, params, null).blockingFirst();
        User user = login.getData().getUser();
        user.setToken(login.getData().getToken());
        gateway().saveUser(user);
        return user;
    }

    /** The page that the server answers at the URL; a missing page (404) throws. */
    public static String fetchPage(String url) throws Exception {
        try (java.util.Scanner s = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8").useDelimiter("\\A")) {
            return s.next();
        }
    }

    /** Runs the main looper, its clock moving on, until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Starts the screen that the intent names, as the app's startActivity would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity started, passing over the system's own permission dialog. */
    public static Intent nextScreen(Activity from) {
        Intent next;
        do {
            next = shadowOf(from.getApplication()).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /**
     * Taps a bound view, then lets the main looper run so ButterKnife takes the next tap. ButterKnife
     * ignores taps until the looper re-enables them; a test that ended right after a tap leaves them
     * off, since its looper queue is dropped, so the flag is set back first.
     */
    public static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap on the view inside the list (down and up at its centre), as the list's touch listeners see it. */
    public static void tap(RecyclerView list, View target) {
        int[] at = new int[2], origin = new int[2];
        target.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        float x = at[0] - origin[0] + target.getWidth() / 2f, y = at[1] - origin[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    public static void show(String screen, View root) {
        System.out.println("== " + screen + ": " + String.join(" | ", texts(root)));
    }

    /** The texts that the view and its children show. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (!view.isShown()) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
