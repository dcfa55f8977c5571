/*
 * Each share button first reports its channel number. It then reads the share text from the
 * arguments, closes the dialog, and starts a Umeng ShareAction on the host activity for the
 * matching platform. The action's callbacks are forwarded one to one to the state listener, which
 * may therefore hear back after the dialog is gone. The cancel button only dismisses.
 */
package com.dallavan.android.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dallavan.android.R;
import com.dallavan.android.bean.ztbpackage.PackageDetail;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Share sheet for the "shareData" argument (a PackageDetail.ShareBean): channel 0 WeChat friends,
 * 1 Moments, 2 Weibo. The channel listener hears the pick, the state listener the Umeng outcome.
 */
public class ShareFriendDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Umeng's onStart, onResult, onError and onCancel map one to one to start, onShareSuccess,
     * onShareError and cancel.
     */
    public interface OnShareStateListener {
        void onShareError();

        void onShareSuccess();

        void cancel();

        void start();
    }

    /**
     * channel is 0, 1 or 2, as set in onClick; the cancel button sends none.
     */
    public interface OnShareChannelListener {
        void onChannelSelected(int channel);
    }

    private OnShareStateListener shareStateListener;
    private OnShareChannelListener shareChannelListener;

    public void setShareStateListener(OnShareStateListener shareStateListener) {
        this.shareStateListener = shareStateListener;
    }

    public void setShareChannelListener(OnShareChannelListener shareChannelListener) {
        this.shareChannelListener = shareChannelListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_share_friend, container);
        view.findViewById(R.id.share_friend_wx_tv).setOnClickListener(this);
        view.findViewById(R.id.share_friend_circle_tv).setOnClickListener(this);
        view.findViewById(R.id.share_friend_sina_tv).setOnClickListener(this);
        view.findViewById(R.id.share_friend_cancel_tv).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_friend_wx_tv:
                share(0, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.share_friend_circle_tv:
                share(1, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.share_friend_sina_tv:
                share(2, SHARE_MEDIA.SINA);
                break;
            case R.id.share_friend_cancel_tv:
                dismiss();
                break;
        }
    }

    /**
     * The channel is reported even when nothing can then be shared.
     */
    private void share(int channel, SHARE_MEDIA platform) {
        if (shareChannelListener != null) {
            shareChannelListener.onChannelSelected(channel);
        }
        // The activity and the arguments are read before dismiss, and the ShareAction is tied to
        // the activity rather than to this fragment.
        Activity activity = getActivity();
        PackageDetail.ShareBean shareBean = getArguments() == null ? null
                : (PackageDetail.ShareBean) getArguments().getSerializable("shareData");
        dismiss();
        // With no host activity or no share data the dialog still closes, but no share starts and
        // the state listener hears nothing.
        if (activity == null || shareBean == null) {
            return;
        }
        // The link goes out as text: title, description and the page URL.
        String content = shareBean.getShareWXTitle() + "\n" + shareBean.getShareWXContent() + "\n" + shareBean.getShareWXURL();
        // Shares text only, with no image, to the one chosen platform.
        new ShareAction(activity)
                .setPlatform(platform)
                .withText(content)
                .setCallback(new UMShareListener() {
                    // Each callback reads the listener field when it fires and skips it when it is
                    // null, so a listener set after the share starts is still reached.
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        if (shareStateListener != null) {
                            shareStateListener.start();
                        }
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        if (shareStateListener != null) {
                            shareStateListener.onShareSuccess();
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        if (shareStateListener != null) {
                            shareStateListener.onShareError();
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        if (shareStateListener != null) {
                            shareStateListener.cancel();
                        }
                    }
                })
                .share();
    }
}
