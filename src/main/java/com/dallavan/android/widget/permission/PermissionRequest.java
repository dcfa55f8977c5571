package com.dallavan.android.widget.permission;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions through AndPermission and reports the outcome to a
 * PermissionCallback: onGranted when every permission is held, onDenied otherwise. When the user
 * comes back from the settings screen, onResult checks again and reports in the same way.
 */
public class PermissionRequest {

    private static final String TAG = "PermissionRequest";

    private final Activity activity;
    private final Fragment fragment;
    private final PermissionCallback callback;
    private final int requestCode;
    private final String[] permissions;
    private String tag;

    public PermissionRequest(Activity activity, PermissionCallback callback, int requestCode, String... permissions) {
        this(activity, null, callback, requestCode, permissions);
    }

    public PermissionRequest(Activity activity, PermissionCallback callback, int requestCode, String[]... groups) {
        this(activity, null, callback, requestCode, flatten(groups));
    }

    public PermissionRequest(Fragment fragment, PermissionCallback callback, int requestCode, String... permissions) {
        this(null, fragment, callback, requestCode, permissions);
    }

    public PermissionRequest(Fragment fragment, PermissionCallback callback, int requestCode, String[]... groups) {
        this(null, fragment, callback, requestCode, flatten(groups));
    }

    private PermissionRequest(Activity activity, Fragment fragment, PermissionCallback callback, int requestCode, String[] permissions) {
        this.activity = activity;
        this.fragment = fragment;
        this.callback = callback;
        this.requestCode = requestCode;
        this.permissions = permissions;
    }

    private static String[] flatten(String[][] groups) {
        List<String> all = new ArrayList<>();
        for (String[] group : groups) {
            all.addAll(Arrays.asList(group));
        }
        return all.toArray(new String[0]);
    }

    /**
     * Names the request (for example "call_phone") in the log of its outcome.
     */
    public PermissionRequest setTag(String tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Asks for the permissions not yet held; the callback hears the outcome.
     */
    public PermissionRequest request() {
        Request request = activity != null ? AndPermission.with(activity) : AndPermission.with(fragment);
        request.requestCode(requestCode)
                .permission(permissions)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        report(true, callback);
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        report(false, callback);
                    }
                })
                .start();
        return this;
    }

    /**
     * Checks the permissions again, for example after the settings screen, and tells callback.
     */
    public void onResult(PermissionCallback callback) {
        Context context = activity != null ? activity : fragment.getContext();
        report(context != null && AndPermission.hasPermission(context, permissions), callback);
    }

    private void report(boolean granted, PermissionCallback callback) {
        Log.d(TAG, "request " + tag + " (" + requestCode + ") " + (granted ? "granted" : "denied"));
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }
}
