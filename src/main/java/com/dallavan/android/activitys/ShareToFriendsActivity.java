/*
 * Screen for inviting friends by sharing. After the views are bound it sets up the toolbar, fills
 * the share-type strip from ShareType.getShareTypeList(), and shows the red-pack image and text
 * from the share_data extra. Picking a type calls shareToPlatform, which builds an Umeng
 * ShareAction for the matching platform; ShareListener reports success or failure with toasts. Two
 * links open either a rules web page for productId or the promote-record screen. onActivityResult
 * also hands every result to UMShareAPI.
 */
package com.dallavan.android.activitys;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.dallavan.android.CardUrls;
import com.dallavan.android.R;
import com.dallavan.android.activitys.base.BaseActivity;
import com.dallavan.android.activitys.views.ShareToTypeLayout;
import com.dallavan.android.beans.Share;
import com.dallavan.android.beans.ShareType;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_share_to_friends)
public class ShareToFriendsActivity
        extends BaseActivity
{

    /**
     * These view fields and the extras below are assigned by the subclass before afterViews runs.
     */
    @ViewById(R.id.toolbar_text)
    Toolbar toolbar;

    @ViewById(R.id.shareToDetailedImageTv)
    ImageView detailedImage;
    @ViewById(R.id.shareToDetailedDescTv)
    TextView detailedDesc;
    @ViewById(R.id.shareToTypeLayout)
    ShareToTypeLayout shareTypeLayout;

    /**
     * Runs once views and extras are bound. shareData must be non-null here, because its getters
     * are called without a guard.
     */
    @AfterViews
    void afterViews() {
        initToolbar();
        shareTypeLayout.setShareTypes(ShareType.getShareTypeList());
        shareTypeLayout.setListener(new ShareToTypeLayout.ShareTypeListener() {
            @Override
            public void onShareTypeSelected(int position) {
                shareToPlatform(position);
            }
        });
        // An empty or null image URL becomes null, so Picasso shows the default_hongbao
        // placeholder and does not make a request.
        Picasso.with(this).load(
                TextUtils.isEmpty(shareData.getRedPackImgURL()) ? null : shareData.getRedPackImgURL())
                .placeholder(R.mipmap.default_hongbao)
                .into(detailedImage);
        // Null or empty text leaves the description blank.
        detailedDesc.setText(
                TextUtils.isEmpty(shareData.getRedPackText()) ? "" : shareData.getRedPackText());
    }

    private void initToolbar() {
        // The back arrow does nothing but finish this activity.
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) toolbar.findViewById(R.id.toolbarTextTitleTv)).setText(R.string.invite_friends);
    }

    @Click({R.id.shareToDetailedRulesTv, R.id.shareToViewBaoePromoteRecordTv})
    void onDetailClick(View view) {
        switch (view.getId()) {
            case R.id.shareToDetailedRulesTv:
                // This opens the web-view screen in the ui.activity.webview package, not the one
                // in this package. The url comes from productId, which stays 0 if the launching
                // intent had no productId extra.
                startActivity(new Intent(this, com.dallavan.android.ui.activity.webview.WebViewClientActivity.class)
                        .putExtra("title", getString(R.string.detailed_rules))
                        .putExtra("url", CardUrls.getRulesUrl(productId)));
                break;
            case R.id.shareToViewBaoePromoteRecordTv:
                // Opens the promote-record screen through its builder, with no extras.
                BaoePromoteRecordActivity_.intent(this).start();
                break;
            default:
                break;
        }
    }

    /**
     * The subclass fills these from the launching intent before super.onCreate, so they are ready
     * before any view callback.
     */
    @Extra("productId")
    int productId;
    @Extra("share_data")
    Share shareData;

    private void shareToPlatform(int position) {
        // Positions 0, 1 and 2 map to WEIXIN, WEIXIN_CIRCLE and SINA, and all three use the WX
        // title, text, link and image. Any other position, including a negative one, shares only
        // getShareText() by SMS.
        UMImage sliceMedia = null;
        switch (position) {
            case 0:
                sliceMedia = new UMImage(this, shareData.getShareWXImgURL());
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(new ShareListener())
                        .withTitle(shareData.getShareWXTitle())
                        .withText(shareData.getShareWXContent())
                        .withTargetUrl(shareData.getShareWXURL())
                        .withMedia(sliceMedia)
                        .share();
                break;
            case 1:
                sliceMedia = new UMImage(this, shareData.getShareWXImgURL());
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(new ShareListener())
                        .withTitle(shareData.getShareWXTitle())
                        .withText(shareData.getShareWXContent())
                        .withTargetUrl(shareData.getShareWXURL())
                        .withMedia(sliceMedia)
                        .share();
                break;
            case 2:
                sliceMedia = new UMImage(this, shareData.getShareWXImgURL());
                new ShareAction(this).setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(new ShareListener())
                        .withTitle(shareData.getShareWXTitle())
                        .withText(shareData.getShareWXContent())
                        .withTargetUrl(shareData.getShareWXURL())
                        .withMedia(sliceMedia)
                        .share();
                break;
            default:
                new ShareAction(this).setPlatform(SHARE_MEDIA.SMS)
                        .setCallback(new ShareListener())
                        .withText(shareData.getShareText())
                        .share();
                break;
        }
    }

    /**
     * A new instance is made for each share. It shows a toast naming the platform by its enum name
     * on success or error, and does nothing on cancel.
     */
    private class ShareListener implements UMShareListener
    {

        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast("分享到" + platform.name() + " 成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast("分享到" + platform.name() + " 失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is passed on, not only share ones, after super has handled it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
