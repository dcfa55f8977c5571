/*
 * Shows the detail of one card. It takes a Card or a card id from the starting Intent, asks the
 * injected presenter to load the detail, and draws the reply in returnCardDetailData, where card
 * statuses decide the title, identity line, balance level, observation progress, button states and
 * extra-card list. Most clicks land in onViewClicked, which switches on the view id and opens
 * dialogs or screens built from the loaded detail, so nearly every action needs detail to be
 * non-null. EventBus messages refresh the detail or the identity line. The presenter also replies
 * through returnShowWhichDialog and returnAnnualDetail.
 */
package com.dallavan.android.ui.activity.carddetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.yanzhenjie.permission.Permission;
import com.dallavan.android.R;
import com.dallavan.android.bean.Card;
import com.dallavan.android.bean.CardDetail;
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.bean.ztbpackage.WhichDialog;
import com.dallavan.android.util.AppConfig;
import com.dallavan.android.util.AppContextUtils;
import com.dallavan.android.util.MoneyUtils;
import com.dallavan.android.util.PrefsUtils;
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.ui.activity.applymutual.ApplyMutualActivity;
import com.dallavan.android.ui.activity.bill.BillActivity;
import com.dallavan.android.ui.activity.block.BlockActivity;
import com.dallavan.android.ui.activity.fingerprint.FingerDialogAcitivty;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeActivity;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeAnnualActivity;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeFuActivity;
import com.dallavan.android.ui.activity.updatepeople.UpdatePeopleActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.ui.adpter.CardDetailRlvAdapter;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.widget.HorDashedLine;
import com.dallavan.android.widget.MutiProgress;
import com.dallavan.android.widget.MyOverScrollView;
import com.dallavan.android.widget.permission.PermissionRequest;
import com.dallavan.android.widget.dancenumber.AnimationNumView;
import com.dallavan.android.widget.dialog.AdMainBwsjDialog;
import com.dallavan.android.widget.dialog.BlackListDialog;
import com.dallavan.android.widget.dialog.CardDetailBalanceAnnualDialog;
import com.dallavan.android.widget.dialog.CardDetailBalanceDialog;
import com.dallavan.android.widget.dialog.DownloadDialog;
import com.dallavan.android.widget.dialog.FeeDialog;
import com.dallavan.android.widget.dialog.LeibaoxianDialog;
import com.dallavan.android.widget.dialog.WebViewDialog;
import com.dallavan.android.widget.viewrecycler.SpacesItemDecoration;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardDetailActivity extends BaseActivity implements CardDetailContract.CardDetailView, CardDetailRlvAdapter.CardDetailClickListener, AdMainBwsjDialog.BwsjDismissListener {


    /**
     * Filled by the activity component in initInjector and null before that call, so nothing may
     * use it earlier.
     */
    @Inject
    CardDetailContract.CardDetailPresenter<CardDetailContract.CardDetailView> presenter;
    @BindView(R.id.carddetail_title_name_tv)
    TextView mCarddetailTitleNameTv;
    @BindView(R.id.carddetail_title_tv)
    TextView mCarddetailTitleTv;
    @BindView(R.id.carddetail_title_view)
    View mCarddetailTitleView;
    @BindView(R.id.carddetail_time_name_tv)
    TextView mCarddetailTimeNameTv;
    @BindView(R.id.carddetail_time_tv)
    TextView mCarddetailTimeTv;
    @BindView(R.id.carddetail_time_view)
    View mCarddetailTimeView;
    @BindView(R.id.carddetail_join_name_tv)
    TextView mCarddetailJoinNameTv;
    @BindView(R.id.carddetail_join_tv)
    TextView mCarddetailJoinTv;
    @BindView(R.id.carddetail_join_view)
    View mCarddetailJoinView;
    @BindView(R.id.find_header_watch_more_btn)
    Button mFindHeaderWatchMoreBtn;
    @BindView(R.id.carddetail_null_tv)
    TextView mCarddetailNullTv;
    @BindView(R.id.carddetail_maxmoney_tv)
    AnimationNumView mCarddetailMaxmoneyTv;
    @BindView(R.id.carddetail_maxmoney_view)
    View mCarddetailMaxmoneyView;
    @BindView(R.id.carddetail_yuer_tv)
    TextView mCarddetailYuerTv;
    @BindView(R.id.carddetail_money_tv)
    TextView mCarddetailMoneyTv;
    @BindView(R.id.carddetail_balance_status_iv)
    ImageView mCarddetailBalanceStatusIv;
    @BindView(R.id.carddetail_balance_status_tv)
    TextView mCardBalanceStatusTv;
    @BindView(R.id.carddetail_balance_promty_iv)
    ImageView mCarddetailBalancePromtyIv;
    @BindView(R.id.carddetail_balance_ll)
    LinearLayout mCarddetailBalanceLl;
    @BindView(R.id.carddetail_recharge_btn)
    Button mCardRechargeBtn;
    @BindView(R.id.carddetail_dashline)
    HorDashedLine mCarddetailDashline;
    @BindView(R.id.carddetail_status_tv)
    TextView mCarddetailStatusTv;
    @BindView(R.id.carddetail_status_watchday_tv)
    TextView mCarddetailStatusWatchdayTv;
    @BindView(R.id.carddetail_status_rl)
    RelativeLayout mCarddetailStatusRl;
    @BindView(R.id.carddetail_tianqian_tv)
    TextView mCarddetailTianqianTv;
    @BindView(R.id.carddetail_tian_tv)
    TextView mCarddetailTianTv;
    @BindView(R.id.carddetail_tian_ll)
    LinearLayout mCarddetailTianLl;
    @BindView(R.id.carddetail_progress)
    MutiProgress mCarddetailProgress;
    @BindView(R.id.carddetail_tian_1tv)
    TextView mCarddetailTian1tv;
    @BindView(R.id.carddetail_productdays_tv)
    TextView mCarddetailProductdaysTv;
    @BindView(R.id.carddetail_mid_rl)
    RelativeLayout mCarddetailMidRl;
    @BindView(R.id.carddetail_sl)
    MyOverScrollView mCarddetailSl;
    @BindView(R.id.toolbar_shadow)
    View mToolbarShadow;
    @BindView(R.id.carddetail_join_ll)
    LinearLayout mCarddetailJoinLl;
    @BindView(R.id.carddetail_join_iv)
    ImageView mCarddetailJoinIv;
    @BindView(R.id.my_bill_btn)
    Button mMyBillBtn;
    @BindView(R.id.help_count_btn)
    Button mHelpCountBtn;
    @BindView(R.id.carddetail_group1_tv)
    TextView mCarddetailGroup1Tv;
    @BindView(R.id.carddetail_group2_tv)
    TextView mCarddetailGroup2Tv;
    @BindView(R.id.carddetail_group3_tv)
    TextView mCarddetailGroup3Tv;
    @BindView(R.id.carddetail_huzhu_btn)
    Button mCarddetailHuzhuBtn;
    @BindView(R.id.carddetail_recharge_big_btn)
    Button mCarddetailRechargeBtn;
    @BindView(R.id.carddetail_prompt_tv)
    ImageView mCarddetailPromptTv;
    @BindView(R.id.carddetail_rlv)
    RecyclerView mCarddetailRlv;
    @BindView(R.id.carddetail_moreservice_ll)
    LinearLayout mCarddetailMoreserviceLl;
    @BindView(R.id.carddetail_gobwsj_iv)
    ImageView mCarddetailGobwsjIv;
    @BindView(R.id.carddetail_maxmoney_dec_tv)
    TextView mCarddetailMaxmoneyDecTv;

    /**
     * Rebuilt on each returnCardDetailData call that has both detail and card, and handed to a new
     * adapter as the extra-card list.
     */
    private ArrayList<Card> cards;

    /**
     * Set from the "card" extra, or, when that extra is absent, from the first loaded detail. The
     * branches read status, product id and attached cards from this object, while detail.getCard()
     * holds the copy that was last loaded.
     */
    private Card card;
    /**
     * Null until the presenter first returns data. Most handlers check it before reading, so a
     * click made before loading does nothing.
     */
    private CardDetail detail;
    /**
     * Replaced by a fresh adapter on every load that shows extra cards.
     */
    private CardDetailRlvAdapter adapter;
    /**
     * Starts false, which matches the masked number that the first load shows; the join icon click
     * flips it.
     */
    boolean idCardVisible;//当前身份证是否可见

    //下载分组跳转的位置
    private int downloadIndex = 0;


    /**
     * The permission result comes back here. onGranted opens the download dialog for whatever
     * downloadIndex held when the request was made, so each caller sets downloadIndex before
     * requesting.
     */
    private PermissionRequest.PermissionCallback downloadCallback = new PermissionRequest.PermissionCallback() {
        @Override
        public void onGranted() {
            openDownloadDialog(downloadIndex);
        }

        @Override
        public void onDenied() {
            Toast.makeText(CardDetailActivity.this, "下载文件需要允许权限", Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * The request code 100 and the tag are handed to PermissionRequest; the outcome comes back
     * through downloadCallback.
     */
    private void requestStoragePermission() {
        new PermissionRequest(this, downloadCallback, 100, new String[][]{Permission.STORAGE}).setTag("normal").request();
    }

    @Override
    public void initInjector() {
        // Injection has to come first, because attachView is called on the presenter field that
        // injection fills.
        getActivityComponent().injectCardDetailActivity(this);
        presenter.attachView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_carddetail;
    }

    @Override
    public void initViews() {
        // EventBus throws when the same subscriber registers twice, so the check lets initViews
        // run again without failing. onDestroy holds the matching unregister call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // getSerializableExtra gives null when the extra is missing, and that null selects the
        // cardID path below.
        card = (Card) getIntent().getSerializableExtra("card");
        if (card != null) {
            presenter.loadCardDetail(card.getID());
            // The reply comes back through returnShowWhichDialog.
            presenter.showWhichDialog(card);
        } else {
            // Web starters pass only "cardID"; the card then comes with the detail.
            presenter.loadCardDetail(getIntent().getStringExtra("cardID"));
        }
    }

    /**
     * carddetailClickType comes from the list adapter. Type 0 opens the info dialog, types 1 and 2
     * open recharge screens with a PlanRechargeNeed built from the tapped card, and other values
     * do nothing. The card parameter hides the field of the same name, so every read in this
     * method uses the tapped entry.
     */
    @Override
    public void onCardDetailClick(int carddetailClickType, Card card) {

        switch (carddetailClickType) {
            case 0:
                DialogFragment leibaoxianDialog = new LeibaoxianDialog();
                leibaoxianDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(leibaoxianDialog,
                        "leibaoxianDialog");
                // commitAllowingStateLoss adds the dialog even after the activity state has been
                // saved, where commit would throw; a dialog added that way is not restored with
                // the state.
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case 1:
                // Case 1 skips silently when the adapter passes no card.
                if (card != null) {
                    Intent intent = new Intent(CardDetailActivity.this, PlanRechargeFuActivity.class);
                    PlanRechargeNeed planRechargeNeed = new PlanRechargeNeed();
                    planRechargeNeed.setName(card.getPeopleName());
                    planRechargeNeed.setBaseMoney(card.getProductBaseMoney());
                    // The type string tells the next screen which recharge flow this is; case 2
                    // sends card_annual_recharge instead.
                    planRechargeNeed.setType("yczl_recharge");
                    planRechargeNeed.setIdCard(card.getIdCard());
                    planRechargeNeed.setCardID(card.getID());
                    planRechargeNeed.setProductType(card.getProductType());
                    planRechargeNeed.setID(card.getPeopleID());
                    planRechargeNeed.setProductID(card.getProductID());
                    planRechargeNeed.setSologan(card.getProductSologan());
                    intent.putExtra("planRechargeNeed", planRechargeNeed);
                    startActivity(intent);
                }
                break;
            case 2:
                Intent annualIntent = new Intent(CardDetailActivity.this, PlanRechargeAnnualActivity.class);
                PlanRechargeNeed annualNeed = new PlanRechargeNeed();
                annualNeed.setName(card.getPeopleName());
                annualNeed.setBaseMoney(card.getProductBaseMoney());
                annualNeed.setType("card_annual_recharge");
                annualNeed.setIdCard(card.getIdCard());
                annualNeed.setCardID(card.getID());
                annualNeed.setID(card.getPeopleID());
                annualNeed.setProductType(card.getProductType());
                annualNeed.setProductID(card.getProductID());
                annualNeed.setSologan(card.getProductSologan());
                annualIntent.putExtra("planRechargeNeed", annualNeed);
                startActivity(annualIntent);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached and the subscriber unregistered before the base teardown.
        // After unregister EventBus delivers no more events to this activity, which pairs with the
        // register in initViews.
        presenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Called by AdMainBwsjDialog when it closes, through the listener set in showAdMainBwsjDialog.
     * It reads card.getPeopleID, so card must already be set.
     */
    @Override
    public void admainbwsjdismiss() {
        openRealNameOrCard(card.getPeopleID());
    }

    /**
     * ThreadMode.MAIN makes this run on the main thread, so it may touch views. Code 20 puts
     * event.getData() after the name in the identity line; codes 28, 36 and 7 reload the current
     * card; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        if (event.getCode() == 20) {
            if (detail != null && detail.getCard() != null) {
                mCarddetailJoinTv.setText(String.format("%s/%s", detail.getCard().getPeopleName(), event.getData()));
                // A disabled row no longer performs clicks, so the update listener set on it in
                // returnCardDetailData stops firing.
                mCarddetailJoinLl.setEnabled(false);
            }
        } else if (event.getCode() == 28) {
            if (card != null) {
                // The reload uses card.getID(). After a cardID start, card is filled from the
                // first detail, so these reloads work there only once that detail has arrived.
                presenter.loadCardDetail(card.getID());
            }
        } else if (event.getCode() == 36) {
            if (card != null) {
                presenter.loadCardDetail(card.getID());
            }
        } else if (event.getCode() == 7) {
            if (card != null) {
                presenter.loadCardDetail(card.getID());
            }
        }
    }

    /**
     * Analytics page tracking. The page end here pairs with the page start in onResume, and both
     * must use the same page name.
     */
    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("凭证详情");
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("凭证详情");
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    /**
     * All seventeen ids listed here arrive through the binder's debouncing listeners, and the
     * switch on the view id picks the action. Two of the labels are later given their own
     * listeners in returnCardDetailData.
     */
    @OnClick({R.id.carddetail_group1_download_tv, R.id.find_header_watch_more_btn, R.id.help_count_btn, R.id.carddetail_join_iv, R.id.my_bill_btn, R.id.carddetail_group1_ll
            , R.id.carddetail_group2_download_tv, R.id.carddetail_group2_ll, R.id.carddetail_group3_download_tv, R.id.carddetail_group3_ll, R.id.carddetail_huzhu_btn, R.id.carddetail_recharge_big_btn
            , R.id.carddetail_prompt_tv, R.id.carddetail_tianqian_tv, R.id.carddetail_tian_tv, R.id.carddetail_balance_promty_iv, R.id.carddetail_recharge_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.carddetail_balance_promty_iv:
                // A positive annual amount shows the annual balance dialog, otherwise the plain
                // one. Before detail loads the plain branch runs, and showBalanceDialog itself
                // returns without showing anything.
                if (detail != null && detail.getCard() != null && detail.getCard().getProductAnnualMoney() > 0) {
                    showBalanceAnnualDialog();
                } else {
                    showBalanceDialog();
                }
                break;
            case R.id.carddetail_recharge_btn:
                if (detail == null) {
                    break;
                }
                // Status 15 goes to the identity update screen. Otherwise a true isActPop opens
                // the blocked dialog instead of the recharge flow.
                if (detail.getCard().getStatus() == 15) {
                    openUpdatePeople();
                } else if (card.isActPop()) {
                    openBlackListDialog();
                } else {
                    openPlanRecharge();
                }
                break;
            case R.id.carddetail_huzhu_btn:
                startActivity(new Intent(CardDetailActivity.this, ApplyMutualActivity.class));
                break;
            case R.id.carddetail_recharge_big_btn:
                if (detail == null) {
                    break;
                }
                if (detail.getCard().getStatus() == 15) {
                    openUpdatePeople();
                    break;
                }
                // For products 1, 7 and 10, a bdbwsj card at status 2 leads to recharge. Otherwise
                // a card at status 2 goes to openRealNameOrCard and any other status recharges.
                // All other products recharge.
                if (card != null && card.getProductID() == 1 || card.getProductID() == 7 || card.getProductID() == 10) {
                    if (card.getBdbwsjCard() != null && card.getBdbwsjCard().getStatus() == 2) {
                        openPlanRecharge();
                    } else {
                        if (card.getStatus() == 2) {
                            openRealNameOrCard(card.getPeopleID());
                        } else {
                            openPlanRecharge();
                        }
                    }
                } else {
                    openPlanRecharge();
                }


                break;
            case R.id.carddetail_tianqian_tv:
                // The three watching labels share this path: the description from the watching
                // data is appended to the document-viewer base URL by showWatchingDetail.
                if (detail != null && detail.getCard().getWatchingData() != null) {
                    showWatchingDetail(detail.getCard().getWatchingData().getDesc());
                }
                break;
            case R.id.carddetail_tian_tv:
                if (detail != null && detail.getCard().getWatchingData() != null) {
                    showWatchingDetail(detail.getCard().getWatchingData().getDesc());
                }
                break;
            case R.id.carddetail_prompt_tv:
                if (detail != null && detail.getCard().getWatchingData() != null) {
                    showWatchingDetail(detail.getCard().getWatchingData().getDesc());
                }
                break;
            case R.id.carddetail_group1_ll:
                openGroup1Detail();
                break;
            case R.id.carddetail_group1_download_tv:
                // downloadIndex is set before the request because the permission callback reads it
                // later. The values 0, 1 and 2 match the entries of detail.getGroup1().getData().
                downloadIndex = 0;
                requestStoragePermission();
                break;
            case R.id.carddetail_group2_ll:
                openGroup2Detail();
                break;
            case R.id.carddetail_group2_download_tv:
                downloadIndex = 1;
                requestStoragePermission();
                break;
            case R.id.carddetail_group3_ll:
                openGroup3Detail();
                break;
            case R.id.carddetail_group3_download_tv:
                downloadIndex = 2;
                requestStoragePermission();
                break;
            case R.id.find_header_watch_more_btn:
                // The nextDay preference defaults to the text "null" when it is absent. diffTime
                // is the current time minus that moment, so a positive value means the moment has
                // passed and the fingerprint screen opens; otherwise BlockActivity opens. How a
                // missing or malformed value parses is decided by
                // AppContextUtils.parseDateToMillis.
                String nextDay = (String) PrefsUtils.getPreference(getContext(), "nextDay", "null");
                long diffTime = System.currentTimeMillis() - AppContextUtils.parseDateToMillis(nextDay);
                if (diffTime > 0) {
                    Intent intent = new Intent(CardDetailActivity.this, FingerDialogAcitivty.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(CardDetailActivity.this, BlockActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.my_bill_btn:
                openBill();
                break;
            case R.id.carddetail_join_iv:

                // idCardVisible holds the state before this click. When the number is visible, the
                // masked number and the invisible icon are shown; otherwise the full number is
                // shown. The flag is flipped afterwards. This path reads detail directly, so it
                // relies on detail being loaded.
                if (idCardVisible) {
                    mCarddetailJoinIv.setImageDrawable(getResources().getDrawable(R.mipmap.invisible));
                    mCarddetailJoinTv.setText(String.format("%s/%s", detail.getCard().getPeopleName(), maskIdCard(detail.getCard().getIdCard())));
                } else {
                    mCarddetailJoinIv.setImageDrawable(getResources().getDrawable(R.mipmap.visible));
                    mCarddetailJoinTv.setText(String.format("%s/%s", detail.getCard().getPeopleName(), detail.getCard().getIdCard()));
                }

                idCardVisible = !idCardVisible;
                break;
            case R.id.help_count_btn:
                openHelpRecords();
                break;
        }
    }

    /**
     * 模糊处理会员身份证号码
     */
    private String maskIdCard(String idCard) {
        // Keeps characters 0 to 4 and everything from index 17 on, and puts twelve asterisks in
        // place of what lies between. An 18-character number keeps its first five characters and
        // its last one. StringBuffer.replace clamps an end past the length, so a 10-character
        // input becomes its first five characters plus twelve asterisks. Input shorter than five
        // characters throws StringIndexOutOfBoundsException, and null throws NullPointerException.
        StringBuffer stringBuilder = new StringBuffer(idCard);
        return stringBuilder.replace(5, 17, "************").toString();
    }

    /**
     * 打开账单页
     */
    private void openBill() {
        // Does nothing until detail loads; the bill screen receives only the card ID.
        if (detail != null) {
            Intent intent = new Intent(CardDetailActivity.this, BillActivity.class);
            intent.putExtra("cardID", detail.getCard().getID());
            startActivity(intent);
        }
    }

    /**
     * 助人记录
     */
    private void openHelpRecords() {
        if (detail != null) {
            Intent intent = new Intent(CardDetailActivity.this, WebViewClientActivity.class);
            intent.putExtra("title", "助人记录");
            // The card ID is appended directly to the donation-list base URL, with nothing placed
            // between them.
            intent.putExtra("url", AppConfig.CARD_DONATION_LIST_URL + detail.getCard().getID());
            startActivity(intent);
        }
    }

    /**
     * Each group row opens the extra URL of its own entry: index 0, 1 or 2 for groups 1, 2 and 3,
     * all taken from getGroup1(). A list with fewer entries than the index makes get throw
     * IndexOutOfBoundsException.
     */
    private void openGroup1Detail() {
        if (detail != null) {
            showWebViewDialog(detail.getGroup1().getData().get(0).getExtra());
        }
    }

    private void openGroup2Detail() {
        if (detail != null) {
            showWebViewDialog(detail.getGroup1().getData().get(1).getExtra());
        }
    }

    private void openGroup3Detail() {
        if (detail != null) {
            showWebViewDialog(detail.getGroup1().getData().get(2).getExtra());
        }
    }

    private void showWatchingDetail(String watchingDetail) {

        // Appends the watching description to the document-viewer base URL and opens the result in
        // the shared web view dialog.
        showWebViewDialog(AppConfig.PROD_DOC_VIEWER_URL + watchingDetail);
    }

    /**
     * 计划充值
     */
    private void openPlanRecharge() {
        // Builds the recharge request from the loaded detail. The slogan comes from the first
        // attached card found in the order bdbwsj, bdzyb, bdqjb, and falls back to the detail
        // card. Both detail and card are required, and the base money is taken from the card
        // field.
        if (detail != null && card != null) {
            Intent intent = new Intent(CardDetailActivity.this, PlanRechargeActivity.class);
            PlanRechargeNeed planRechargeNeed = new PlanRechargeNeed();
            planRechargeNeed.setName(detail.getCard().getPeopleName());
            planRechargeNeed.setType("card_recharge");
            planRechargeNeed.setIdCard(detail.getCard().getIdCard());
            planRechargeNeed.setCardID(detail.getCard().getID());
            planRechargeNeed.setID(detail.getCard().getPeopleID());
            planRechargeNeed.setProductType(detail.getCard().getProductType());
            planRechargeNeed.setProductID(detail.getCard().getProductID());
            if (card != null) {
                if (card.getBdbwsjCard() != null) {
                    planRechargeNeed.setSologan(card.getBdbwsjCard().getProductSologan());
                } else if (card.getBdzybCard() != null) {
                    planRechargeNeed.setSologan(card.getBdzybCard().getProductSologan());
                } else if (card.getBdqjbCard() != null) {
                    planRechargeNeed.setSologan(card.getBdqjbCard().getProductSologan());
                } else {
                    planRechargeNeed.setSologan(detail.getCard().getProductSologan());
                }

            }
            planRechargeNeed.setBaseMoney(card.getProductBaseMoney());
            // With statusSFZ 0 the request goes to UpdatePeopleActivity, together with the name of
            // the recharge screen as whichActivity. Otherwise the recharge screen opens directly
            // with the request.
            if (detail.getCard().getStatusSFZ() == 0) {
                Intent intent1 = new Intent(CardDetailActivity.this, UpdatePeopleActivity.class);
                intent1.putExtra("name", detail.getCard().getPeopleName());
                intent1.putExtra("peopleID", detail.getCard().getPeopleID());
                intent1.putExtra("planRechargeNeed", planRechargeNeed);
                intent1.putExtra("whichActivity", "PlanRechargeActivity");
                startActivity(intent1);
            } else {
                intent.putExtra("planRechargeNeed", planRechargeNeed);
                startActivity(intent);
            }
        }
    }

    /**
     * Uses show(), which commits normally, so calling this after the activity state has been saved
     * throws IllegalStateException.
     */
    public void openBlackListDialog() {
        DialogFragment blackListDialog = new BlackListDialog();
        blackListDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        blackListDialog.show(getSupportFragmentManager(), "blackListDialog");
    }

    /**
     * peopleID goes into the product URL after the fixed "17&peopleID=" part; for example, 42
     * gives the base followed by 17&peopleID=42. Does nothing while detail is null.
     */
    private void openRealNameOrCard(int peopleID) {
        if (detail == null) {
            return;
        }
        // With statusSFZ 0 the URL goes to UpdatePeopleActivity, naming WebViewClientActivity as
        // the next screen. Otherwise isUpPop decides between the blocked dialog and opening the
        // URL directly.
        if (detail.getCard().getStatusSFZ() == 0) {
            Intent intent1 = new Intent(CardDetailActivity.this, UpdatePeopleActivity.class);
            intent1.putExtra("name", detail.getCard().getPeopleName());
            intent1.putExtra("peopleID", detail.getCard().getPeopleID());
            String url = AppConfig.PRODUCT_VIEW_URL + "17&peopleID=" + peopleID;
            intent1.putExtra("url", url);
            intent1.putExtra("whichActivity", "WebViewClientActivity");
            startActivity(intent1);
        } else {
            if (card.isUpPop()) {
                openBlackListDialog();
            } else {
                Intent intent = new Intent(CardDetailActivity.this, WebViewClientActivity.class);
                String url = AppConfig.PRODUCT_VIEW_URL + "17&peopleID=" + peopleID;
                intent.putExtra("url", url);
                startActivity(intent);
            }
        }
    }

    /**
     * Reached from the permission callback. index picks the group entry whose Download object is
     * passed in the dialog arguments.
     */
    public void openDownloadDialog(int index) {
        if (detail == null) {
            return;
        }
        CardDetail.Group1Bean.DataBean.Download download = detail.getGroup1().getData().get(index).getDownload();
        DownloadDialog downloadDialog = new DownloadDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Download", download);
        downloadDialog.setArguments(bundle);
        // setCancelable(false) stops the back key and outside touches from closing the dialog.
        downloadDialog.setCancelable(false);
        downloadDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(downloadDialog,
                "downloadDialog");

        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Unlike openPlanRecharge, this passes only the name and peopleID, with no request or next
     * screen.
     */
    private void openUpdatePeople() {
        if (detail != null) {
            Intent intent1 = new Intent(CardDetailActivity.this, UpdatePeopleActivity.class);
            intent1.putExtra("name", detail.getCard().getPeopleName());
            intent1.putExtra("peopleID", detail.getCard().getPeopleID());
            startActivity(intent1);
        }
    }

    /**
     * The url travels in the arguments Bundle, which fragment arguments keep across re-creation.
     * All web dialogs here share the "webViewDialog" tag.
     */
    private void showWebViewDialog(String url) {
        WebViewDialog webViewDialog = new WebViewDialog();
        webViewDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        webViewDialog.setArguments(bundle);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(webViewDialog,
                "webViewDialog");
        ft.commitAllowingStateLoss();
    }

    private void showAdMainBwsjDialog() {
        AdMainBwsjDialog adMainBwsjDialog = new AdMainBwsjDialog();
        adMainBwsjDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(adMainBwsjDialog,
                "adMainBwsjDialog");
        // setListener makes the dialog's dismissal call admainbwsjdismiss on this activity.
        adMainBwsjDialog.setListener(this);
        ft.commitAllowingStateLoss();
    }

    /**
     * Passes the loaded detail card, not the card field, so the dialog shows the balance from the
     * last load.
     */
    private void showBalanceAnnualDialog() {
        if (detail != null) {
            CardDetailBalanceAnnualDialog cardDetailBalanceAnnualDialog = new CardDetailBalanceAnnualDialog();
            cardDetailBalanceAnnualDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
            Bundle bundle = new Bundle();
            bundle.putSerializable("card", detail.getCard());
            cardDetailBalanceAnnualDialog.setArguments(bundle);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(cardDetailBalanceAnnualDialog,
                    "cardDetailBalanceAnnualDialog");
            ft.commitAllowingStateLoss();
        }
    }

    private void showBalanceDialog() {
        if (detail != null) {
            CardDetailBalanceDialog cardDetailBalanceDialog = new CardDetailBalanceDialog();
            cardDetailBalanceDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
            Bundle bundle = new Bundle();
            bundle.putSerializable("card", detail.getCard());
            cardDetailBalanceDialog.setArguments(bundle);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(cardDetailBalanceDialog,
                    "cardBalanceDialog");
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * 打开服务费声明
     */

    private void showFeeDialog() {
        // Shows the fee statement from a fixed URL, cannot be cancelled, and reuses the
        // webViewDialog tag. returnShowWhichDialog opens it when the upgrade flag is 0.
        FeeDialog webViewDialog = new FeeDialog();
        webViewDialog.setCancelable(false);
        webViewDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        Bundle bundle = new Bundle();
        String url = "https://app.example/site/specialDoc?type=monthlyFee";
        bundle.putString("url", url);
        webViewDialog.setArguments(bundle);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(webViewDialog,
                "webViewDialog");
        ft.commitAllowingStateLoss();
    }


    /**
     * Called by the presenter with each loaded detail. Each reload runs the whole method again, so
     * every branch sets the view states it needs again.
     */
    @Override
    public void returnCardDetailData(CardDetail cardDetail) {
        // A null reply is ignored, which leaves the previous detail and screen unchanged.
        if (cardDetail == null) {
            return;
        }
        this.detail = cardDetail;
        // After a cardID start the first reply fills card and asks for the dialog choice, which
        // initViews could not request without a card.
        if (card == null) {
            card = cardDetail.getCard();
            presenter.showWhichDialog(card);
        }

        // The title uses the slogan of the first attached card at status 2, checked in the order
        // bdbwsj, bdqjb, bdzyb; otherwise it uses the detail card's slogan.
        if (card != null) {
            if (card.getBdbwsjCard() != null && card.getBdbwsjCard().getStatus() == 2) {
                mCarddetailTitleTv.setText(card.getBdbwsjCard().getProductSologan());
            } else if (card.getBdqjbCard() != null && card.getBdqjbCard().getStatus() == 2) {
                mCarddetailTitleTv.setText(card.getBdqjbCard().getProductSologan());
            } else if (card.getBdzybCard() != null && card.getBdzybCard().getStatus() == 2) {
                mCarddetailTitleTv.setText(card.getBdzybCard().getProductSologan());
            } else {
                mCarddetailTitleTv.setText(detail.getCard().getProductSologan());
            }
        } else {
            mCarddetailTitleTv.setText(cardDetail.getCard().getProductSologan());
        }

        mCarddetailTimeTv.setText(cardDetail.getCard().getStartDate());
        // With statusSFZ 0 the row shows the name plus a prompt in the accent color, and tapping
        // the row opens the identity update. Otherwise it shows the name and the masked ID.
        if (cardDetail.getCard().getStatusSFZ() == 0) {
            String s = cardDetail.getCard().getPeopleName() + "/请完善身份证信息";
            mCarddetailJoinTv.setText(MoneyUtils.getColoredText(CardDetailActivity.this, s, R.color.colorAccent, 0, s.length()));

            mCarddetailJoinIv.setVisibility(View.VISIBLE);
            mCarddetailJoinLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openUpdatePeople();
                }
            });

        } else {
            mCarddetailJoinTv.setText(String.format("%s/%s", cardDetail.getCard().getPeopleName(), maskIdCard(cardDetail.getCard().getIdCard())));

        }

        // For a donate count of 12 the text has 9 characters. The span covers indexes 4 to 7, the
        // opening bracket and the digits, at 12dp because the second argument is true. The first
        // four and the last two characters keep the button's size.
        SpannableString ss = new SpannableString("互助记录（" + cardDetail.getCard().getDonateNum() + "起）");
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);
        ss.setSpan(ass, 4, ss.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mHelpCountBtn.setText(ss);
        // Reads entries 0 to 2 of group1's data, so a reply with fewer than three entries throws
        // IndexOutOfBoundsException here.
        mCarddetailGroup1Tv.setText(cardDetail.getGroup1().getData().get(0).getText());
        mCarddetailGroup2Tv.setText(cardDetail.getGroup1().getData().get(1).getText());
        mCarddetailGroup3Tv.setText(cardDetail.getGroup1().getData().get(2).getText());
        mCarddetailMaxmoneyTv.setStaticText(String.format(getString(R.string.baoe), cardDetail.getCard().getBaoe()));
        mCarddetailMoneyTv.setText(MoneyUtils.formatMoney(cardDetail.getCard().getHzBalance()));
        // There are three appearances. Status 2 is the active one, status 11 falls to the final
        // else, and every other status gets the inactive look below.
        if (cardDetail.getCard().getStatus() != 2 && cardDetail.getCard().getStatus() != 11) {
            mCarddetailBalanceStatusIv.setImageResource(R.mipmap.certificate_battery_empty);
            mCardBalanceStatusTv.setTextColor(ContextCompat.getColor(CardDetailActivity.this, R.color.textColor_E0E0E0));
            mCarddetailStatusTv.setTextColor(ContextCompat.getColor(CardDetailActivity.this, R.color.textColor_757575));
            mCarddetailMoneyTv.setTextColor(ContextCompat.getColor(CardDetailActivity.this, R.color.textColor_757575));
            mCarddetailBalancePromtyIv.setImageResource(R.mipmap.ic_left_gray_prompt);
            mCarddetailBalancePromtyIv.setEnabled(false);
            mCardRechargeBtn.setVisibility(View.GONE);
            mCarddetailTianLl.setVisibility(View.GONE);
            mCarddetailProgress.setVisibility(View.GONE);
            mCarddetailProductdaysTv.setVisibility(View.GONE);
            mCarddetailTian1tv.setVisibility(View.GONE);
            mCarddetailBalanceLl.setVisibility(View.INVISIBLE);
            mCarddetailHuzhuBtn.setEnabled(false);
            mCarddetailHuzhuBtn.setBackgroundResource(R.drawable.shape_bg_e0e0e0_cn_30_grad);
            mCarddetailStatusTv.setText(cardDetail.getCard().getWatchingData().getText());
            mCarddetailStatusWatchdayTv.setVisibility(View.GONE);
            // Order matters here. 12 is tested before the below-13 case, so only statuses under 13
            // other than 12 (3, for example) get the enabled label. 13 and anything above 15 end
            // up disabled.
            if (cardDetail.getCard().getStatus() == 12) {
                mCarddetailRechargeBtn.setText(cardDetail.getCard().getWatchingData().getText());
                mCarddetailRechargeBtn.setEnabled(false);
                mCarddetailRechargeBtn.setBackgroundResource(R.drawable.shape_bg_e0e0e0_cn_30_grad);
            } else if (cardDetail.getCard().getStatus() == 14) {
                mCarddetailRechargeBtn.setEnabled(false);
                mCarddetailRechargeBtn.setBackgroundResource(R.drawable.shape_bg_e0e0e0_cn_30_grad);
                mCarddetailRechargeBtn.setText(cardDetail.getCard().getWatchingData().getText());
            } else if (cardDetail.getCard().getStatus() == 15) {
                mCarddetailRechargeBtn.setText("实名认证");
                mCarddetailRechargeBtn.setEnabled(true);
                mCarddetailRechargeBtn.setBackgroundResource(R.drawable.shape_bg_ff5837_cn_30_grad);
            } else if (cardDetail.getCard().getStatus() < 13) {
                mCarddetailRechargeBtn.setText("激活");
                mCarddetailRechargeBtn.setEnabled(true);
                mCarddetailRechargeBtn.setBackgroundResource(R.drawable.shape_bg_ff5837_cn_30_grad);
            } else {
                mCarddetailRechargeBtn.setEnabled(false);
                mCarddetailRechargeBtn.setBackgroundResource(R.drawable.shape_bg_e0e0e0_cn_30_grad);
                mCarddetailRechargeBtn.setText(cardDetail.getCard().getWatchingData().getText());
            }
        } else if (cardDetail.getCard().getStatus() == 2) {
            mCardRechargeBtn.setVisibility(View.VISIBLE);
            mCarddetailRechargeBtn.setVisibility(View.VISIBLE);
            // With an upgrade on offer, a bdbwsj card at status 2, or a product other than 1, 7
            // and 10, gets the filled recharge look. A bdbwsj card at any other status, and
            // products 1, 7 and 10, get the outlined upgrade look. Without an upgrade the recharge
            // look is used.
            if (card != null) {
                if (detail.getCard().isUpdate()) {
                    if (card.isBdbwsj()) {
                        if (card.getBdbwsjCard().getStatus() == 2) {
                            mCardRechargeBtn.setBackgroundResource(R.drawable.shape_bg_ff5837_cn_10);
                            mCardRechargeBtn.setTextColor(ContextCompat.getColor(CardDetailActivity.this, R.color.white));
                            mCarddetailRechargeBtn.setText("为该计划充值");
                        } else {
                            mCardRechargeBtn.setBackgroundResource(R.drawable.shape_str_colorprimary_cn_10);
                            mCardRechargeBtn.setTextColor(ContextCompat.getColor(CardDetailActivity.this, R.color.colorPrimary));
                            mCarddetailRechargeBtn.setText("升级标准版");
                        }
                    } else if (card.getProductID() == 1 || card.getProductID() == 7 || card.getProductID() == 10) {
                        mCardRechargeBtn.setBackgroundResource(R.drawable.shape_str_colorprimary_cn_10);
                        mCardRechargeBtn.setTextColor(ContextCompat.getColor(CardDetailActivity.this, R.color.colorPrimary));
                        mCarddetailRechargeBtn.setText("升级标准版");
                    } else {
                        mCardRechargeBtn.setBackgroundResource(R.drawable.shape_bg_ff5837_cn_10);
                        mCardRechargeBtn.setTextColor(ContextCompat.getColor(CardDetailActivity.this, R.color.white));
                        mCarddetailRechargeBtn.setText("为该计划充值");
                    }
                } else {
                    mCardRechargeBtn.setBackgroundResource(R.drawable.shape_bg_ff5837_cn_10);
                    mCardRechargeBtn.setTextColor(ContextCompat.getColor(CardDetailActivity.this, R.color.white));
                    mCarddetailRechargeBtn.setText("为该计划充值");
                }
            }
            //设置各个颜色
            mCarddetailMoneyTv.setTextColor(ContextCompat.getColor(CardDetailActivity.this, R.color.black));
            mCarddetailStatusTv.setTextColor(ContextCompat.getColor(CardDetailActivity.this, R.color.textColor_50D2C2));
            // A positive annual amount uses bands of more than 100, 30 to 100, 5 to under 30, and
            // below 5. Without it the bands are more than 30, 10 to 30, and below 10. A balance of
            // 50 is therefore "normal" with an annual amount and "enough" without one.
            if (cardDetail.getCard().getProductAnnualMoney() > 0) {
                if (cardDetail.getCard().getHzBalance() > 100) {
                    mCarddetailBalanceStatusIv.setImageResource(R.mipmap.ic_card_balance_enough);
                    mCardBalanceStatusTv.setText("充足");
                    mCardBalanceStatusTv.setTextColor(ContextCompat.getColor(CardDetailActivity.this, R.color.textColor_8bc53f));
                } else if (cardDetail.getCard().getHzBalance() <= 100 && cardDetail.getCard().getHzBalance() >= 30) {
                    mCarddetailBalanceStatusIv.setImageResource(R.mipmap.ic_card_balance_normal);
                    mCardBalanceStatusTv.setText("正常");
                    mCardBalanceStatusTv.setTextColor(ContextCompat.getColor(CardDetailActivity.this, R.color.textColor_0DC3FF));
                } else if (cardDetail.getCard().getHzBalance() < 30 && cardDetail.getCard().getHzBalance() >= 5) {
                    mCarddetailBalanceStatusIv.setImageResource(R.mipmap.ic_card_balance_empty);
                    mCardBalanceStatusTv.setText("预警");
                    mCardBalanceStatusTv.setTextColor(ContextCompat.getColor(CardDetailActivity.this, R.color.colorAccent));
                } else {
                    mCarddetailBalanceStatusIv.setImageResource(R.mipmap.certificate_battery_empty);
                    mCardBalanceStatusTv.setText("失效");
                    mCardBalanceStatusTv.setTextColor(ContextCompat.getColor(CardDetailActivity.this, R.color.textColor_757575));
                }
            } else {
                if (cardDetail.getCard().getHzBalance() > 30) {
                    mCarddetailBalanceStatusIv.setImageResource(R.mipmap.ic_card_balance_enough);
                    mCardBalanceStatusTv.setText("充足");
                    mCardBalanceStatusTv.setTextColor(ContextCompat.getColor(CardDetailActivity.this, R.color.textColor_8bc53f));
                } else if (cardDetail.getCard().getHzBalance() <= 30 && cardDetail.getCard().getHzBalance() >= 10) {
                    mCarddetailBalanceStatusIv.setImageResource(R.mipmap.ic_card_balance_normal);
                    mCardBalanceStatusTv.setText("正常");
                    mCardBalanceStatusTv.setTextColor(ContextCompat.getColor(CardDetailActivity.this, R.color.textColor_0DC3FF));
                } else {
                    mCarddetailBalanceStatusIv.setImageResource(R.mipmap.ic_card_balance_empty);
                    mCardBalanceStatusTv.setText("预警");
                    mCardBalanceStatusTv.setTextColor(ContextCompat.getColor(CardDetailActivity.this, R.color.colorAccent));
                }
            }
            mCarddetailBalancePromtyIv.setEnabled(true);
            mCarddetailBalancePromtyIv.setImageResource(R.mipmap.ic_left_orange_prompt);
            // remaining is productWatchingDays minus joinDays, and zero or more means the
            // observation period is still running. For example, 30 and 20 give 10, which is in
            // progress, while 30 and 31 give -1, which is finished and enables the mutual-help
            // button.
            if (cardDetail.getCard().getProductWatchingDays() - cardDetail.getCard().getWatchingData().getJoinDays() >= 0) {
                mCarddetailTianLl.setVisibility(View.VISIBLE);
                mCarddetailProgress.setVisibility(View.VISIBLE);
                mCarddetailProductdaysTv.setVisibility(View.VISIBLE);
                mCarddetailTian1tv.setVisibility(View.VISIBLE);
                // These replace the debouncing listeners that the binder installed on both labels,
                // so their clicks no longer pass through onViewClicked.
                mCarddetailTianqianTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showWatchingDetail(cardDetail.getCard().getWatchingData().getDesc());

                    }
                });
                mCarddetailTianTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showWatchingDetail(cardDetail.getCard().getWatchingData().getDesc());
                    }
                });
                String hasWatchDaydetail;
                int i = cardDetail.getCard().getProductWatchingDays() - cardDetail.getCard().getWatchingData().getJoinDays();
                // When remaining is 0, only the status text shows, and the progress block shown
                // just above is hidden again.
                if (i == 0) {
                    mCarddetailStatusWatchdayTv.setText("次日生效");
                    mCarddetailTianLl.setVisibility(View.GONE);
                    mCarddetailProgress.setVisibility(View.GONE);
                    mCarddetailProductdaysTv.setVisibility(View.GONE);
                    mCarddetailTian1tv.setVisibility(View.GONE);
                    hasWatchDaydetail = "次日生效";
                } else {
                    mCarddetailStatusWatchdayTv.setText("进行中");
                    mCarddetailProductdaysTv.setText(String.format(getString(R.string.productwatchingdays), cardDetail.getCard().getProductWatchingDays()));
                    hasWatchDaydetail = "当前" + cardDetail.getCard().getWatchingData().getJoinDays() + "天";
                }

                final String finalHasWatchDaydetail = hasWatchDaydetail;
                // A one-element array, so the anonymous listener can store into a variable
                // captured from this method, which has to be effectively final.
                final int[] widthHolder = new int[1];
                // Views have zero width before layout, so the progress math waits for the first
                // pre-draw, when the bar has been measured.
                mCarddetailProgress.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        mCarddetailProgress.getViewTreeObserver().removeOnPreDrawListener(this);
                        widthHolder[0] = mCarddetailProgress.getWidth();
                        if (cardDetail.getCard().getProductWatchingDays() != 0) {
                            //这里需要与总宽度得比例相乘

                            int px = widthHolder[0] * cardDetail.getCard().getWatchingData().getJoinDays() / cardDetail.getCard().getProductWatchingDays();
                            // px is joinDays' pixel position along the bar, computed in int
                            // arithmetic. Width 600, joinDays 20 and a total of 30 give 12000/30 =
                            // 400. Beyond half the width (400 > 300), the first label is used and
                            // its right edge ends at px; otherwise the second label starts at px.
                            if (px - widthHolder[0] * 0.5 > 0) {
                                mCarddetailTianqianTv.setVisibility(View.VISIBLE);
                                mCarddetailTianTv.setVisibility(View.GONE);
                                mCarddetailTianqianTv.setText(finalHasWatchDaydetail);

                                // The label's width is known only after it is measured, so a
                                // second pre-draw listener computes the padding. It stays
                                // registered and recomputes on every pre-draw. With px 400 and a
                                // label 120 wide the padding is 280; a label wider than px gives
                                // 0.
                                mCarddetailTianqianTv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                    @Override
                                    public boolean onPreDraw() {

                                        int left = px - mCarddetailTianqianTv.getWidth() < 0 ? 0 : px - mCarddetailTianqianTv.getWidth();

                                        mCarddetailTianLl.setPadding(left, 0, 0, 0);
                                        return true;
                                    }
                                });

                            } else {
                                mCarddetailTianqianTv.setVisibility(View.GONE);
                                mCarddetailTianTv.setVisibility(View.VISIBLE);
                                mCarddetailTianTv.setText(finalHasWatchDaydetail);
                                // The clamp keeps the padding from going negative.
                                int left = px < 0 ? 0 : px;
                                mCarddetailTianLl.setPadding(left, 0, 0, 0);


                            }
                            // The bar receives the pixel offset px, not a day count.
                            mCarddetailProgress.setProgress(px);
                        } else {
                            // A total of 0 would divide by zero, so this branch shows empty
                            // progress with the label at the start instead.
                            mCarddetailProgress.setProgress(0);
                            mCarddetailTianqianTv.setVisibility(View.GONE);
                            mCarddetailTianTv.setVisibility(View.VISIBLE);
                            mCarddetailTianTv.setText(finalHasWatchDaydetail);
                            mCarddetailTianLl.setPadding(0, 0, 0, 0);
                        }


                        // Returning true lets the frame draw. The listener runs once: its
                        // setText asks for a new layout, so left registered it would run before
                        // every frame.
                        return true;
                    }
                });

                // While observation runs, the mutual-help button stays disabled; it is enabled
                // only in the finished branch below.
                mCarddetailHuzhuBtn.setEnabled(false);
                mCarddetailHuzhuBtn.setBackgroundResource(R.drawable.shape_bg_e0e0e0_cn_30_grad);
            } else {
                mCarddetailStatusWatchdayTv.setText("已完成");
                mCarddetailTianLl.setVisibility(View.GONE);
                mCarddetailProgress.setVisibility(View.GONE);
                mCarddetailTian1tv.setVisibility(View.GONE);
                mCarddetailProductdaysTv.setVisibility(View.GONE);

                mCarddetailHuzhuBtn.setEnabled(true);
                mCarddetailHuzhuBtn.setBackgroundResource(R.drawable.shape_bg_ff5837_cn_30_grad);
            }
        } else {

            // Only status 11 reaches this branch, since the two tests above take every other
            // value.
            mCarddetailStatusTv.setText(cardDetail.getCard().getWatchingData().getText());
            mCarddetailStatusTv.setTextColor(ContextCompat.getColor(CardDetailActivity.this, R.color.textColor_757575));
            mCarddetailBalanceStatusIv.setImageResource(R.mipmap.certificate_battery_empty);
            mCarddetailMoneyTv.setTextColor(ContextCompat.getColor(CardDetailActivity.this, R.color.textColor_757575));
            mCarddetailStatusWatchdayTv.setVisibility(View.GONE);
            mCarddetailTianLl.setVisibility(View.GONE);
            mCarddetailProgress.setVisibility(View.GONE);
            mCarddetailTian1tv.setVisibility(View.GONE);
            mCarddetailProductdaysTv.setVisibility(View.GONE);

            mCardRechargeBtn.setVisibility(View.GONE);
            mCarddetailBalancePromtyIv.setImageResource(R.mipmap.ic_left_gray_prompt);
            mCarddetailBalancePromtyIv.setEnabled(false);
            mCarddetailRechargeBtn.setEnabled(false);
            mCarddetailRechargeBtn.setText(cardDetail.getCard().getWatchingData().getText());
            mCarddetailRechargeBtn.setBackgroundResource(R.drawable.shape_bg_e0e0e0_cn_30_grad);

        }
        // card is still null when neither the intent nor the detail supplied one, and in that case
        // the extra-card section is left as it was.
        if (detail == null || card == null) {
            return;
        }
        // List order: the annual card when the annual amount is positive, then the bdbwsj card for
        // an upgrade with bdbwsj, then bdmyztc, bdhzys and bdqmys when they are present.
        cards = new ArrayList<>();
        if (detail.getCard().getProductAnnualMoney() > 0) {
            cards.add(detail.getCard());
        }
        if (detail.getCard().isUpdate()) {
            // A bdbwsj card at status 2 shows the sum description and hides the icon. Otherwise
            // the icon shows and opens openRealNameOrCard.
            if (card.isBdbwsj()) {
                if (card.getBdbwsjCard().getStatus() == 2) {
                    mCarddetailGobwsjIv.setVisibility(View.GONE);
                    mCarddetailMaxmoneyDecTv.setVisibility(View.VISIBLE);

                } else {
                    mCarddetailGobwsjIv.setVisibility(View.VISIBLE);
                    mCarddetailMaxmoneyDecTv.setVisibility(View.GONE);
                    mCarddetailGobwsjIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openRealNameOrCard(card.getPeopleID());
                        }
                    });
                }
                //显示宝额说明
                String maxmoneyDec = String.format("*%s", detail.getCard().getBaoeDesc());
                // The range 0 to 1 colors only the leading asterisk with colorPrimary.
                mCarddetailMaxmoneyDecTv.setText(MoneyUtils.getColoredText(CardDetailActivity.this, maxmoneyDec, R.color.colorPrimary, 0, 1));

                //显示保单升级
                cards.add(card.getBdbwsjCard());

            } else {
                // Products 1, 7 and 10 without bdbwsj show the upgrade icon unless the card status
                // is 9; the description is hidden either way.
                if (card.getProductID() == 1 || card.getProductID() == 7 || card.getProductID() == 10) {
                    //有保单升级
                    if (card.getStatus() != 9) {
                        mCarddetailGobwsjIv.setVisibility(View.VISIBLE);
                        mCarddetailGobwsjIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openRealNameOrCard(card.getPeopleID());
                            }
                        });

                    } else {
                        mCarddetailGobwsjIv.setVisibility(View.GONE);
                    }
                    mCarddetailMaxmoneyDecTv.setVisibility(View.GONE);
                } else {
                    //没有保单升级
                    mCarddetailGobwsjIv.setVisibility(View.GONE);
                    mCarddetailMaxmoneyDecTv.setVisibility(View.GONE);
                }
            }
        } else {
            //没有保单升级
            mCarddetailGobwsjIv.setVisibility(View.GONE);
            mCarddetailMaxmoneyDecTv.setVisibility(View.GONE);
        }
        if (card.getBdmyztcCard() != null) {
            cards.add(card.getBdmyztcCard());
        }
        if (card.getBdhzysCard() != null) {
            cards.add(card.getBdhzysCard());
        }
        if (card.getBdqmysCard() != null) {
            cards.add(card.getBdqmysCard());
        }

        // An empty list hides the whole section instead of showing an empty RecyclerView.
        if (cards.isEmpty()) {
            mCarddetailMoreserviceLl.setVisibility(View.GONE);
        } else {
            mCarddetailMoreserviceLl.setVisibility(View.VISIBLE);
            adapter = new CardDetailRlvAdapter(R.layout.rlv_carddetail_item, cards);
            adapter.setListener(this);
            mCarddetailRlv.setHasFixedSize(true);
            // getAdapter is null only before the first setAdapter, so the 15dp spacing decoration
            // is added once even though every reload builds a new adapter.
            if (mCarddetailRlv.getAdapter() == null) {
                mCarddetailRlv.addItemDecoration(new SpacesItemDecoration(MoneyUtils.dp2px(CardDetailActivity.this, 15), false, 0));
            }
            // With nested scrolling off, the list moves with the enclosing MyOverScrollView
            // instead of scrolling on its own.
            mCarddetailRlv.setNestedScrollingEnabled(false);
            mCarddetailRlv.setLayoutManager(new LinearLayoutManager(this));
            mCarddetailRlv.setAdapter(adapter);
        }

    }


    @Override
    public void returnAnnualDetail(String url) {
        // The presenter's URL opens in the shared web view dialog.
        showWebViewDialog(url);
    }

    @Override
    public void returnShowWhichDialog(WhichDialog whichDialog) {
        // An upgrade value of "1" opens the upgrade ad dialog and "0" opens the fee statement,
        // both compared ignoring case; any other value shows nothing. getUpgrade must not return
        // null.
        if (whichDialog.getUpgrade().equalsIgnoreCase("1")) {
            showAdMainBwsjDialog();

        } else if (whichDialog.getUpgrade().equalsIgnoreCase("0")) {
            showFeeDialog();


        }
    }

}
