/*
 * Shows the user's own page: avatar, name, user number, points, medals, a banner carousel and a
 * grid of footer entries that open other screens. It is the view side of MineContract.
 * initInjector injects the presenter and attaches this fragment, the presenter calls back into the
 * show methods, and onDestroy detaches it. Loading follows the lifecycle: the first onResume loads
 * everything, while later resumes and becoming visible only refresh user info, contacts and
 * medals. EventBus messages delivered on the main thread can trigger a full reload, an avatar
 * upload or an avatar reload, and most footer entries first check phone and ID verification.
 */
package com.dallavan.android.ui.fragment.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dallavan.android.R;
import com.dallavan.android.bean.RenewalRemind;
import com.dallavan.android.bean.User;
import com.dallavan.android.bean.data.ProductBannerData;
import com.dallavan.android.bean.mine.MedalsBean;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.ui.activity.bill.BillActivity;
import com.dallavan.android.ui.activity.block.BlockActivity;
import com.dallavan.android.ui.activity.contract.ContractActivity;
import com.dallavan.android.ui.activity.coupon.CouponActivity;
import com.dallavan.android.ui.activity.fingerprint.FingerDialogAcitivty;
import com.dallavan.android.ui.activity.help.HelpActivity;
import com.dallavan.android.ui.activity.login.freepassword.FreePasswordActivity;
import com.dallavan.android.ui.activity.love.LoveActivity;
import com.dallavan.android.ui.activity.main.MainActivity;
import com.dallavan.android.ui.activity.message.MessageActivity;
import com.dallavan.android.ui.activity.more.MoreActivity;
import com.dallavan.android.ui.activity.myfamily.MyFamilyActivity;
import com.dallavan.android.ui.activity.redpackage.RedPackageActivity;
import com.dallavan.android.ui.activity.setting.SettingActivity;
import com.dallavan.android.ui.activity.shareupdatemobile.ShareUpdateMobileActivity;
import com.dallavan.android.ui.activity.updateidcard.UpdateIDcardActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.ui.activity.ztbpackage.ZtbPackageActivity;
import com.dallavan.android.ui.base.BaseFragment;
import com.dallavan.android.util.AppConfig;
import com.dallavan.android.util.AppContextUtils;
import com.dallavan.android.util.ImageUtils;
import com.dallavan.android.util.MoneyUtils;
import com.dallavan.android.util.PrefsUtils;
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.widget.MineFooterFrameLayout;
import com.dallavan.android.widget.album.Album;
import com.dallavan.android.widget.banner.Banner;
import com.dallavan.android.widget.banner.Transformer;
import com.dallavan.android.widget.banner.listener.OnBannerListener;
import com.dallavan.android.widget.banner.loader.ImageLoader;
import com.dallavan.android.widget.dialog.RenewalReminderDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements MineContract.MineView, MineFooterFrameLayout.OnFooterClickListener {
    @BindView(R.id.mine_header_photo_civ)
    CircleImageView mMineHeaderPhotoCiv;
    @BindView(R.id.mine_header_biaohao_number_tv)
    TextView mMineHeaderBiaohaoNumberTv;
    @BindView(R.id.mine_footer_fl1)
    MineFooterFrameLayout mMineFooterFl1;
    @BindView(R.id.mine_footer_fl2)
    MineFooterFrameLayout mMineFooterFl2;
    @BindView(R.id.mine_footer_fl3)
    MineFooterFrameLayout mMineFooterFl3;
    @BindView(R.id.mine_footer_fl4)
    MineFooterFrameLayout mMineFooterFl4;
    @BindView(R.id.bbsj_share_iv)
    ImageView mToolbarRight2Iv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.mine_header_name_tv)
    TextView mMineHeaderNameTv;
    @BindView(R.id.mine_header_medals_ll)
    LinearLayout mMineHeaderMedalsLl;
    @BindView(R.id.mine_header_new_iv)
    ImageView mMineHeaderNewIv;
    @BindView(R.id.mine_medal_number_tv)
    TextView mMineMedalNumberTv;
    @BindView(R.id.mine_banner)
    Banner mMineBanner;
    @BindView(R.id.rlv_mine_header_medal_rl)
    RelativeLayout mRlvMineHeaderMedalRl;
    @BindView(R.id.mine_douzi_number_tv)
    TextView mMineDouziNumberTv;
    @BindView(R.id.mine_douzi_rl)
    RelativeLayout mMineDouziRl;
    /**
     * Filled in by initInjector. Every method that calls it assumes injection and attachView have
     * already run.
     */
    @Inject
    MineContract.MinePresenterContract<MineContract.MineView> presenter;

    /**
     * Lets onResume tell the first resume, which does a full load, from later ones, which only
     * refresh.
     */
    private boolean firstResume = true;
    /**
     * Passed as the first argument to Album.startAlbum when the avatar is tapped.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * All four footer layouts report clicks to onFooterItemClick. This must run after the views
     * are bound, because the fields are null before that.
     */
    private void setFooterClickListeners() {
        mMineFooterFl1.setFooterFameLayoutClickListener(this);
        mMineFooterFl2.setFooterFameLayoutClickListener(this);
        mMineFooterFl3.setFooterFameLayoutClickListener(this);
        mMineFooterFl4.setFooterFameLayoutClickListener(this);
    }


    /**
     * Arguments are set only when fragmentTag is non-null, so with a null tag getArguments() stays
     * null.
     */
    public static MineFragment newInstance(String fragmentTag) {
        MineFragment fragment = new MineFragment();
        Bundle bundle = new Bundle();
        if (fragmentTag != null) {
            bundle.putString("fragment_tag", fragmentTag);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Shared target of both medal click handlers; opens a web view on the medals URL.
     */
    private void openAboutWebView() {
        Intent intent = new Intent(activity, WebViewClientActivity.class);
        intent.putExtra("title", "安心盟");
        intent.putExtra("url", AppConfig.USER_MEDALS_URL);
        startActivity(intent);
    }

    /**
     * Passes the amount the presenter already holds, so RedPackageActivity receives it as an
     * extra.
     */
    private void openRedPackage() {
        Intent intent = new Intent(activity, RedPackageActivity.class);
        intent.putExtra("redpack", presenter.getRedPackAmount());
        startActivity(intent);
    }

    /**
     * Full load, used on the first resume and on event type 9. Unlike refreshData it also fetches
     * the renewal reminder and the banners.
     */
    private void loadAllData() {
        presenter.loadRenewalRemind();
        presenter.loadUserInfo();
        presenter.loadEmergencyContact();
        presenter.loadMedals();
        presenter.loadBanners();
    }

    /**
     * Lighter reload, used on later resumes and when the fragment becomes visible. It calls
     * refreshUserInfo instead of loadUserInfo and skips the renewal reminder and the banners.
     */
    private void refreshData() {
        presenter.refreshUserInfo();
        presenter.loadEmergencyContact();
        presenter.loadMedals();
    }


    private void initToolbar() {
        mToolbar.setNavigationIcon(R.mipmap.ic_message);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.recordEvent("ztb_click_Mine_message");
                startActivity(new Intent(activity, MessageActivity.class));
            }
        });

        // The right toolbar icon is reused as the settings button, replacing any image the layout
        // gives it.
        mToolbarRight2Iv.setVisibility(View.VISIBLE);
        mToolbarRight2Iv.setImageResource(R.mipmap.ic_setting);
        mToolbarRight2Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the presenter reports no user, the tap does nothing and records no event.
                if (!presenter.isUserEmpty()) {
                    presenter.recordEvent("ztb_click_Mine_setting");
                    startActivity(new Intent(activity, SettingActivity.class));
                }
            }
        });
    }

    /**
     * Checks run in order, phone first and then ID card. Only a user with both verified reaches
     * the invite web page.
     */
    private void openInvite() {
        if (presenter.isMobileUnverified()) {
            onToast("您还未认证手机，请先认证手机");
            startActivity(new Intent(activity, ShareUpdateMobileActivity.class));
        } else if (presenter.isIdCardUnverified()) {
            onToast("请先认证身份证");
            startActivity(new Intent(activity, UpdateIDcardActivity.class));
        } else {
            Intent intent = new Intent(activity, WebViewClientActivity.class);
            intent.putExtra("title", "邀请有礼");
            intent.putExtra("url", AppConfig.USER_SHARE_URL);
            startActivity(intent);
        }
    }

    @Override
    public void showRenewalRemind(RenewalRemind renewalRemind) {
        // The dialog appears only when getNeed() returns exactly 1; a null reminder or any other
        // value shows nothing.
        if (renewalRemind != null&&renewalRemind.getNeed() == 1) {
            showRenewalDialog(renewalRemind);
        }
    }

    @Override
    public void showUser(User user) {
        if (user != null) {
            // An empty avatar URL is turned into null, so Picasso shows the placeholder instead of
            // requesting an empty path.
            Picasso.with(activity).load(!TextUtils.isEmpty(user.getHeadimgurl()) ? user.getHeadimgurl() : null).placeholder(R.mipmap.ic_mine_header_photo).into(mMineHeaderPhotoCiv);
            mMineHeaderBiaohaoNumberTv.setText(String.format("用户编号:%s", user.getID()));
            mMineHeaderNameTv.setText(user.getName());
            // Only the first two footer layouts receive user data; the other two only get the
            // click listener.
            mMineFooterFl1.setMineData(user);
            mMineFooterFl2.setMineData(user);
            // An empty point string is shown as "0".
            mMineDouziNumberTv.setText(TextUtils.isEmpty(user.getPoint()) ? "0" : user.getPoint());
        }
    }


    /**
     * Positions 0 to 11 each map to a screen, and any other position matches no case and does
     * nothing. Every branch except 9 records an analytics event before any verification check.
     */
    @Override
    public void onFooterItemClick(int position) {
        switch (position) {
            case 0:
                presenter.recordEvent("ztb_click_Mine_card");
                if (presenter.isMobileUnverified()) {
                    onToast("您还未认证手机，请先认证手机");
                    startActivity(new Intent(activity, ShareUpdateMobileActivity.class));
                } else {
                    Intent intent = new Intent(activity, WebViewClientActivity.class);
                    // The card page URL is the web base URL from ApiUrls plus a fixed path, so it
                    // follows whatever base that returns.
                    intent.putExtra("url", ApiUrls.getWxBaseUrl() + "card/cards");
                    startActivity(intent);
                }
                break;
            case 1:
                presenter.recordEvent("ztb_click_Mine_myfamily");
                if (presenter.isMobileUnverified()) {
                    onToast("您还未认证手机，请先认证手机");
                    startActivity(new Intent(activity, ShareUpdateMobileActivity.class));
                } else if (presenter.isIdCardUnverified()) {
                    onToast("请先认证身份证");
                    startActivity(new Intent(activity, UpdateIDcardActivity.class));
                } else {
                    // With both checks passed, this goes through showNoData, which opens
                    // MyFamilyActivity.
                    showNoData();
                }
                break;
            case 2:
                presenter.recordEvent("ztb_click_Mine_coupon");
                if (presenter.isMobileUnverified()) {
                    onToast("您还未认证手机，请先认证手机");
                    startActivity(new Intent(activity, ShareUpdateMobileActivity.class));
                } else {
                    startActivity(new Intent(activity, CouponActivity.class));
                }
                break;
            case 3:
                presenter.recordEvent("ztb_click_Mine_wallet");
                if (presenter.isMobileUnverified()) {
                    onToast("您还未认证手机，请先认证手机");
                    startActivity(new Intent(activity, ShareUpdateMobileActivity.class));
                } else {
                    startActivity(new Intent(activity, LoveActivity.class));
                }
                break;
            case 4:
                presenter.recordEvent("ztb_click_Mine_share");
                openInvite();
                break;
            case 5:
                presenter.recordEvent("ztb_click_Mine_redpack");
                openRedPackage();
                break;
            case 6:
                presenter.recordEvent("ztb_click_Mine_blockchaininfo");
                // The stored "nextDay" value defaults to the text "null" when unset. Whatever
                // parseDateToMillis returns for the stored text decides the branch below.
                String nextSubmitTime = (String) PrefsUtils.getPreference(getContext(), "nextDay", "null");
                long time = AppContextUtils.parseDateToMillis(nextSubmitTime);
                long currentTime = System.currentTimeMillis();
                // Once the current time is past the stored time the user goes to
                // FingerDialogAcitivty; before it, straight to BlockActivity.
                if ((currentTime - time) > 0) {
                    startActivity(new Intent(activity, FingerDialogAcitivty.class));
                } else {
                    startActivity(new Intent(activity, BlockActivity.class));
                }
                break;
            case 7:
                presenter.recordEvent("ztb_click_Mine_package");
                if (presenter.isMobileUnverified()) {
                    onToast("您还未认证手机，请先认证手机");
                    startActivity(new Intent(activity, ShareUpdateMobileActivity.class));
                } else {
                    startActivity(new Intent(activity, ZtbPackageActivity.class));
                }
                break;
            case 8:
                presenter.recordEvent("ztb_click_Mine_contact");
                startActivity(new Intent(activity, ContractActivity.class));
                break;
            case 9:
                startActivity(new Intent(activity, BillActivity.class));
                break;
            case 10:
                presenter.recordEvent("ztb_click_Mine_help");
                startActivity(new Intent(activity, HelpActivity.class));
                break;
            case 11:
                presenter.recordEvent("ztb_click_Mine_more");
                startActivity(new Intent(activity, MoreActivity.class));
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initViews() {
        // EventBus throws when the same subscriber registers twice, so this guard keeps a repeated
        // initViews call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initToolbar();
        setFooterClickListeners();
    }

    @Override
    public void initInjector() {
        // Injection must come before attachView, because presenter is null until the component
        // fills it.
        getActivityComponent().injectMineFragment(this);
        presenter.attachView(this);
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * The reminder travels as a Serializable argument so the dialog can rebuild it from its
     * arguments. The dialog is shown on the activity's fragment manager under a fixed tag.
     */
    public void showRenewalDialog(RenewalRemind renewalRemind) {
        RenewalReminderDialog renewalReminderDialog = new RenewalReminderDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("RenewalRemind", renewalRemind);
        renewalReminderDialog.setArguments(bundle);
        renewalReminderDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        renewalReminderDialog.show(getActivity().getSupportFragmentManager(), "renewalReminderDialog");
    }

    @Override
    public void showBanners(final List<ProductBannerData.BannersBean> banners) {
        // A null or empty list leaves the banner untouched, keeping any images from an earlier
        // call.
        if (banners != null && !banners.isEmpty()) {
            mMineBanner
                    .setImageLoader(new GlideImageLoader())
                    .setImages(banners)
                    .setBannerStyle(1)
                    .setBannerAnimation(Transformer.DepthPage)
                    .setIndicatorGravity(Gravity.CENTER)
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // A link that is empty or just "#" counts as no link, and the click is
                            // ignored.
                            if (!(TextUtils.isEmpty(banners.get(position).getLink())) && !("#".equals(banners.get(position).getLink()))) {
                                Intent intent = new Intent(activity, WebViewClientActivity.class);
                                intent.putExtra("title", "安心盟");
                                intent.putExtra("url", banners.get(position).getLink());
                                startActivity(intent);
                            }
                        }
                    })
                    .start();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is detached and the EventBus subscription removed before super.onDestroy,
        // so neither keeps calling into this fragment after it is destroyed.
        presenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the switch to visible triggers work; hiding does nothing.
        if (!hidden) {
            //页面显示时重置用户资料
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Type 9 reloads everything, 11 hands the event's data to the presenter for upload, and 12
        // reloads the avatar from the message text. Other types are ignored. Delivery is on the
        // main thread because these branches touch views.
        if (messageEvent.getType() == 9) {
            loadAllData();
        } else if (messageEvent.getType() == 11) {
            presenter.uploadHeadImage(messageEvent.getData());
        } else if (messageEvent.getType() == 12) {
            // skipMemoryCache forces a fresh fetch, so a new avatar at an unchanged URL is not
            // served from Picasso's memory cache.
            Picasso.with(activity).load(!TextUtils.isEmpty(messageEvent.getMessage()) ? messageEvent.getMessage() : null).skipMemoryCache().placeholder(R.mipmap.ic_mine_header_photo).into(mMineHeaderPhotoCiv);
        }
    }

    @OnClick(R.id.mine_douzi_rl)
    public void onMineDouziRL() {
        Intent intent = new Intent(activity, WebViewClientActivity.class);
        intent.putExtra("title", "安心盟");
        intent.putExtra("url", AppConfig.POINTS_CONVERT_URL);
        startActivity(intent);
    }

    @OnClick(R.id.rlv_mine_header_medal_rl)
    public void onMineHeaderMedals() {
        openAboutWebView();
    }

    @OnClick(R.id.mine_header_medals_ll)
    public void onMineHeaderMedalsLl() {
        openAboutWebView();
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared right after the first full load, so every later resume takes the
        // refresh path.
        if (firstResume) {
            loadAllData();
            firstResume = false;
        } else {
            refreshData();
        }
        // The page name must match the one passed to onPageEnd in onPause, so the analytics start
        // and end events pair up.
        MobclickAgent.onPageStart("我的");
    }

    @Override
    public void openFreePasswordAcitvity() {
        Intent intent = new Intent(activity, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK drops the current back stack and starts a fresh
        // MainActivity. FreePasswordActivity is then started on top of it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        startActivity(new Intent(activity, FreePasswordActivity.class));
    }

    @Override
    public void openRegisterPhotoActivity() {
        Album.startAlbum(activity, DEFAULT_INDEX, 1, ContextCompat.getColor(activity, R.color.colorAccent),
                ContextCompat.getColor(activity, R.color.colorAccent), true, true);
    }

    @Override
    public void showMedals(MedalsBean medalsBean) {
        if (medalsBean != null) {
            // The new-badge icon is shown only when getWait() is positive.
            mMineHeaderNewIv.setVisibility((medalsBean.getWait() > 0) ? View.VISIBLE : View.GONE);
            mMineMedalNumberTv.setText(String.format("%d", medalsBean.getHave()));
            if (medalsBean.getMedals() != null && !medalsBean.getMedals().isEmpty()) {
                mMineHeaderMedalsLl.removeAllViews();
                // This is how many 60 dp slots fit in the strip's measured width. For example,
                // 1080 px at density 3 gives 1080 / 180 = 6 slots. Before the strip is measured
                // its width is 0, so no slots are added even though the old views were already
                // removed.
                int size = mMineHeaderMedalsLl.getMeasuredWidth() / MoneyUtils.dp2px(activity, 60.0F);
                for (int position = 0; position < size; position++) {
                    ImageView imageView = new ImageView(activity);
                    imageView.setPadding(15, 15, 15, 15);
                    // A width of 0 with weight 1 makes every slot share the strip's width equally.
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(0, MoneyUtils.dp2px(activity, 60.0F), 1));
                    // The last slot always holds the medals text image, and earlier slots show
                    // medals in list order. Slots past the end of the medal list stay as empty
                    // ImageViews. With 6 slots and 3 medals: slots 0 to 2 get icons, 3 and 4 stay
                    // empty, and 5 gets the text.
                    if (position == size - 1) {
                        imageView.setImageResource(R.mipmap.ic_medals_text);
                    } else if (position < medalsBean.getMedals().size()) {
                        String url;
                        // Status 2 picks the icon_a image and any other status picks icon_g;
                        // either is appended to getIconPre().
                        if (medalsBean.getMedals().get(position).getStatus() == 2) {
                            url = medalsBean.getIconPre() + medalsBean.getMedals().get(position).getIcon_a();
                        } else {
                            url = medalsBean.getIconPre() + medalsBean.getMedals().get(position).getIcon_g();
                        }
                        Picasso.with(activity).load(!TextUtils.isEmpty(url) ? url : null).into(imageView);
                    }
                    mMineHeaderMedalsLl.addView(imageView);
                }
            }
        }
    }

    @Override
    public void returnHeaderImg(String thumbImgUrl) {
        // skipMemoryCache makes the freshly uploaded avatar show even if its URL matches a cached
        // entry. Afterwards the camera cache directory is deleted.
        Picasso.with(activity).load(TextUtils.isEmpty(thumbImgUrl) ? null : thumbImgUrl).skipMemoryCache().placeholder(R.mipmap.ic_mine_header_photo).into(mMineHeaderPhotoCiv);
        ImageUtils.deleteDirectory(AppConfig.CAMERA_CACHE_PATH);
    }


    @OnClick(R.id.mine_header_photo_civ)
    public void setMineHeaderPhotoCivClick() {
        openRegisterPhotoActivity();
    }

    @Override
    public void showNoData() {
        startActivity(new Intent(activity, MyFamilyActivity.class));
    }

    /**
     * Loads images for the banner. displayImage casts each path to BannersBean, which holds
     * because showBanners passes only that list to setImages.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Uses the fragment's activity rather than the passed context. An empty image URL
            // becomes null, so nothing is requested for it.
            Glide.with(activity).load(!TextUtils.isEmpty(((ProductBannerData.BannersBean) path).getImgURL()) ?
                    ((ProductBannerData.BannersBean) path).getImgURL() : null).placeholder(R.mipmap.default_small_loading).into(imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            ImageView imageView = new ImageView(context);
            // CENTER_CROP fills the banner frame, cropping any image whose aspect ratio differs.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }
    }

}
