/*
 * Base activity that fixes portrait orientation, tints the status and navigation bars, and starts
 * push and analytics tracking for each subclass. onCreate builds the tint manager before any color
 * is set, and onResume and onPause report the lifecycle to the analytics agent in pairs.
 * Subclasses get helpers for a cancelable loading dialog, bar coloring, soft-keyboard control and
 * short toasts. The loading dialog field is the only state shared between showLoadingDialog and
 * dismissLoadingDialog.
 */
package com.dallavan.android.activitys.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.dallavan.android.R;

public class BaseActivity extends AppCompatActivity {

    /**
     * Holds the most recently shown loading dialog; null until showLoadingDialog first runs, and
     * never reset to null afterwards.
     */
    private Dialog loadingDialog = null;

    // 状态栏染色
    private SystemBarTintManager statusBarTint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // 初始化 状态栏染色
        statusBarTint = new SystemBarTintManager(this);
        // The tint manager must exist before this call, since setStatusBarColorRes dereferences
        // it; a subclass calling either tint setter before super.onCreate would hit a null field.
        setStatusBarColorRes(R.color.colorPrimary);

        // Called on every activity creation, not only on the first launch of the app.
        PushAgent.getInstance(BaseActivity.this).onAppStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call below so the analytics agent sees each visible period of
        // the activity.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 消息提示框
     */
    protected void showLoadingDialog(String msg) {
        // Each call inflates a new view and builds a new dialog, replacing the field, so
        // dismissLoadingDialog reaches only the latest one. A null or empty msg hides the title
        // and shows only the spinning image.
        View view = LayoutInflater.from(this).inflate(R.layout.ztb_custom_dialog, null);
        ImageView img = (ImageView) view.findViewById(R.id.dialog_loading_img);
        TextView tv = (TextView) view.findViewById(R.id.dialog_loading_title);
        if (!TextUtils.isEmpty(msg)) {
            tv.setText(msg);
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }

        img.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate_anim));

        loadingDialog = new Dialog(this, R.style.loading_dialog);
        loadingDialog.addContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Back press cancels the dialog and the cancel listener then finishes the whole activity;
        // touches outside the dialog do nothing.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });

        loadingDialog.show();
    }

    /**
     * dismiss 消息提示框
     */
    protected void dismissLoadingDialog() {
        // The null check covers calls made before showLoadingDialog has ever run.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 设置状态栏为纯色
     */
    protected void setStatusBarColorRes(int colorRes) {
        // Both tint setters also enable navigation-bar tinting, so coloring the status bar turns
        // on the navigation tint as well.
        statusBarTint.setStatusBarTintEnabled(true);
        statusBarTint.setNavigationBarTintEnabled(true);
        statusBarTint.setStatusBarTintColor(ActivityCompat.getColor(this, colorRes));
    }

    protected void setStatusBarDrawable(int drawableRes) {
        statusBarTint.setStatusBarTintEnabled(true);
        statusBarTint.setNavigationBarTintEnabled(true);
        statusBarTint.setStatusBarTintResource(drawableRes);
    }

    protected void showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is closed explicitly, for example through
        // hideSoftInput.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 隐藏软键盘
     */
    protected void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The view only supplies a window token, and flags 0 asks for no special hide conditions.
        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
