// Stand-in for Umeng share (com.umeng.socialize): ShareAction. The content goes to Android's own
// share sheet (ACTION_SEND); the listener hears onStart, then onResult once the sheet has it, or
// onError when the image cannot be handed over or nothing can receive it.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {

    private final Activity activity;
    private UMImage image;
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private String title;
    private String text;
    private String targetUrl;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Umeng's ShareAction sends the content to the app of the platform set with setPlatform, but
     * this stub always opens Android's chooser and uses the platform only as the argument of the
     * listener calls.
     */
    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        if (image != null && image.getTitle() != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, image.getTitle());
            send.putExtra(Intent.EXTRA_TEXT, image.getTitle());
        }
        if (title != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        if (text != null || targetUrl != null) {
            send.putExtra(Intent.EXTRA_TEXT, text == null ? targetUrl : targetUrl == null ? text : text + " " + targetUrl);
        }
        try {
            if (image != null && image.getBitmap() != null) {
                String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), image.getBitmap(), image.getTitle(), null);
                if (uri == null) {
                    throw new IllegalStateException("image could not be stored for sharing");
                }
                send.setType("image/*");
                send.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                send.setType("text/plain");
            }
            activity.startActivity(Intent.createChooser(send, null));
        } catch (ActivityNotFoundException | IllegalStateException | SecurityException e) {
            if (listener != null) {
                listener.onError(platform, e);
            }
            return;
        }
        if (listener != null) {
            listener.onResult(platform);
        }
    }
}
