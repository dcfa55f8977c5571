package com.dallavan.android.ui;

import static com.dallavan.android.AppTestSupport.gateway;

import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;
import java.util.Map;

import com.yanzhenjie.permission.PermissionActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import standin.server.ApiServer;
import standin.server.State;

/** What the Mine-tab tests arrange through the server's own paths: a verified ID and a paid card. */
public final class MineJobs {
    private MineJobs() {
    }

    /** Verifies the logged-in user's own ID, as the ID gate's screen does. */
    public static void verifyId(String name, String idCard) {
        HttpParams params = new HttpParams();
        params.put("name", name);
        params.put("idCard", idCard);
        params.put("relationShip", "0");
        gateway().request(HttpMethod.POST, new TypeToken<BaseResponse<Object>>() {}.getType(),
                "api/addPeople?v=3.0&noIdCard=0", null, null, params, null).blockingFirst();
    }

    /** Orders and pays a card of the product for the user's own person; returns the card. */
    public static State.Card joinCard(ApiServer server, String mobile, int productID, int fen) {
        State.User u = server.user(mobile);
        gateway().request(HttpMethod.POST, new TypeToken<BaseResponse<Map<String, Object>>>() {}.getType(),
                "api/createOrder?v=3.1", null, "[{\"money\":" + fen + ",\"extend\":{\"productID\":" + productID
                        + ",\"peopleID\":" + u.peopleID + "}}]", null, null).blockingFirst();
        server.setOrderPaid(server.lastOrderId());
        return server.state.cardOf(u.peopleID, productID);
    }

    /** The system's permission request, answered with Deny as a user would. */
    public static void denyPermissionRequest(Activity from) {
        Intent request;
        while ((request = shadowOf(from.getApplication()).getNextStartedActivity()) != null) {
            if (!PermissionActivity.class.getName().equals(request.getComponent().getClassName())) continue;
            PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class, request).setup().get();
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            if (asked == null) continue;
            int[] results = new int[asked.requestedPermissions.length];
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
            return;
        }
        throw new AssertionError("no permission request");
    }

    /** A finger's pull on the view by dy pixels (down when positive), as a refresh layout sees it. */
    public static void pull(View layout, float dy) {
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 5, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
