/*
 * Shows a screen whose button places a call to a fixed number once the CALL_PHONE permission is
 * granted. A click runs requestCallPermission, which builds a PermissionRequest around
 * callPermissionCallback. On grant, the callback runs callPhone; on denial, nothing happens. When
 * a result arrives for REQUEST_CALL_PHONE, onActivityResult rechecks the permission and either
 * replays the stored request or shows a toast. Page visits are reported to Umeng analytics in
 * onResume and onPause.
 */
package com.dallavan.android.ui.activity.applymutual;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;

import butterknife.BindView;
import butterknife.OnClick;

import com.yanzhenjie.permission.AndPermission;
import com.dallavan.android.R;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.widget.permission.PermissionRequest;

import java.util.Collections;

public class ApplyMutualActivity extends BaseActivity {
    private static final int REQUEST_CALL_PHONE = 1009;
    private PermissionRequest permissionRequest;
    private PermissionRequest.PermissionCallback callPermissionCallback = new PermissionRequest.PermissionCallback() {
        @Override
        public void onGranted() {
            callPhone();
        }

        @Override
        public void onDenied() {
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_mutual;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initViews() {

    }

    private void requestCallPermission() {
        // The request is kept in a field so that onActivityResult can reuse it. It stays null
        // until the first click, which is why that method checks for null.
        permissionRequest = new PermissionRequest(this, callPermissionCallback, REQUEST_CALL_PHONE,
                Manifest.permission.CALL_PHONE).setTag("call_phone").request();
    }

    private void callPhone() {
        String telNum = "400-555-0100";
        // ACTION_CALL starts the call directly rather than opening the dialer, so the CALL_PHONE
        // permission has to be granted before this runs.
        Intent intent = new Intent(Intent.ACTION_CALL);
        // Dashes are stripped before the tel: URI is built. For example, 400-555-0100 becomes
        // tel:4005550100.
        intent.setData(Uri.parse("tel:" + telNum.replace("-", "")));
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CALL_PHONE:
                //从权限设置返回后重新检查拨号权限
                if (AndPermission.hasPermission(this, Collections.singletonList(Manifest.permission.CALL_PHONE)) && permissionRequest != null) {
                    // Both conditions must hold. A missing permission or a request that was never
                    // made falls through to the toast.
                    permissionRequest.onResult(callPermissionCallback);
                } else {
                    onToast("很抱歉，您取消了授权权限");
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.apply_call_phone)
    public void onViewClicked() {
        requestCallPermission();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart in onResume, so that Umeng pairs
        // the start and end of the visit.
        MobclickAgent.onPageEnd("互助流程申请");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("互助流程申请");
        MobclickAgent.onResume(this);
    }

    @BindView(R.id.apply_call_phone)
    Button mApplyCallPhone;
}
