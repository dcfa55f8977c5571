/*
 * Shows a shareable card with the user's step total for the day and lets the user send a snapshot
 * of that card to one of two share platforms or save it to external storage. initViews reads the
 * step count and time from the launching Intent and picks a background image and caption tier for
 * the count. It then asks the presenter for totals, which returnStepTotal writes into the money,
 * step and day text views. Each share button captures mStepShareRl as a bitmap, and shareImage
 * either hands it to ShareAction or, for saving, parks it in shareBitmap until storage permission
 * is granted. A toggle button slides the bottom share panel in and out.
 */
package com.dallavan.android.ui.activity.bbsj;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.dallavan.android.R;
import com.dallavan.android.bean.data.StepTotalData;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.AppConfig;
import com.dallavan.android.util.BitmapUtil;
import com.dallavan.android.util.MoneyUtils;
import com.dallavan.android.widget.permission.PermissionRequest;
import com.zhy.android.percent.support.PercentRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

/**
 * Views are injected by the matching ViewBinder, and the presenter by the activity component in
 * initInjector.
 */
public class BbsjShareActivity extends BaseActivity implements BbsjShareContract.BbsjShareView {


    @Inject
    BbsjSharePresenter<BbsjShareContract.BbsjShareView> presenter;


    /**
     * Read from the Intent extra "totalStep", defaulting to 0 when it is absent; it picks the
     * caption tier and is shown as the step total.
     */
    int totalStep;

    /**
     * Read from the Intent extra "nowTime" with a default of 0; nothing else in this class reads
     * it.
     */
    int nowTime;

    @BindView(R.id.sharestep_bgiv)
    ImageView mSharestepBgiv;
    @BindView(R.id.step_share_timeTv)
    TextView mStepShareTimeTv;
    @BindView(R.id.step_share_totalTv)
    TextView mStepShareTotalTv;
    @BindView(R.id.step_share_contentTv)
    TextView mStepShareContentTv;
    @BindView(R.id.step_share_userIv)
    CircleImageView mStepShareUserIv;
    @BindView(R.id.step_share_nameTv)
    TextView mStepShareNameTv;
    @BindView(R.id.step_share_moneyTv)
    TextView mStepShareMoneyTv;
    @BindView(R.id.step_share_stepToTv)
    TextView mStepShareStepToTv;
    @BindView(R.id.step_share_dayTv)
    TextView mStepShareDayTv;
    @BindView(R.id.step_share_dec)
    TextView mStepShareDec;
    @BindView(R.id.step_share_qr)
    ImageView mStepShareQr;
    @BindView(R.id.step_share_qr_text)
    TextView mStepShareQrText;
    @BindView(R.id.step_shareRl)
    PercentRelativeLayout mStepShareRl;
    @BindView(R.id.share_btn_iv)
    ImageView mShareBtnIv;
    @BindView(R.id.share_wx_iv)
    ImageView mShareWxIv;
    @BindView(R.id.share_wxcircle_iv)
    ImageView mShareWxcircleIv;
    @BindView(R.id.share_bendi_iv)
    ImageView mShareBendiIv;
    @BindView(R.id.share_bg_rl)
    RelativeLayout mShareBgRl;
    @BindView(R.id.bbsjshare_tv_cardview)
    CardView mBbsjshareTvCardview;


    /**
     * Formats the current time with the default locale as a four-digit year, two-digit month and
     * two-digit day separated by dots. A new SimpleDateFormat is built on every call, so no
     * formatter instance is shared between threads.
     */
    private String getCurrentDate() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(date);
    }

    /**
     * Fills everything that depends only on the Intent and the presenter's cached user data: date,
     * background, caption, step count, avatar and nickname. It reads presenter, so injection must
     * already have run. An empty avatar URL is turned into null before it reaches Picasso, and the
     * default_user_photo placeholder is set for that load.
     */
    private void bindStepData() {
        // A missing extra yields 0, which falls into the lowest caption tier.
        totalStep = getIntent().getIntExtra("totalStep", 0);
        nowTime = getIntent().getIntExtra("nowTime", 0);
        // Card elevation is set to zero below KITKAT; from KITKAT up it keeps the value from the
        // layout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            mBbsjshareTvCardview.setCardElevation(0);

        mStepShareTimeTv.setText(getCurrentDate());

        //文字字号
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(MoneyUtils.sp2px(this, 14F));

        // Tiers are chosen from the top of this chain down, and each upper bound is inclusive.
        // Worked example: 1500 fails the 0..1000 test and passes 1500 <= 2000, so it gets
        // step_energy_bg2 and stepshare_2k. A negative count fails the first test and also lands
        // in the <= 2000 tier.
        if (totalStep >= 0 && totalStep <= 1000) {
            mSharestepBgiv.setImageBitmap(BitmapUtil.decodeResource(this, R.mipmap.step_energy_bg1));
            SpannableString spannableString;
            // Inside the first tier the background stays step_energy_bg1 and only the caption
            // changes: 0..200, 201..500 and 501..1000 each have their own string.
            if (totalStep >= 0 && totalStep <= 200) {
                spannableString = new SpannableString(getString(R.string.stepshare_0k));
            } else if (totalStep <= 500) {
                spannableString = new SpannableString(getString(R.string.stepshare_05k));
            } else {
                spannableString = new SpannableString(getString(R.string.stepshare_1k));
            }
            // The 14sp span covers the first two characters, so each caption resource must be at
            // least two characters long, or setSpan throws. The same sizeSpan object is shared
            // across the caption and the step total; each setSpan call is on a different
            // SpannableString.
            spannableString.setSpan(sizeSpan, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mStepShareContentTv.setText(spannableString);
        } else if (totalStep <= 2000) {
            mSharestepBgiv.setImageBitmap(BitmapUtil.decodeResource(this, R.mipmap.step_energy_bg2));
            SpannableString spannableString = new SpannableString(getString(R.string.stepshare_2k));
            spannableString.setSpan(sizeSpan, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mStepShareContentTv.setText(spannableString);
        } else if (totalStep <= 3000) {
            mSharestepBgiv.setImageBitmap(BitmapUtil.decodeResource(this, R.mipmap.step_energy_bg3));
            SpannableString spannableString = new SpannableString(getString(R.string.stepshare_3k));
            spannableString.setSpan(sizeSpan, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mStepShareContentTv.setText(spannableString);
        } else if (totalStep <= 4000) {
            mSharestepBgiv.setImageBitmap(BitmapUtil.decodeResource(this, R.mipmap.step_energy_bg4));
            SpannableString spannableString = new SpannableString(getString(R.string.stepshare_4k));
            spannableString.setSpan(sizeSpan, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mStepShareContentTv.setText(spannableString);
        } else if (totalStep <= 5000) {
            mSharestepBgiv.setImageBitmap(BitmapUtil.decodeResource(this, R.mipmap.step_energy_bg5));
            SpannableString spannableString = new SpannableString(getString(R.string.stepshare_5k));
            spannableString.setSpan(sizeSpan, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mStepShareContentTv.setText(spannableString);
        } else if (totalStep <= 6000) {
            mSharestepBgiv.setImageBitmap(BitmapUtil.decodeResource(this, R.mipmap.step_energy_bg6));
            SpannableString spannableString = new SpannableString(getString(R.string.stepshare_6k));
            spannableString.setSpan(sizeSpan, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mStepShareContentTv.setText(spannableString);
        } else if (totalStep <= 7000) {
            mSharestepBgiv.setImageBitmap(BitmapUtil.decodeResource(this, R.mipmap.step_energy_bg7));
            SpannableString spannableString = new SpannableString(getString(R.string.stepshare_7k));
            spannableString.setSpan(sizeSpan, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mStepShareContentTv.setText(spannableString);
        } else if (totalStep <= 8000) {
            mSharestepBgiv.setImageBitmap(BitmapUtil.decodeResource(this, R.mipmap.step_energy_bg8));
            SpannableString spannableString = new SpannableString(getString(R.string.stepshare_8k));
            spannableString.setSpan(sizeSpan, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mStepShareContentTv.setText(spannableString);
        } else if (totalStep <= 9000) {
            mSharestepBgiv.setImageBitmap(BitmapUtil.decodeResource(this, R.mipmap.step_energy_bg9));
            SpannableString spannableString = new SpannableString(getString(R.string.stepshare_9k));
            spannableString.setSpan(sizeSpan, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mStepShareContentTv.setText(spannableString);
        } else if (totalStep <= 10000) {
            mSharestepBgiv.setImageBitmap(BitmapUtil.decodeResource(this, R.mipmap.step_energy_bg10));
            SpannableString spannableString = new SpannableString(getString(R.string.stepshare_10k));
            spannableString.setSpan(sizeSpan, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mStepShareContentTv.setText(spannableString);
        } else if (totalStep <= 12000) {
            mSharestepBgiv.setImageBitmap(BitmapUtil.decodeResource(this, R.mipmap.step_energy_bg12));
            SpannableString spannableString = new SpannableString(getString(R.string.stepshare_12k));
            spannableString.setSpan(sizeSpan, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mStepShareContentTv.setText(spannableString);
        } else if (totalStep <= 14000) {
            mSharestepBgiv.setImageBitmap(BitmapUtil.decodeResource(this, R.mipmap.step_energy_bg14));
            SpannableString spannableString = new SpannableString(getString(R.string.stepshare_14k));
            spannableString.setSpan(sizeSpan, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // This tier also sizes the last five characters. It uses a second span object because
            // calling setSpan again with sizeSpan on the same string would move that span rather
            // than add another one.
            spannableString.setSpan(new AbsoluteSizeSpan(MoneyUtils.sp2px(this, 14F)), spannableString.length() - 5, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mStepShareContentTv.setText(spannableString);
        } else if (totalStep <= 16000) {
            mSharestepBgiv.setImageBitmap(BitmapUtil.decodeResource(this, R.mipmap.step_energy_bg16));
            SpannableString spannableString = new SpannableString(getString(R.string.stepshare_16k));
            spannableString.setSpan(sizeSpan, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mStepShareContentTv.setText(spannableString);
        } else if (totalStep <= 18000) {
            mSharestepBgiv.setImageBitmap(BitmapUtil.decodeResource(this, R.mipmap.step_energy_bg18));
            SpannableString spannableString = new SpannableString(getString(R.string.stepshare_18k));
            spannableString.setSpan(sizeSpan, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mStepShareContentTv.setText(spannableString);
        } else if (totalStep <= 20000) {
            mSharestepBgiv.setImageBitmap(BitmapUtil.decodeResource(this, R.mipmap.step_energy_bg20));
            SpannableString spannableString = new SpannableString(getString(R.string.stepshare_20k));
            // Only the 20000 tier sizes three leading characters instead of two, so stepshare_20k
            // must have at least three characters.
            spannableString.setSpan(sizeSpan, 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mStepShareContentTv.setText(spannableString);
        } else if (totalStep <= 25000) {
            mSharestepBgiv.setImageBitmap(BitmapUtil.decodeResource(this, R.mipmap.step_energy_bg25));
            SpannableString spannableString = new SpannableString(getString(R.string.stepshare_25k));
            spannableString.setSpan(sizeSpan, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mStepShareContentTv.setText(spannableString);
        } else if (totalStep <= 30000) {
            mSharestepBgiv.setImageBitmap(BitmapUtil.decodeResource(this, R.mipmap.step_energy_bg30));
            SpannableString spannableString = new SpannableString(getString(R.string.stepshare_30k));
            spannableString.setSpan(sizeSpan, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mStepShareContentTv.setText(spannableString);
        } else {
            // Any count above 30000 uses this final tier.
            mSharestepBgiv.setImageBitmap(BitmapUtil.decodeResource(this, R.mipmap.step_energy_bg30k));
            SpannableString spannableString = new SpannableString(getString(R.string.stepshare_30kk));
            spannableString.setSpan(sizeSpan, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mStepShareContentTv.setText(spannableString);
        }

        //设置步数
        SpannableString spannableString = new SpannableString(totalStep + "步");
        // Only the trailing unit character gets the 14sp size. For 8500 the text is 8500 followed
        // by that character, and the span runs from index 4 to 5.
        spannableString.setSpan(sizeSpan, spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mStepShareTotalTv.setText(spannableString);

        //设置头像
        Picasso.with(this).load(TextUtils.isEmpty(presenter.getHeadImgUrl()) ? null : presenter.getHeadImgUrl()).placeholder(R.mipmap.default_user_photo).into(mStepShareUserIv);

        //设置用户昵称
        mStepShareNameTv.setText(presenter.getUserNickname());

    }

    //分享图片
    private void shareImage(int shareType, Bitmap bitmap) {
        // createViewBitmap can return null, and any share type then stops here with a toast.
        if (bitmap == null) {
            onToast("无法获取到图片");
            return;
        }
        UMImage image;
        // Share type 0 is sent to SHARE_MEDIA.WEIXIN, type 1 to WEIXIN_CIRCLE, and type 2 saves
        // locally. Any other value does nothing.
        switch (shareType) {
            case 0:
                image = new UMImage(getApplicationContext(), bitmap);
                image.setTitle("步步生金");
                new ShareAction(this).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(new ShareListener()).share();
                break;
            case 1:
                image = new UMImage(getApplicationContext(), bitmap);
                image.setTitle("步步生金");
                new ShareAction(this).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(new ShareListener()).share();
                break;
            case 2:
                // The bitmap must be stored before the permission request, because onGranted may
                // call saveBitmap at once, and saveBitmap reads only this field.
                shareBitmap = bitmap;
                requestSavePermission();
                break;
        }
    }


    /**
     * Reports each stage of a share by toast. onResult and onError include the SHARE_MEDIA
     * constant's name, for example WEIXIN_CIRCLE.
     */
    private class ShareListener implements UMShareListener {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            onToast("请稍等");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            onToast("分享到" + share_media.name() + " 成功");

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            onToast("分享到" + share_media.name() + " 失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            onToast("取消分享");
        }
    }

    /**
     * Kept so that onActivityResult can hand the result back to the same request after the user
     * returns from another screen; it stays null until the first save attempt.
     */
    private PermissionRequest permissionRequester;
    private final static int PERMISSION_REQUEST_CODE = 102;

    /**
     * Requests the STORAGE permission group with request code 102, which onActivityResult matches.
     * The callback decides whether saveBitmap runs.
     */
    private void requestSavePermission() {
        permissionRequester = new PermissionRequest(this, permissionCallback, PERMISSION_REQUEST_CODE, Permission.STORAGE)
                .setTag("save_pic")
                .request();
    }

    //待保存的图片
    private Bitmap shareBitmap;

    //权限回调
    private PermissionRequest.PermissionCallback permissionCallback = new PermissionRequest.PermissionCallback() {
        @Override
        public void onGranted() {
            // Saving happens only on grant; onDenied leaves shareBitmap as it is.
            saveBitmap();
        }

        @Override
        public void onDenied() {

        }
    };

    //保存图片到本地
    private void saveBitmap() {
        // The file name is ztb_ plus whole seconds since the epoch. For example, getTime() of
        // 12,345,678 ms gives ztb_12345.jpeg, so two saves in the same second use the same name.
        try {
            BitmapUtil.saveToFile(this, shareBitmap, "ztb_" + Long.toString(new Date().getTime() / 1000) + ".jpeg", AppConfig.EXTERNAL_STORAGE_PATH);
            onToast("保存成功");
        } catch (IOException e) {
            e.printStackTrace();
            onToast("保存失败");
        } finally {
            // The bitmap is recycled whether the save succeeded or threw. The field still refers
            // to it until the next local-save click replaces it.
            if (shareBitmap != null)
                shareBitmap.recycle();

        }
    }

    @Override
    public void initInjector() {
        // The presenter is null until this line runs, and attachView must follow injection so that
        // returnStepTotal can reach this view.
        getActivityComponent().injectBbsjShareActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        // Local data is bound first; the presenter fetch then fills only the money, step and day
        // fields, which bindStepData never touches.
        bindStepData();
        presenter.fetchTotalStep();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 102 from requestSavePermission is handled here. The permission is checked
        // again directly, because the user may have changed it on another screen.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // permissionRequester is null if no save was ever attempted in this instance, and that
            // case falls to the denial toast.
            if (AndPermission.hasPermission(this, Permission.STORAGE) && permissionRequester != null) {
                permissionRequester.onResult(permissionCallback);
            } else {
                onToast("很抱歉，您取消了授权权限");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The view is detached before super.onDestroy, so later presenter results have no view to
        // write to.
        presenter.detachView();
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Page end and pause are paired with page start and resume in onResume, and both use the
        // same page name string.
        com.umeng.analytics.MobclickAgent.onPageEnd("步步生金分享");
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("步步生金分享");
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    //底部控件动画
    private boolean panelShown = true;

    /**
     * Over 300 ms, slides mShareBgRl from its resting position down by 100dp and turns the toggle
     * button from 0 to 180 degrees. showPanel runs the exact reverse.
     */
    private void hidePanel() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mShareBgRl, "translationY", 0.0f, MoneyUtils.dp2px(this, 100));
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(mShareBtnIv, "rotation", 0.0F, 180.0F);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator).with(animator2);
        animatorSet.setDuration(300);
        animatorSet.start();
        animator.start();
    }

    private void showPanel() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mShareBgRl, "translationY", MoneyUtils.dp2px(this, 100), 0.0f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(mShareBtnIv, "rotation", 180.0F, 0.0F);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator).with(animator2);
        animatorSet.setDuration(300);
        animatorSet.start();
        animator.start();
    }


    /**
     * The four ids match the four listeners attached by the ViewBinder. Both share paths and the
     * save path snapshot mStepShareRl at click time, so the image shows the card as currently
     * drawn.
     */
    @OnClick({R.id.share_btn_iv, R.id.share_wx_iv, R.id.share_wxcircle_iv, R.id.share_bendi_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_btn_iv:
                // panelShown starts true, so the first click hides the panel, and every click
                // after that alternates.
                panelShown = !panelShown;
                if (panelShown) {
                    showPanel();
                } else {
                    hidePanel();
                }
                break;
            case R.id.share_wx_iv:
                presenter.trackEvent("ztb_share_app_bbsj_friends");
                // The event is recorded before the bitmap is captured, so it is logged even when
                // capture returns null.
                shareImage(0, BitmapUtil.createViewBitmap(mStepShareRl));
                break;
            case R.id.share_wxcircle_iv:
                presenter.trackEvent("ztb_share_app_bbsj_moments");
                shareImage(1, BitmapUtil.createViewBitmap(mStepShareRl));
                break;
            case R.id.share_bendi_iv:
                // The local save records no tracking event, unlike the two share paths.
                shareImage(2, BitmapUtil.createViewBitmap(mStepShareRl));
                break;
        }

    }

    @Override
    public void returnStepTotal(StepTotalData data) {
        // A null result leaves the three fields with whatever text the layout gave them.
        if (data != null) {
            // An empty or null money string is shown as 0.00, and empty step or day strings as 0.
            // The values are shown as received, without any formatting.
            mStepShareMoneyTv.setText(TextUtils.isEmpty(data.getMoney()) ? "0.00" : data.getMoney());
            mStepShareStepToTv.setText(TextUtils.isEmpty(data.getStep()) ? "0" : data.getStep());
            mStepShareDayTv.setText(TextUtils.isEmpty(data.getDays()) ? "0" : data.getDays());
        }
    }

    @Override
    public int getLayoutId() {
        // BaseActivity uses this layout id, and the ViewBinder resolves every bound id against it.
        return R.layout.activity_bbsjshare;
    }
}
