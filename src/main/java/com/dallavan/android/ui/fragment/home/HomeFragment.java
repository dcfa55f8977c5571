/*
 * Drives the home screen: a RecyclerView list of banners, shortcut tabs and product rows fed by an
 * injected presenter, plus a startup chain of upgrade, ad and privacy dialogs. On setup the list
 * is emptied and the presenter is asked for banners, participant count and products, and the
 * showBanners, showJoinNum and showProducts callbacks add them to the adapter. Row, tab and banner
 * clicks record an analytics event through the presenter and open native or web pages; some tabs
 * first send users to FreePasswordActivity when the presenter reports no user. The dialogs follow
 * one another: upgrade, then an optional AdMainBwsjDialog, then the privacy/ad dialog, with shared
 * preferences remembering what was already shown or accepted. An EventBus subscription lets a
 * posted event refresh the list or open a page chosen earlier.
 */
package com.dallavan.android.ui.fragment.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.dallavan.android.R;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.bean.data.ProductBannerData;
import com.dallavan.android.bean.data.TProduct;
import com.dallavan.android.bean.product.Product;
import com.dallavan.android.bean.update.AdDialog;
import com.dallavan.android.bean.update.Apk;
import com.dallavan.android.util.AppConfig;
import com.dallavan.android.util.DeviceInfo;
import com.dallavan.android.util.PhoneUtils;
import com.dallavan.android.util.PrefsUtils;
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.health.activity.main.HealthyMainActivity;
import com.dallavan.android.ui.activity.chooseage.ChooseAgeActivity;
import com.dallavan.android.ui.activity.login.freepassword.FreePasswordActivity;
import com.dallavan.android.ui.activity.planrecharge.manycardpay.ManyCardsRechargeActivity;
import com.dallavan.android.ui.activity.productdetail.ProductCustomListActivity;
import com.dallavan.android.ui.activity.productdetail.ProductDetailActivity;
import com.dallavan.android.ui.activity.shareupdatemobile.ShareUpdateMobileActivity;
import com.dallavan.android.ui.activity.updateidcard.UpdateIDcardActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.ui.base.BaseFragment;
import com.dallavan.android.widget.permission.PermissionRequest;
import com.dallavan.android.widget.dialog.AdMainBwsjDialog;
import com.dallavan.android.widget.dialog.AdMainDialog;
import com.dallavan.android.widget.dialog.UpdateDialog;
import com.dallavan.android.widget.dialog.UpdateDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.umeng.analytics.MobclickAgent;

/**
 * Implements the presenter's view contract and the listener interfaces of the adapter, both ad
 * dialogs and the downloader, so all their callbacks reach this one instance and share its dialog
 * fields.
 */
public class HomeFragment extends BaseFragment implements HomeContract.HomeView, HomeAdapter.TabSelectListener, HomeAdapter.BannerClickListener, AdMainBwsjDialog.BwsjDismissListener, AdMainDialog.AdCloseListener, UpdateDownloader.DownloadListener {
    @BindView(R.id.home_rlv)
    RecyclerView mHomeRlv;
    @Inject
    HomeContract.HomePresenterContract<HomeContract.HomeView> presenter;

    /**
     * Set by the update button's click and read later by startDownload, once the storage
     * permission is granted.
     */
    private String downloadUrl;
    private HomeAdapter adapter;

    /**
     * Kept in a field because startDownload, reached later through the permission callback, uses
     * it to decide whether the dialog stays open and whether the dialog chain continues.
     */
    private boolean forceUpgrade;			// 是否强制安装
    /**
     * Becomes true only after the first join count answer, so onResume reloads the count only once
     * an initial load has returned.
     */
    private boolean needRefresh;			// 是否需要刷新参与人数
    /**
     * One request code is used both for the permission request and for the settings dialog shown
     * on denial.
     */
    private static final int REQUEST_STORAGE = 100;

    /**
     * Copied from the showAd argument; the value "none" skips the whole privacy and version-check
     * flow in initViews.
     */
    private String showAdType;

    private UpdateDialog upgradeDialog;		// 更新升级对话框
    private AdMainDialog adMainDialog;		// 首页及隐私权限对话框
    /**
     * Created at most once, only from markDialogShownAndShowAd, and that method runs only when
     * this field is still null.
     */
    private AdMainBwsjDialog adBwsjDialog;

    /**
     * Content for the privacy/ad dialog; built locally when the privacy text has not been
     * accepted, or replaced by presenter data in showUpdate.
     */
    private AdDialog localPrivacyAd;
    /**
     * Presenter-supplied ad data; showNextDialog checks only whether it is non-null to decide
     * whether the AdMainBwsjDialog step runs.
     */
    private AdDialog mainAdData;

    /**
     * When the permission is granted, startDownload runs using the URL saved by the update button.
     */
    private PermissionRequest.PermissionCallback permissionCallback = new PermissionRequest.PermissionCallback() {

        @Override
        public void onGranted() {
            startDownload();
        }

        @Override
        public void onDenied() {
            // On denial the user is pointed to the app's settings screen; the negative button only
            // closes the prompt, so no download starts.
            AndPermission.defaultSettingDialog(activity, REQUEST_STORAGE).setTitle("温馨提示")
                    .setMessage("您已拒绝了读写手机存储权限,这会使您无法更新,请前往设置->权限管理->允许授权")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
        }
    };

    /**
     * Reads the channel value from the manifest meta-data and sends it to the presenter's version
     * check, together with the device id, version name and version code.
     */
    private void reportChannel(){
        // 获取友盟渠道ID
        ApplicationInfo appInfo = null;
        try {
            appInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            presenter.checkAppVersion(appInfo.metaData.getString("UMENG_CHANNEL"), DeviceInfo.getDeviceId(), PhoneUtils.getVersionName(activity), PhoneUtils.getVersionCode(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkStoragePermission(){
        // Asks for the storage permission group; permissionCallback either starts the download or
        // shows the settings prompt.
        new PermissionRequest(this,permissionCallback,REQUEST_STORAGE,new String[][]{Permission.STORAGE}).setTag("normal").request();
    }

    private void initList() {
        // The adapter starts empty; rows are added later by showBanners and showProducts.
        List<Product> products = new ArrayList<>();
        adapter = new HomeAdapter(products);
        adapter.setTabSelectListener(this);
        adapter.setBannerClickListener(this);
        mHomeRlv.setLayoutManager(new LinearLayoutManager(activity));
        // The RecyclerView's own size does not depend on its content, so data changes need not
        // trigger a relayout of the list itself.
        mHomeRlv.setHasFixedSize(true);
        mHomeRlv.setAdapter(adapter);
        mHomeRlv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatch depends on the row's view type; types other than the four handled below
                // ignore the click.
                int itemType = adapter.getItemViewType(position);
                Product product = (Product) adapter.getItem(position);
                // Guards positions with no data item behind them, so such clicks are dropped.
                if (product == null) {
                    return;
                }
                // 11: 互助产品, 12: 会员服务, 9: 优选, 13: 定制
                if (itemType == 11) {
                    // Mutual-aid rows open even with an empty URL when goType is 0, because
                    // handleProductClick then opens the native page and never reads the URL; the
                    // other two row kinds need a URL in every case. productID must be a numeric
                    // string, or Integer.valueOf throws.
                    if (!TextUtils.isEmpty(product.getMainBean().getTargetUrl()) || product.getMainBean().getGoType() == 0) {
                        handleProductClick(product.getMainBean().getGoType(), product.getMainBean().getTargetUrl(), Integer.valueOf(product.getMainBean().getProductID()));
                    }
                } else if (itemType == 12) {
                    if (!TextUtils.isEmpty(product.getExtraBean().getTargetUrl())) {
                        handleProductClick(product.getExtraBean().getGoType(), product.getExtraBean().getTargetUrl(),Integer.valueOf(product.getExtraBean().getProductID()));
                    }
                } else if (itemType == 9) {
                    if (!TextUtils.isEmpty(product.getSpecialBean().getTargetUrl())) {
                        handleProductClick(product.getSpecialBean().getGoType(), product.getSpecialBean().getTargetUrl(),Integer.valueOf(product.getSpecialBean().getProductID()));
                    }
                } else if (itemType == 13) {
                    // Custom rows ignore their bean and always open the custom product list.
                    openProductCustomList();
                }
            }
        });
        mHomeRlv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the participant-total area in the header reacts: it opens the blockchain
                // publicity page in the web view and records an event.
                if (view.getId() == R.id.home_item_header_total_people_ll) {
                    Intent intent = new Intent(activity, WebViewClientActivity.class);
                    intent.putExtra("title", "区块链公示");
                    intent.putExtra("url", AppConfig.BLOCKCHAIN_URL);
                    startActivity(intent);
                    presenter.recordEvent("ztb_click_home_blockchain");
                }
            }
        });
    }
	
	/**
	 * Arguments are attached only when title is non-null, so a null title also drops showAd;
	 * showAdType then stays null, which is not "none", and initViews runs the dialog flow.
	 */
	public static HomeFragment newInstance(String title, String showAd) {
        HomeFragment productFragment = new HomeFragment();
		Bundle args = new Bundle();
        if (title != null) {
            args.putString("fragment_tag", title);
            args.putString("showAd", showAd);
            productFragment.setArguments(args);
        }
		return productFragment;
	}

    private void markDialogShownAndShowAd() {
        // The flag is written before the dialog is shown, so showNextDialog skips this dialog on
        // later launches even if it is closed without any action.
        PrefsUtils.putPreference(activity, "showDialog2", true);
        adBwsjDialog = new AdMainBwsjDialog();
        adBwsjDialog.setListener(this);
        adBwsjDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        // commitAllowingStateLoss lets the dialog be added even after the host state was saved; in
        // that case the add can be lost on restore.
        getFragmentManager().beginTransaction().add(adBwsjDialog, "adBwsjDialog").commitAllowingStateLoss();
    }
    
    private void openCardsPage() {
    	Intent intent = new Intent(activity, WebViewClientActivity.class);
    	// Reached from the "card" action in onMessageEvent; this opens a different page from the
    	// top-up link used by tab 0.
    	intent.putExtra("url", ApiUrls.getWxBaseUrl() + "card/cards");
    	startActivity(intent);
    }

	private void openMorningCheckin() {
		Intent intent = new Intent(activity, WebViewClientActivity.class);
		intent.putExtra("title", "早起打卡");
		intent.putExtra("url", AppConfig.PAYMENT_DDK_URL);
		startActivity(intent);
	}

    private void openHealthConsult() {
        Intent intent = new Intent(activity, WebViewClientActivity.class);
        intent.putExtra("title", "健康咨询");
        intent.putExtra("url", AppConfig.PENGUIN_DOCTOR_URL);
        startActivity(intent);
    }

    private void openHealthyMain(){
        Intent intent = new Intent(activity, HealthyMainActivity.class);
        startActivity(intent);
    }
    
    private void openManyCardsRecharge() {
    	startActivity(new Intent(activity, ManyCardsRechargeActivity.class));
    }
    
	private void openMoreServices(int productId) {
		Intent intent = new Intent(activity, WebViewClientActivity.class);
		intent.putExtra("title", "更多服务");
		intent.putExtra("url", AppConfig.PRODUCT_VIEW_URL + productId);
		startActivity(intent);
	}

    /**
     * Shows the privacy/ad dialog only when content exists and none has been created yet.
     * adMainDialog is never reset, so this dialog appears at most once per fragment instance.
     */
    private void showAdDialog() {
        // 需要判断是否需要的确认过
		if (localPrivacyAd != null && adMainDialog == null) {
			AdDialog.ExtraBean extra = localPrivacyAd.getExtra();
			boolean showAd = true;
			if (extra != null) {
				String uniqueId = extra.getUniqueId();
				if (!TextUtils.isEmpty(uniqueId)) {
					// Acceptance is looked up under "home_" plus the unique id; for the locally
					// built privacy dialog the key is "home_localPrivacyDialog", the same key
					// initViews checks. An extra with no unique id is shown every time.
					showAd = !(boolean) PrefsUtils.getPreference(activity, "home_" + uniqueId, false);
				}
			}
			if (showAd) {
				adMainDialog = new AdMainDialog();
				// Passes in whether the presenter currently reports no user.
				adMainDialog.setFreePasswordRequired(presenter.isUserEmpty());
				adMainDialog.setListener(this);
				adMainDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
				Bundle args = new Bundle();
				// The dialog receives its content as a serialized argument rather than through a
				// setter.
				args.putSerializable("adDialog", localPrivacyAd);
				adMainDialog.setArguments(args);
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.add(adMainDialog, "adMainDialog");
				ft.commitAllowingStateLoss();
			}
		}
    }

    /**
     * 检测认证,打开分享有礼页
     */
    private void checkVerifyAndOpenInvite() {
        // The checks run in order, mobile first and then ID card; only a user who passes both
        // reaches the invite web page.
        if (presenter.isMobileUnverified()) {
            onToast("您还未认证手机，请先认证手机");
            Intent intent = new Intent(activity, ShareUpdateMobileActivity.class);
            startActivity(intent);
        } else if (presenter.isIdCardUnverified()) {
            onToast("请先认证身份证");
            Intent updateIdCardIntent = new Intent(activity, UpdateIDcardActivity.class);
            startActivity(updateIdCardIntent);
        } else {
            Intent intent = new Intent(activity, WebViewClientActivity.class);
            intent.putExtra("title", "邀请有礼");
            intent.putExtra("url", AppConfig.USER_SHARE_URL);
            startActivity(intent);
        }
    }


    private void refreshHomeData() {
        // Rows and footer are cleared first so a repeated refresh, such as a type 8 event, does
        // not add them twice.
        adapter.setNewData(new ArrayList<Product>());
        adapter.removeAllFooterView();
        presenter.loadBanners();
        presenter.loadJoinNum();
        presenter.loadProducts();
    }

	/**
	 * Picks the step after the upgrade dialog. When showDialog2 is already true, or there is no ad
	 * data, or the ad dialog already exists, it goes straight to the privacy/ad dialog. Otherwise
	 * it shows AdMainBwsjDialog and leaves the privacy/ad dialog to that dialog's dismiss
	 * callback. Example: first launch with ad data gives ad dialog → dismiss → showAdDialog.
	 */
	private void showNextDialog() {
        boolean showDialog2 = (boolean) PrefsUtils.getPreference(activity, "showDialog2", false);
        if (showDialog2) {
            showAdDialog();
        } else if ((mainAdData != null) && (adBwsjDialog == null)) {
			markDialogShownAndShowAd();
        } else {
            showAdDialog();
        }
    }

    @Override
    public void admainbwsjdismiss() {
        // Continues the dialog chain once AdMainBwsjDialog closes.
        showAdDialog();
    }

    @Override
    public void onBannerClicked(String sourceText) {
        presenter.recordEvent(sourceText);
    }

    @Override
    public void onTabSelected(int tabModuleType) {
        // Tab numbers 0 to 5 each have a branch; other values do nothing. With no user, tabs 0, 2
        // and 3 send FreePasswordActivity an action string, and "card", "sharefriend" and
        // "healthconsult" each match a case in onMessageEvent.
        if(tabModuleType==0){
            // 立即充值
            presenter.recordEvent("ztb_click_home_card");
            if (presenter.isUserEmpty()) {
               Intent intent = new Intent(activity, FreePasswordActivity.class);
               intent.putExtra("action","card");
               startActivity(intent);
            } else {
                // 打开充值
                Intent intent = new Intent(activity, WebViewClientActivity.class);
                intent.putExtra("title","充值续费");
                intent.putExtra("url", ApiUrls.getShortLinkUrl());
                startActivity(intent);
            }
        }else if(tabModuleType==1){
            // 公示
            presenter.recordEvent("ztb_click_home_donation");
            Intent intent = new Intent(activity, WebViewClientActivity.class);
            intent.putExtra("title", "公示");
            intent.putExtra("url", AppConfig.DONATION_URL);
            startActivity(intent);
        }else if(tabModuleType==2){
            // 邀请有礼
            presenter.recordEvent("ztb_click_home_share");
            if (presenter.isUserEmpty()) {
                Intent intent = new Intent(activity, FreePasswordActivity.class);
                intent.putExtra("action","sharefriend");
                startActivity(intent);
            } else {
                checkVerifyAndOpenInvite();
            }
        }else if(tabModuleType==3){
            // 健康咨询

            presenter.recordEvent("ztb_click_home_healthcare");

            if (presenter.isUserEmpty()) {
                Intent intent = new Intent(activity, FreePasswordActivity.class);
                intent.putExtra("action","healthconsult");
                startActivity(intent);
            } else {
                openHealthConsult();
            }
        }else if(tabModuleType==4){
            // 扶农助农
            presenter.recordEvent("ztb_click_home_funongzhunong");
            Intent intent = new Intent(activity, WebViewClientActivity.class);
            intent.putExtra("title", "扶农助农");
            intent.putExtra("url", AppConfig.getFarmAidUrl());
            startActivity(intent);
        }else if(tabModuleType==5){
            presenter.recordEvent("ztb_click_home_docFM");
            openHealthyMain();
        }
    }

    @Override
    public void showBanners(List<ProductBannerData.BannersBean> bannersBeans) {
        // Banners go in at index 0, so the header stays first whether it arrives before or after
        // the product rows; a null or empty list adds no header.
        if (bannersBeans != null && !bannersBeans.isEmpty()) {
            adapter.addData(0, new Product(Product.PRODUCTHEADER, bannersBeans));
        }
    }

    @Override
    public void showProducts(TProduct bean) {
        if (bean != null) {
            // Rows are added in a fixed order: horizontal strip, special picks, main products,
            // divider, extras, divider, bottom row. The special, main and extra lists must be
            // non-null and the custom list non-empty, because they are iterated or their first
            // entry is read.
            adapter.addData(new Product(Product.PRODUCTHRIZONTALRLV));
            adapter.addData(new Product(Product.PRODUCTTITLE, "为您优选"));
            for (TProduct.SpecialBean specialBean : bean.getSpecial()) {
                adapter.addData(new Product(Product.PRODUCTCENTER, specialBean));
            }

            adapter.addData(new Product(Product.PRODUCTTITLE, "加入互助"));
            for (TProduct.MainBean mainBean : bean.getMain()) {
                adapter.addData(new Product(Product.PRODUCTLIST1, mainBean));
            }

            adapter.addData(new Product(Product.PRODUCTDIVIDER));

            adapter.addData(new Product(Product.PRODUCTTITLE, "会员专享服务"));
            for (TProduct.ExtraBean extraBean : bean.getExtra()) {
                adapter.addData(new Product(Product.PRODUCTLIST2, extraBean));
            }

            adapter.addData(new Product(Product.PRODUCTDIVIDER));

            // Only the first custom entry becomes the bottom row.
            adapter.addData(new Product(Product.PRODUCTBOTTOM, bean.getCustome().get(0)));

            // 添加尾布局
            View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.rlv_home_footer, null);
            // One footer is added per showProducts call; refreshHomeData removes it before the
            // next load.
            adapter.addFooterView(footerView);

            // 更新头部累计人数，金额
            if ((bean.getDescNumber() != null)
                    && !TextUtils.isEmpty(bean.getDescNumber().getDonationTotalMoney())
                    && !TextUtils.isEmpty(bean.getDescNumber().getDonationTotalNum())) {
                // Stats are updated only when both the money and the count strings are present.
                adapter.setDonationStats(bean.getDescNumber().getDonationTotalMoney(), bean.getDescNumber().getDonationTotalNum());
            }
        }
    }

    @Override
    public void openChooseAge(int pendingCount) {
        startActivity(new Intent(activity, ChooseAgeActivity.class));
    }

    public void checkUpgrade(Apk info, Context context) {
        // Without an upgrade, the chain goes straight to the next dialog.
        if (info.isUpgrade()) {

            showUpgradeDialog(info.isForceUpgrade(), info.getMsg(), info.getLink(), context);
        } else {
			showNextDialog();
        }
    }

    private void showUpgradeDialog(final boolean force, String content, final String url, Context context) {
        forceUpgrade = force;
        upgradeDialog = new UpdateDialog(context, R.style.dialog_style);
        upgradeDialog.setContent(content);
        // A forced dialog cannot be cancelled by back or by an outside touch, and its cancel icon
        // is hidden below.
        upgradeDialog.setCancelable(!force);

        upgradeDialog.findViewById(R.id.update_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is saved here because the permission callback has no other way to reach
                // it.
                downloadUrl = url;
                checkStoragePermission();
            }
        });
        ImageView cancelIv = (ImageView) upgradeDialog.findViewById(R.id.update_cancle_iv);
        if (force) {
            //隐藏取消按钮,强制更新
            cancelIv.setVisibility(View.GONE);
        } else {
            cancelIv.setVisibility(View.VISIBLE);
            cancelIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //取消更新
                    if (!force) {
                        if (upgradeDialog != null && upgradeDialog.isShowing()) {
                            upgradeDialog.dismiss();
                        }
						// Cancelling an optional update moves on to the next dialog.
						showNextDialog();
                    }
                }
            });
        }
        // The dialog is shown only while the host activity exists and is not finishing.
        if (upgradeDialog != null && activity != null && !activity.isFinishing()) {
            upgradeDialog.show();
        }
    }

    private void startDownload() {
        // A non-forced update closes its dialog and moves the chain on at once while the file
        // downloads; a forced one keeps the dialog open to show progress.
        if (!forceUpgrade) {
            if (upgradeDialog != null && upgradeDialog.isShowing()) {
                upgradeDialog.dismiss();
            }
			showNextDialog();
        }
        // The flag stops a second tap from starting a parallel download; onFinished clears it.
        if (!downloading) {
            downloading = true;
            onToast("开始下载，请稍等");
            if (upgradeDialog != null) {
                // Resets the progress bar before a new download starts.
                upgradeDialog.updateProgress(0);
            }
            UpdateDownloader.getInstance().setContext(getContext()).setListener(this).download(downloadUrl, "jiahe", "jiahe.apk");
        }
    }

    /**
     * Set in startDownload and cleared in onFinished.
     */
    public boolean downloading = false;

    @Override
    public void initViews() {
        // EventBus throws when an already registered subscriber registers again, so this check
        // allows initViews to run more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            showAdType = getArguments().getString("showAd");
        }

        initList();
        // initList must run first, because refreshHomeData works on the adapter it creates.
        refreshHomeData();

        // Unless showAd is "none", a user who has accepted the privacy text gets the channel
        // report and version check; anyone else first sees a locally built privacy dialog.
        if (!"none".equals(showAdType)) {
			boolean hasConfirmed = (boolean) PrefsUtils.getPreference(activity, "home_localPrivacyDialog", false);
			if (hasConfirmed) {
				//先更新渠道号
				reportChannel();
			} else {
				// The uniqueId "localPrivacyDialog" ties acceptance to the preference key checked
				// just above.
				localPrivacyAd = new AdDialog();
				localPrivacyAd.setTypeX(0);
				AdDialog.ExtraBean localPrivacyExtra = new AdDialog.ExtraBean();
				localPrivacyExtra.setUniqueId("localPrivacyDialog");
				localPrivacyExtra.setContent("感谢您信任并使用嘉禾的服务。依据最新法律要求,我们更新了用户协议、隐私政策。请您仔细阅读,并确认了解我们对您个人信息的处理规则。\n\n如您已阅读并同意《示例社用户服务协议及隐私政策》,请点击“同意”按钮开始使用我们的产品和服务,我们尽全力保护您的个人信息安全。");
				localPrivacyExtra.setUrl("https://wx.jiahe.example/product/prodDocViewer?id=377");
				localPrivacyExtra.setText("同意");
				localPrivacyAd.setExtra(localPrivacyExtra);
				showAdDialog();
			}
        }
    }

    @Override
    public void showJoinNum(String joinNum) {
        // Set even when the value is empty, so later resumes still reload the count.
        needRefresh = true;
        if (!TextUtils.isEmpty(joinNum)) {
            // An empty count leaves the header value unchanged.
            adapter.setTotalPeople(joinNum);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void initInjector() {
        // Injection must come first, because attachView is called on the injected presenter.
        getActivityComponent().injectHomeFragment(this);
        presenter.attachView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

	@Override
	public void showUpdate(Apk apk, AdDialog localPrivacyDialog, AdDialog adMainDialog) {
		// Without version info nothing is stored and no dialog is shown; otherwise both dialog
		// data sets are kept for the later steps that checkUpgrade starts.
		if (apk == null) {
			return;
		}
		// This replaces any locally built privacy data, but if the privacy/ad dialog already
		// exists it will not be shown again.
		localPrivacyAd = localPrivacyDialog;
		mainAdData = adMainDialog;
		checkUpgrade(apk, activity);
	}


    public void openProductCustomList() {
        presenter.recordEvent("ztb_click_help_productlist_jgdz");
        startActivity(new Intent(activity, ProductCustomListActivity.class));
    }

    @Override
    public void onProgress(float progress) {
        // Progress reports are ignored when no upgrade dialog was created.
        if (upgradeDialog != null) {
            upgradeDialog.updateProgress(progress);
        }
    }

    @Override
    public void onFinished(String path) {
        // The flag is cleared before the context check, so a download that ends after the fragment
        // detached does not block a later one.
        downloading = false;
        if (getContext() == null) {
            return;
        }
        // An empty path produces no install intent.
        if (!TextUtils.isEmpty(path)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            File apkFile = new File(path);
            Uri uri;
            //兼容Android7.0的方法
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(getContext(),
                        "com.dallavan.android.fileprovider", apkFile);
            } else {
                uri = Uri.fromFile(apkFile);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter, then dismisses any dialog still showing so that no window
        // outlives the fragment.
        presenter.detachView();
        if (upgradeDialog != null && upgradeDialog.isShowing()) {
            upgradeDialog.dismiss();
        }
        if (adMainDialog != null && adMainDialog.isVisible()) {
            adMainDialog.dismiss();
        }
        if (adBwsjDialog != null && adBwsjDialog.isVisible()) {
            adBwsjDialog.dismiss();
        }
        // Unregisters without a check; registration happens in initViews.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the participant count is reloaded.
        if (!hidden) {
            presenter.loadJoinNum();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Type 8 reloads the whole list. Type 7 opens the page named by the action; other actions
        // and types are ignored.
        if (event.getType() == 8) {
            refreshHomeData();
        } else if (event.getType() == 7) {
            if (!TextUtils.isEmpty(event.getAction())) {
                switch (event.getAction()) {
                    case "ddk":
                        openMorningCheckin();
                        break;
                    case "healthconsult":
                        openHealthConsult();
                        break;
                    case "card":
                        openCardsPage();
                        break;
                    case "sharefriend":
                        checkVerifyAndOpenInvite();
                        break;
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page start and end calls must stay paired so the analytics page timing is complete.
        MobclickAgent.onPageEnd("首页");
    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onPageStart("首页");
        // Skipped until the first count has arrived, since initViews already starts that load.
        if (needRefresh) {
            // 刷新参与人数
            presenter.loadJoinNum();
        }
    }

    @Override
    public void openProductDetail(int productId) {
        // Products 1, 7 and 10 share one event and 2 has its own; other ids record none. Every id
        // then opens the native detail page.
        if(productId==1 ||productId==7||productId==10){
            presenter.recordEvent("ztb_click_home_dbyl");
        }else if(productId==2){
            presenter.recordEvent("ztb_click_home_zt2h");
        }
        //产品详情
        Intent intent = new Intent(activity, ProductDetailActivity.class);
        intent.putExtra("productID",productId);
        startActivity(intent);
    }

    public void handleProductClick(int goType, String url, int productId) {

        // goType 0 opens the native page and ignores url. goType 1 opens url in the web view and
        // records an event built from the id, for example id 5 gives "ztb_click_home_zt5h". Any
        // other value does nothing.
        if (goType == 0) {
            // 完整页
            openProductDetail(productId);
        } else if (goType == 1) {
            // 更多服务
            presenter.recordEvent("ztb_click_home_zt"+productId+"h");
            Intent intent = new Intent(activity, WebViewClientActivity.class);
            intent.putExtra("title", "更多服务");
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }

    @Override
    public void onClose() {
        presenter.loadAppPackages();
    }
}
