/*
 * Shows a title-less dialog whose call text view dials a fixed service number once the CALL_PHONE
 * permission is granted. A click builds a PermissionRequest with this fragment, a shared callback
 * and request code 0, and the callback's onGranted places the call. When a result with that code
 * reaches onActivityResult, the permission is checked again. If it is held, the stored request
 * reports back through the same callback; otherwise a toast says authorization was cancelled.
 */
package com.dallavan.android.widget.dialog;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dallavan.android.R;
import com.dallavan.android.widget.permission.PermissionRequest;
import com.dallavan.android.widget.permission.PermissionRequest.PermissionCallback;

import java.util.Collections;

/**
 * 类保险dialog
 */

public class LeibaoxianDialog extends DialogFragment implements View.OnClickListener {

    /**
     * onActivityResult matches this code to pick out results that belong to the permission
     * request.
     */
    private static final int CALL_PHONE_REQUEST_CODE = 0;

    /**
     * Replaced on each call click and null until the first one; onActivityResult checks it before
     * use.
     */
    private PermissionRequest permissionRequest;
    private PermissionCallback permissionCallback = new PermissionCallback() {
        @Override
        public void onGranted() {
            // Placing the call needs CALL_PHONE, so it runs only once the request reports the
            // permission granted.
            dialPhone();
        }

        @Override
        public void onDenied() {

        }
    };

    private void requestCallPermission() {
        permissionRequest =  new PermissionRequest(this, permissionCallback, CALL_PHONE_REQUEST_CODE, Manifest.permission.CALL_PHONE).
                setTag("call_phone").request();
    }

    private void dialPhone() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        // Dashes are removed so the tel: URI carries digits only.
        Uri data = Uri.parse("tel:" + "400-555-0100".replace("-", ""));
        intent.setData(data);
        // ACTION_CALL dials at once instead of opening the dialer, which is why the permission is
        // needed first.
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CALL_PHONE_REQUEST_CODE:
                // The outcome is judged by querying CALL_PHONE through AndPermission, not by
                // resultCode. A missing stored request also leads to the toast.
                if (com.yanzhenjie.permission.AndPermission.hasPermission(getActivity(), Collections.singletonList(Manifest.permission.CALL_PHONE))
                        && permissionRequest != null) {
                    permissionRequest.onResult(permissionCallback);
                } else {
                    Toast.makeText(getActivity(), "很抱歉，您取消了授权权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancle_iv:
                this.dismiss();
                break;
            case R.id.leibaoxiancall_tv:
                requestCallPermission();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requested before inflating, because window features must be set before content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_leibaoxian, container);
        ImageView closeImage = (ImageView) rootView.findViewById(R.id.dialog_cancle_iv);
        TextView callTv = (TextView) rootView.findViewById(R.id.leibaoxiancall_tv);
        closeImage.setOnClickListener(this);
        callTv.setOnClickListener(this);
        return rootView;
    }

}
