/*
 * Checks that the call button on ApplyMutualActivity asks for CALL_PHONE through
 * PermissionActivity and starts an ACTION_CALL to the hotline only when the permission is allowed.
 * askForCall does the shared steps for both answers and returns the first started call intent, or
 * null when none was started.
 */
package com.dallavan.android.ui.activity.applymutual;

import static com.dallavan.android.AppTestSupport.open;
import static com.dallavan.android.AppTestSupport.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.dallavan.android.R;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Applying for mutual aid: the hotline is called once the phone permission is given. */
@RunWith(RobolectricTestRunner.class)
public class ApplyMutualTest {

    private static Intent askForCall(boolean allow) throws Exception {
        ApplyMutualActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), ApplyMutualActivity.class));
        show("Apply mutual", screen.getWindow().getDecorView());
        screen.findViewById(R.id.apply_call_phone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent request;
        PermissionActivity activity = null;
        ShadowActivity.PermissionsRequest asked = null;
        // Walks started activities until a PermissionActivity has recorded a request; each must be
        // PermissionActivity, and the looper is idled after setup so a posted request gets
        // recorded.
        while (asked == null && (request = shadowOf(screen.getApplication()).getNextStartedActivity()) != null) {
            assertEquals(PermissionActivity.class.getName(), request.getComponent().getClassName());
            activity = Robolectric.buildActivity(PermissionActivity.class, request).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            asked = shadowOf(activity).getLastRequestedPermission();
        }
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        // Granting on the shadow application as well as reporting the result means a later
        // permission check agrees with the answer given.
        if (allow) shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        // Skips started intents other than ACTION_CALL; the loop ends with null once none are
        // left, which the refusal test expects.
        do {
            started = shadowOf(screen.getApplication()).getNextStartedActivity();
        } while (started != null && !Intent.ACTION_CALL.equals(started.getAction()));
        return started;
    }

    @Test
    public void allowingThePhoneCallsTheHotline() throws Exception {
        Intent call = askForCall(true);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4005550100", call.getDataString());
    }

    @Test
    public void refusingThePhoneCallsNobody() throws Exception {
        assertNull(askForCall(false));
    }
}
