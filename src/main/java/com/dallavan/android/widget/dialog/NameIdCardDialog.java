/*
 * Shows a title-less real-name verification notice whose button calls a fixed service number once
 * CALL_PHONE is granted; part of its title text is recolored when the view is created. A click
 * creates a PermissionRequest with request code 1008 and a shared callback whose onGranted dials.
 * onActivityResult handles that code by checking the permission again. It then either lets the
 * stored request report through the callback or shows a toast saying authorization was cancelled.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dallavan.android.R;
import com.dallavan.android.util.MoneyUtils;
import com.dallavan.android.widget.permission.PermissionRequest;
import com.dallavan.android.widget.permission.PermissionRequest.PermissionCallback;

import java.util.Collections;

/**
 * 实名认证提示dialog
 */

public class NameIdCardDialog extends DialogFragment implements View.OnClickListener {
    /**
     * onActivityResult uses this code to recognize this dialog's permission results.
     */
    private static final int CALL_PHONE_REQUEST_CODE = 1008;
    private Button callButton;
    private ImageView cancelView;
    private TextView titleView;
    /**
     * Null until the call button is first pressed; onActivityResult needs it set before it reports
     * a grant.
     */
    private PermissionRequest permissionRequest;
    private PermissionCallback permissionCallback = new PermissionCallback() {
        @Override
        public void onGranted() {
            dialPhone();
        }

        @Override
        public void onDenied() {

        }
    };

    private void requestCallPermission() {
        permissionRequest = new PermissionRequest(this, permissionCallback, CALL_PHONE_REQUEST_CODE, Manifest.permission.CALL_PHONE).
                setTag("call_phone").request();
    }

    private void dialPhone() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        // Dashes are stripped so the tel: URI holds only digits.
        Uri data = Uri.parse("tel:" + "400-555-0100".replace("-", ""));
        intent.setData(data);
        // ACTION_CALL dials directly, so it depends on the permission granted earlier.
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CALL_PHONE_REQUEST_CODE:
                // Uses a fresh AndPermission check instead of resultCode. Without the permission,
                // or without a stored request, the toast is shown.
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
            case R.id.nameidcard_call_btn:
                requestCallPermission();
                break;
            case R.id.nameidcard_cancle_iv:
                this.dismiss();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_nameidcard, container);
        callButton = (Button) rootView.findViewById(R.id.nameidcard_call_btn);
        cancelView = (ImageView) rootView.findViewById(R.id.nameidcard_cancle_iv);
        titleView = (TextView) rootView.findViewById(R.id.nameidcard_title_tv);
        callButton.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        // MoneyUtils.getColoredText receives the title's current layout text, colorAccent and
        // index arguments, the last one being that text's length. Its result replaces the title.
        titleView.setText(MoneyUtils.getColoredText(getContext(), titleView.getText().toString(), R.color.colorAccent, 8, 17, 33, titleView.getText().toString().length()));
        return rootView;
    }
}
