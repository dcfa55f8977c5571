/*
 * Shows a red-package sending screen built from a ShareRedPackage read out of the launching
 * intent. The send button wraps that data in a PackageDetail.ShareBean and shows a
 * ShareFriendDialog. The dialog's share callbacks toast the outcome and drive the base loading
 * indicator. The Umeng share API gets activity results forwarded to it and is released on destroy,
 * while page start and end go to Umeng analytics.
 */
package com.dallavan.android.ui.activity.paysuccess.redpackage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.dallavan.android.R;
import com.dallavan.android.bean.ShareRedPackage;
import com.dallavan.android.bean.ztbpackage.PackageDetail;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.widget.dialog.ShareFriendDialog;

/**
 * 发送红包页面
 */
public class SendRedPackageActivity extends BaseActivity {
    @BindView(R.id.redpackage_iv)
    ImageView mRedpackageIv;
    @BindView(R.id.send_redpackage_btn)
    Button mSendRedpackageBtn;

    /**
     * Null when the intent lacks the shareRedPackage extra; the send button then does nothing.
     */
    private ShareRedPackage shareRedPackage;

    @Override
    public void initViews() {
        shareRedPackage = (ShareRedPackage)
                getIntent().getSerializableExtra("shareRedPackage");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_redpackage;
    }

    @Override
    public void initInjector() {
    }

    @OnClick(R.id.redpackage_iv)
    public void setRedpackageIvClick() {
        finish();
    }

    @OnClick(R.id.send_redpackage_btn)
    public void setSendRedpackageBtnClick() {
        //发送红包
        if (shareRedPackage != null) {
            ShareFriendDialog shareFriendDialog = new ShareFriendDialog();
            shareFriendDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
            // Passes the link, title, description, image URL, image URL again and title again, so
            // the image and title each fill two ShareBean slots.
            PackageDetail.ShareBean shareBean = new PackageDetail.ShareBean(shareRedPackage
                    .getLineLink(), shareRedPackage.getShareTitle(), shareRedPackage.getDesc(), shareRedPackage.getImgUrl(), shareRedPackage.getImgUrl(), shareRedPackage.getShareTitle());
            Bundle arguments = new Bundle();
            // Passing the bean through fragment arguments rather than a field lets it survive the
            // dialog being recreated.
            arguments.putSerializable("shareData", shareBean);
            shareFriendDialog.setArguments(arguments);
            // start toasts and shows the loading indicator. Each of the other three callbacks
            // toasts its outcome and hides the indicator again.
            shareFriendDialog.setShareStateListener(new ShareFriendDialog.OnShareStateListener() {
                @Override
                public void onShareError() {
                    onToast("分享失败");
                    hideLoading();
                }

                @Override
                public void onShareSuccess() {
                    onToast("分享成功");
                    hideLoading();
                }

                @Override
                public void cancel() {
                    onToast("取消分享");
                    hideLoading();
                }

                @Override
                public void start() {
                    onToast("请稍等");
                    showLoading();
                }
            });
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The dialog is added by tag through a transaction. commitAllowingStateLoss lets this
            // commit go through even after the activity's state has been saved, at the cost of the
            // dialog not being restored with that state.
            transaction.add(shareFriendDialog, "shareFriendDialog");
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the Umeng share API finish a share that returned through
        // another activity.
        UMShareAPI.get(SendRedPackageActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Frees the share API instance obtained for this activity before the base class tears
        // down.
        UMShareAPI.get(this).release();
        super.onDestroy();
    }


    /**
     * 页面统计
     */
    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("发送红包");
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any loading indicator still showing from a share's start callback when the user
        // comes back to this screen.
        hideLoading();
        com.umeng.analytics.MobclickAgent.onPageStart("发送红包");
        com.umeng.analytics.MobclickAgent.onResume(this);
    }
}
