/*
 * Drives the app's launch under Robolectric against a local ApiServer started once for the class.
 * launch() builds SplashActivity from a launcher intent and idles the main looper so the privacy
 * dialog is showing, and each test then answers that dialog. Agreeing stores is_agree in the
 * Privacy preferences; allowPermissionRequest then answers the permission screen the splash
 * starts, the countdown is clicked, and MainActivity is built from the captured intent and polled
 * until it shows the server's first seeded product. Declining must leave the splash finishing with
 * no agreement stored.
 */
package com.dallavan.android.start;

import static com.dallavan.android.AppTestSupport.nextScreen;
import static com.dallavan.android.AppTestSupport.show;
import static com.dallavan.android.AppTestSupport.startServer;
import static com.dallavan.android.AppTestSupport.texts;
import static com.dallavan.android.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.CheckBox;

import com.dallavan.android.R;
import com.dallavan.android.ui.activity.main.MainActivity;
import com.dallavan.android.ui.activity.splash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.yanzhenjie.permission.PermissionActivity;

import org.robolectric.shadows.ShadowActivity;

import standin.server.ApiServer;

/**
 * The start as a user sees it: SplashActivity launched through the manifest and App against the
 * server stand-in, printing what each screen shows. README: {@code mvn -ntp test -Dtest=StartTest}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    /**
     * Shared by both tests and read by the polled condition in the first test; it is started
     * before any test and stopped after all of them.
     */
    private static ApiServer server;

    @BeforeClass
    public static void setUpServer() {
        server = startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void agreeingToPrivacyLeadsThroughTheLaunchAdToTheFilledHomeTab() throws Exception {
        SplashActivity splash = launch();
        // The privacy sheet is a DialogFragment found by its tag, so it has to be showing already,
        // which launch() ensures by idling the looper.
        DialogFragment privacy = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("privacy");
        View sheet = privacy.getDialog().getWindow().getDecorView();
        show("Privacy sheet", sheet);
        ((CheckBox) sheet.findViewById(R.id.privacy_checkbox)).setChecked(true);
        // Agreeing after ticking the checkbox is what the next line checks: is_agree is true in
        // the Privacy preferences before any permission screen is answered.
        sheet.findViewById(R.id.privacy_true_btn).performClick();
        assertTrue(splash.getSharedPreferences("Privacy", 0).getBoolean("is_agree", false));
        // The storage permission request is answered here, before the test waits for the countdown
        // view.
        allowPermissionRequest(splash);

        View countDown = splash.findViewById(R.id.countDownView);
        // The countdown does not show during the permission answer, so waitFor polls until it
        // becomes visible.
        waitFor(() -> countDown.getVisibility() == View.VISIBLE);
        show("Launch ad", splash.getWindow().getDecorView());
        // Clicking the countdown skips the ad; the splash then starts MainActivity and finishes
        // itself, both checked below.
        countDown.performClick();
        Intent next = nextScreen(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Robolectric does not start the next activity by itself, so MainActivity is built and set
        // up from the captured intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor(() -> texts(main.getWindow().getDecorView()).size() > 8);
        // The text is polled twice: first for more than eight texts on screen, then for the first
        // seeded product's sologan field; server.state is null-checked because the condition runs
        // on every poll.
        waitFor(() -> server.state != null && texts(main.getWindow().getDecorView()).toString().contains(server.state.seedList("products").get(0).getAsJsonObject().get("sologan").getAsString()));
        show("Main screen, Home tab", main.getWindow().getDecorView());
        // The class's NATIVE graphics mode makes the drawing real pixels, so the PNG shows what
        // the Home tab renders.
        screenshot(main, new File("target/start/main.png"));
    }

    @Test
    public void decliningPrivacyFinishesTheApp() {
        SplashActivity splash = launch();
        DialogFragment privacy = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("privacy");
        privacy.getDialog().getWindow().getDecorView().findViewById(R.id.privacy_false_btn).performClick();
        System.out.println("== Privacy declined: the splash screen is finishing: " + splash.isFinishing());
        assertTrue(splash.isFinishing());
        assertTrue(!splash.getSharedPreferences("Privacy", 0).getBoolean("is_agree", false));
    }

    /**
     * Launches the splash with ACTION_MAIN and CATEGORY_LAUNCHER as the launcher would, then idles
     * the main looper so posted work runs before the caller looks for the dialog.
     */
    private static SplashActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        show("Splash", splash.getWindow().getDecorView());
        return splash;
    }

    /** The storage permission request, answered with Allow as a user would. */
    private static void allowPermissionRequest(Activity from) {
        Intent request;
        // Takes started activities in order, and each must be PermissionActivity. One whose setup
        // made no request is skipped; the first that did is granted on the shadow application and
        // answered with an all-zero result array, which is PERMISSION_GRANTED for every entry.
        while ((request = nextScreen(from)) != null) {
            assertEquals(PermissionActivity.class.getName(), request.getComponent().getClassName());
            PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class, request).setup().get();
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            if (asked == null) continue;
            shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            System.out.println("== Permission request: allowed " + String.join(", ", asked.requestedPermissions));
            return;
        }
        // Reached only when no started activity asked for a permission.
        throw new AssertionError("no permission request");
    }





    /**
     * Draws the decor view into an ARGB_8888 bitmap of its laid-out size and writes it as a PNG at
     * quality 100, creating the parent directory first; a view of zero width or height would make
     * createBitmap throw.
     */
    private static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== Screenshot: " + file.getAbsolutePath());
    }
}
