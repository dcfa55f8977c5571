/*
 * Shows a list of cards and routes each tap to the matching screen or dialog: a tap on a row, a
 * child view inside a row, or one of the two bottom buttons. initViews relies on the presenter
 * that initInjector injects and attaches. initViews registers for bus events, builds the list, and
 * asks the presenter for cards and dialog info. Results come back through returnCardListData,
 * returnShowWhichDialog and returnRenewalRemind. returnCardListData attaches bindable cards to the
 * main cards of the same person, so the click handlers read those attached cards off the row's
 * Card. Bus events can reload the list at any time, and onDestroy detaches the presenter and
 * unregisters from the bus.
 */
package com.dallavan.android.ui.activity.card;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.dallavan.android.R;
import com.dallavan.android.util.AppConfig;
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.bean.Card;
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.bean.RenewalRemind;
import com.dallavan.android.bean.people.UpdatePeople;
import com.dallavan.android.bean.ztbpackage.WhichDialog;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.ui.activity.addpeople.AddPeopleActivity;
import com.dallavan.android.ui.activity.applymutual.ApplyMutualActivity;
import com.dallavan.android.ui.activity.carddetail.CardDetailActivity;
import com.dallavan.android.ui.activity.main.MainActivity;
import com.dallavan.android.ui.activity.myfamily.MyFamilyActivity;
import com.dallavan.android.ui.activity.paysuccess.StudyActivity;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeActivity;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeAnnualActivity;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeFuActivity;
import com.dallavan.android.ui.activity.shareupdatemobile.ShareUpdateMobileActivity;
import com.dallavan.android.ui.activity.updateidcard.UpdateIDcardActivity;
import com.dallavan.android.ui.activity.updatepeople.UpdatePeopleActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.ui.adpter.CardTypeAdpter;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.widget.dialog.AdMainBwsjDialog;
import com.dallavan.android.widget.dialog.BlackListDialog;
import com.dallavan.android.widget.dialog.CardBalanceAnnualDialog;
import com.dallavan.android.widget.dialog.CardBalanceDialog;
import com.dallavan.android.widget.dialog.FeeDialog;
import com.dallavan.android.widget.dialog.LeibaoxianDialog;
import com.dallavan.android.widget.dialog.RenewalReminderDialog;
import com.dallavan.android.widget.dialog.WebViewDialog;
import com.dallavan.android.widget.viewrecycler.SpacesItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 卡片列表
 */
public class CardActivity extends BaseActivity implements CardContract.CardView {

    /**
     * The three view fields are package-visible so the generated view binder can assign them, and
     * they are null again after unbind.
     */
    @BindView(R.id.my_card_rlv)
    RecyclerView mMyCardRlv;
    @BindView(R.id.card_seeother_btn)
    Button mCardSeeotherBtn;
    @BindView(R.id.card_joinforfamily_btn)
    Button mCardJoinforfamilyBtn;
    /**
     * Filled in initInjector; every load and every verification check on this screen goes through
     * it.
     */
    @Inject
    CardContract.Presenter<CardContract.CardView> presenter;
    /**
     * Holds the rows currently shown; every click handler reads the tapped Card from it by the
     * position the list reports.
     */
    private CardTypeAdpter adapter;
    /**
     * Header text that shows the card count. setupRecyclerView gives it a zero count, and
     * returnCardListData rewrites it on each result.
     */
    private TextView cardCountTv;
    /**
     * Inflated once in setupRecyclerView and attached as a footer only when a load returns no
     * cards.
     */
    private View emptyView;

    @Override
    public void initViews() {
        // EventBus throws if the same subscriber registers twice, so the check lets initViews run
        // again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setupRecyclerView();
        // The list is built before loading so returnCardListData always finds the adapter, header
        // and empty view ready.
        presenter.loadCardList();
        // Starts the dialog chain: its result decides between an ad dialog, a fee dialog, or a
        // further renewal-reminder request.
        presenter.loadDialogInfo();
    }

    @Override
    public void initInjector() {
        // Injection must come before attachView, because the presenter field is null until the
        // component fills it.
        getActivityComponent().injectCardActivity(this);
        presenter.attachView(this);
    }

    /**
     * Delivered on the main thread. Codes 20, 30 and 7 reload the card list, code 36 reloads user
     * info, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getCode() == 20) {
            presenter.loadCardList();
        } else if (messageEvent.getCode() == 30) {
            presenter.loadCardList();

        } else if (messageEvent.getCode() == 36) {
            presenter.reloadUserInfo();

        } else if (messageEvent.getCode() == 7) {
            presenter.loadCardList();
        }
    }

    /**
     * Builds the adapter with an empty list, a header and an empty-state view, then registers two
     * touch listeners. The first handles whole-row taps; the second handles taps on named child
     * views inside a row.
     */
    private void setupRecyclerView() {
        adapter = new CardTypeAdpter(new ArrayList<>());
        View headerView = LayoutInflater.from(this).inflate(R.layout.rlv_card_header, null, false);
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_cardlist, null, false);
        View emptyCardBtn = emptyView.findViewById(R.id.empty_cardList_btn);
        // Does the same as the "see other" button: returns to MainActivity, clearing the
        // activities above it, then posts event code 0.
        emptyCardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CardActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                EventBus.getDefault().post(new MessageEvent(0));
            }
        });
        cardCountTv = (TextView) headerView.findViewById(R.id.card_header_number_tv);
        // Span range example: "您的全部凭证(0张)" is 10 characters long. The digit starts at index 7 and
        // length minus 2 is 8, so the colour and bold cover exactly "0". With 12 cards the text
        // grows to 11 characters and the range becomes 7 to 9.
        SpannableString spannableString = new SpannableString("您的全部凭证(0张)");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent));
        spannableString.setSpan(foregroundColorSpan, 7, spannableString.toString().length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan, 7, spannableString.toString().length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        cardCountTv.setText(spannableString);
        // Added only here; returnCardListData replaces the data and footer but never the header.
        adapter.addHeaderView(headerView);
        // addItemDecoration accumulates, so this setup must run once per list or the spacing
        // stacks.
        mMyCardRlv.addItemDecoration(new SpacesItemDecoration(10, false, 0));
        mMyCardRlv.setLayoutManager(new LinearLayoutManager(this));
        mMyCardRlv.setAdapter(adapter);

        // Row taps go to handleItemClick, which ignores some statuses before choosing where to go.
        mMyCardRlv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CardActivity.this.handleItemClick(position);
            }
        });
        mMyCardRlv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                // The row's own Card; the attached myztc, hzys, bwsj and qmys cards hang off it
                // once returnCardListData has run.
                Card card = (Card) adapter.getItem(position);
                // CARD_TYPE rows carry product buttons; every other item type is a study row,
                // handled in the outer else branch.
                if (card.getItemType() == Card.CARD_TYPE) {
                    switch (view.getId()) {
                        case R.id.card_perfect_idcard_tv:
                            CardActivity.this.openUpdatePeople(position);
                            break;
                        case R.id.card_perfect_baiwang_tv:
                            // Checked in order. isUpPop shows the blacklist dialog, and status 17
                            // sends the user to complete info. Otherwise the attached bwsj card's
                            // end-date info chooses between its renew page and the product 17
                            // page.
                            if (((Card) adapter.getItem(position)).isUpPop()) {
                                CardActivity.this.openBlackListDialog();
                            } else if (((Card) adapter.getItem(position)).getStatus() == 17) {
                                CardActivity.this.openPerfectInfo((Card) adapter.getItem(position));
                            } else {
                                // Each link is tested in turn, so a card with no attached bwsj
                                // card or no end-date info falls through to the product page
                                // instead of failing.
                                if (((Card) adapter.getItem(position)).getBdbwsjCard() != null
                                        && ((Card) adapter.getItem(position)).getBdbwsjCard().getEndDateDesc() != null
                                        && ((Card) adapter.getItem(position)).getBdbwsjCard().getEndDateDesc().isRenew17Status()) {
                                    intent = new Intent(CardActivity.this, WebViewClientActivity.class);
                                    intent.putExtra("toRight", 1);
                                    intent.putExtra("title", "充值续费");//充值续费
                                    // The renew URL is built from the attached card's ID, not from
                                    // the row card's ID.
                                    intent.putExtra("url", ApiUrls.getRenewUrl(((Card) adapter.getItem(position)).getBdbwsjCard().getID()));
                                    startActivity(intent);
                                } else {
                                    intent = new Intent(CardActivity.this, WebViewClientActivity.class);
                                    // The product 17 page is opened with the row's person ID
                                    // appended, so it shows that person's data.
                                    intent.putExtra("url", AppConfig.PRODUCT_VIEW_URL + "17&peopleID=" + ((Card) adapter.getItem(position)).getPeopleID());
                                    startActivity(intent);
                                }
                            }
                            break;
                        // This icon and the two text views below all open the same watching-detail
                        // dialog.
                        case R.id.card_promty_iv:
                            CardActivity.this.showWatchingDetail(position);
                            break;
                        case R.id.card_tianqian_tv:
                            CardActivity.this.showWatchingDetail(position);
                            break;
                        case R.id.card_tian_tv:
                            CardActivity.this.showWatchingDetail(position);
                            break;
                        case R.id.card_recharge_btn:
                            // Order matters. Status 14 goes to annual recharge, status 15 to the
                            // identity update, and status 17 to info completion. isActPop then
                            // blocks with the blacklist dialog. Only a card that passes every
                            // check reaches startRecharge.
                            if (card != null) {
                                if (card.getStatus() == 14) {
                                    CardActivity.this.openAnnualRecharge(position);
                                } else if (card.getStatus() == 15) {//需要更改实名认证
                                    CardActivity.this.openUpdatePeople(position);
                                } else if (CardActivity.this.getBoolean(card)) {// 17未完善
                                    CardActivity.this.openPerfectInfo(card);
                                } else if (((Card) adapter.getItem(position)).isActPop()) {
                                    CardActivity.this.openBlackListDialog();
                                } else {
                                    CardActivity.this.startRecharge(position);
                                }
                            }
                            break;
                        // Direct recharge needs four things: the card is bound, it has an attached
                        // card, that card has end-date info, and direct_status is 1. Anything less
                        // opens the product's web page instead. Status 17 redirects to info
                        // completion on both paths. Example: a bound card with direct_status 0 and
                        // status 3 opens the web page.
                        case R.id.card_myztc_ll://名医直通车
                            Card myztcCard = ((Card) adapter.getItem(position));
                            if (myztcCard.isBdmyztc() && myztcCard.getBdmyztcCard() != null
                                    && myztcCard.getBdmyztcCard().getEndDateDesc() != null
                                    && myztcCard.getBdmyztcCard().getEndDateDesc().getDirect_status() == 1) {//直接充值
                                if (CardActivity.this.getBoolean(myztcCard)) {// 17未完善
                                    CardActivity.this.openPerfectInfo(myztcCard);
                                } else {
                                    CardActivity.this.startMyztcRecharge(position);
                                }
                            } else {
                                if (CardActivity.this.getBoolean(myztcCard)) {// 17未完善
                                    CardActivity.this.openPerfectInfo(myztcCard);
                                } else {
                                    CardActivity.this.openDoctorWebView();
                                }

                            }
                            break;
                        // Same rule as the myztc case, using the attached hzys card and the
                        // hospital service page.
                        case R.id.card_zyyjj_ll:
                            Card hzysCard = ((Card) adapter.getItem(position));
                            if (hzysCard.isBdhzys() && hzysCard.getBdhzysCard() != null
                                    && hzysCard.getBdhzysCard().getEndDateDesc() != null
                                    && hzysCard.getBdhzysCard().getEndDateDesc().getDirect_status() == 1) {//直接充值
                                if (CardActivity.this.getBoolean(hzysCard)) {// 17未完善
                                    CardActivity.this.openPerfectInfo(hzysCard);
                                } else {
                                    CardActivity.this.startHzysRecharge(position);
                                }
                            } else {
                                if (CardActivity.this.getBoolean(hzysCard)) {// 17未完善
                                    CardActivity.this.openPerfectInfo(hzysCard);
                                } else {
                                    CardActivity.this.openHospitalService();
                                }
                            }
                            break;
                        // Same rule again, using the attached qmys card and the medicine web page.
                        case R.id.card_qmys_ll:
                            Card qmysCard = ((Card) adapter.getItem(position));
                            if (qmysCard.isBdqmys() && qmysCard.getBdqmysCard() != null
                                    && qmysCard.getBdqmysCard().getEndDateDesc() != null
                                    && qmysCard.getBdqmysCard().getEndDateDesc().getDirect_status() == 1) {//直接充值
                                if (CardActivity.this.getBoolean(qmysCard)) {// 17未完善
                                    CardActivity.this.openPerfectInfo(qmysCard);
                                } else {
                                    CardActivity.this.openQmysRecharge(position);
                                }
                            } else {
                                if (CardActivity.this.getBoolean(qmysCard)) {// 17未完善
                                    CardActivity.this.openPerfectInfo(qmysCard);
                                } else {
                                    CardActivity.this.openMedicineWebView();
                                }
                            }
                            break;
                        case R.id.card_balance_promty_iv:
                            // A positive annual amount picks the annual balance dialog; zero or
                            // below falls back to the plain balance dialog.
                            if (card != null && card.getProductAnnualMoney() > 0) {
                                CardActivity.this.showCardBalanceAnnualDialog((Card) adapter.getItem(position));
                            } else {
                                CardActivity.this.showCardBalanceDialog((Card) adapter.getItem(position));
                            }

                            break;
                        case R.id.card_watch_btn:
                            // Product 18 opens a local dialog, and any other product opens the
                            // apply screen; status 17 goes to info completion in both cases.
                            if (card.getProductID() == 18) {
                                if (card.getStatus() == 17) {// 17未完善
                                    CardActivity.this.openPerfectInfo(card);
                                } else {
                                    LeibaoxianDialog leibaoxianDialog = new LeibaoxianDialog();
                                    leibaoxianDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
                                    FragmentTransaction ft = CardActivity.this.getSupportFragmentManager().beginTransaction();
                                    ft.add(leibaoxianDialog, "leibaoxianDialog");
                                    // commitAllowingStateLoss lets the dialog be added even after
                                    // the activity state is saved, at the cost of the dialog not
                                    // coming back on restore.
                                    ft.commitAllowingStateLoss();
                                }
                            } else {
                                if (card.getStatus() == 17) {// 17未完善
                                    CardActivity.this.openPerfectInfo(card);
                                } else {
                                    CardActivity.this.openApplyMutual();
                                }
                            }
                            break;
                    }
                } else {
                    // A study row without study-product data ignores all child taps.
                    Card.StudyProduct studyProductData = card.getStudyProduct();
                    if (studyProductData == null) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.card_btn_text_ll:
                            Intent intent1 = new Intent(CardActivity.this.getContext(), StudyActivity.class);
                            CardActivity.this.startActivity(intent1);
                            break;
                        case R.id.watch_tv:
                            Card.StudyProduct.Policy policy = studyProductData.getPolicy();
                            if (policy != null) {
                                String policyUrl = policy.getUrl();
                                Intent intent2 = new Intent(CardActivity.this.getContext(), WebViewClientActivity.class);
                                // The policy URL is a path appended to the base URL from ApiUrls.
                                intent2.putExtra("url", ApiUrls.getWxBaseUrl() + policyUrl);
                                CardActivity.this.startActivity(intent2);
                            }
                            break;
                    }

                }
            }
        });
    }

    /**
     * Builds the recharge request entirely from the attached qmys card, so the product, person and
     * card IDs all belong to that card, not the row. Type "yczl_recharge" and
     * PlanRechargeFuActivity are shared with the myztc and hzys recharge paths.
     */
    private void openQmysRecharge(int position) {
        PlanRechargeNeed rechargeNeed = new PlanRechargeNeed();
        Card qmysCard = adapter.getData().get(position).getBdqmysCard();
        rechargeNeed.setProductID(qmysCard.getProductID());
        rechargeNeed.setBaseMoney(qmysCard.getProductBaseMoney());
        rechargeNeed.setSologan(qmysCard.getProductSologan());
        rechargeNeed.setName(qmysCard.getPeopleName());
        rechargeNeed.setID(qmysCard.getPeopleID());
        rechargeNeed.setProductType(qmysCard.getProductType());
        rechargeNeed.setCardID(qmysCard.getID());
        rechargeNeed.setIdCard(qmysCard.getIdCard());
        rechargeNeed.setType("yczl_recharge");
        Intent intent = new Intent(this, PlanRechargeFuActivity.class);
        intent.putExtra("planRechargeNeed", rechargeNeed);
        startActivity(intent);
    }

    private void openMedicineWebView() {
        Intent intent = new Intent(this, WebViewClientActivity.class);
        intent.putExtra("title", "全民药神");
        intent.putExtra("url", AppConfig.PRODUCT_VIEW_URL + "20");
        startActivity(intent);
    }

    /**
     * True only for status 17; used as the info-completion test throughout the child-click
     * branches.
     */
    public boolean getBoolean(Card card) {//是否跳去完善信息
        if (card.getStatus() == 17) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Opens AddPeopleActivity in "perfectinformation" mode, carrying the tapped card's person ID
     * and card ID.
     */
    private void openPerfectInfo(Card card) {
        Intent intent = new Intent(this, AddPeopleActivity.class);
        UpdatePeople updatePeople = new UpdatePeople();
        updatePeople.setType("perfectinformation");
        updatePeople.setPeopleID(card.getPeopleID());
        updatePeople.setCardID(card.getID());
        intent.putExtra("updatePeople", updatePeople);
        startActivity(intent);
    }

    /**
     * Same request as openQmysRecharge, built from the attached myztc card.
     */
    private void startMyztcRecharge(int position) {
        PlanRechargeNeed rechargeNeed = new PlanRechargeNeed();
        Card myztcCard = adapter.getData().get(position).getBdmyztcCard();
        rechargeNeed.setProductID(myztcCard.getProductID());
        rechargeNeed.setBaseMoney(myztcCard.getProductBaseMoney());
        rechargeNeed.setSologan(myztcCard.getProductSologan());
        rechargeNeed.setName(myztcCard.getPeopleName());
        rechargeNeed.setID(myztcCard.getPeopleID());
        rechargeNeed.setProductType(myztcCard.getProductType());
        rechargeNeed.setCardID(myztcCard.getID());
        rechargeNeed.setIdCard(myztcCard.getIdCard());
        rechargeNeed.setType("yczl_recharge");
        Intent intent = new Intent(this, PlanRechargeFuActivity.class);
        intent.putExtra("planRechargeNeed", rechargeNeed);
        startActivity(intent);
    }

    /**
     * Same request again, built from the attached hzys card.
     */
    private void startHzysRecharge(int position) {
        PlanRechargeNeed rechargeNeed = new PlanRechargeNeed();
        Card hzysCard = adapter.getData().get(position).getBdhzysCard();
        rechargeNeed.setProductID(hzysCard.getProductID());
        rechargeNeed.setBaseMoney(hzysCard.getProductBaseMoney());
        rechargeNeed.setSologan(hzysCard.getProductSologan());
        rechargeNeed.setName(hzysCard.getPeopleName());
        rechargeNeed.setID(hzysCard.getPeopleID());
        rechargeNeed.setProductType(hzysCard.getProductType());
        rechargeNeed.setCardID(hzysCard.getID());
        rechargeNeed.setIdCard(hzysCard.getIdCard());
        rechargeNeed.setType("yczl_recharge");
        Intent intent = new Intent(this, PlanRechargeFuActivity.class);
        intent.putExtra("planRechargeNeed", rechargeNeed);
        startActivity(intent);
    }

    /**
     * Annual recharge for the row's own card. When statusSFZ is 0, the identity update screen
     * opens first and receives the prepared request with "PlanRechargeAnnualActivity" as
     * whichActivity.
     */
    private void openAnnualRecharge(int position) {
        Card card = adapter.getItem(position);
        if (card != null) {
            // Built up front but started only in the branch where identity is already verified.
            Intent intent = new Intent(this, PlanRechargeAnnualActivity.class);
            PlanRechargeNeed rechargeNeed = new PlanRechargeNeed();
            rechargeNeed.setName(card.getPeopleName());
            rechargeNeed.setBaseMoney(card.getProductBaseMoney());
            rechargeNeed.setType("card_annual_recharge");
            rechargeNeed.setIdCard(card.getIdCard());
            rechargeNeed.setCardID(card.getID());
            rechargeNeed.setID(card.getPeopleID());
            rechargeNeed.setProductType(card.getProductType());
            rechargeNeed.setProductID(card.getProductID());
            rechargeNeed.setSologan(card.getProductSologan());
            if (card.getStatusSFZ() == 0) {//是否需要做实名认证
                Intent intent1 = new Intent(this, UpdatePeopleActivity.class);
                intent1.putExtra("name", card.getPeopleName());
                intent1.putExtra("peopleID", card.getPeopleID());
                intent1.putExtra("planRechargeNeed", rechargeNeed);
                intent1.putExtra("whichActivity", "PlanRechargeAnnualActivity");
                startActivity(intent1);
            } else {
                intent.putExtra("planRechargeNeed", rechargeNeed);
                startActivity(intent);
            }
        }
    }

    /**
     * Does nothing if the card or its watching data is missing; otherwise the desc is appended to
     * the doc-viewer base URL.
     */
    private void showWatchingDetail(int position) {
        Card card = adapter.getItem(position);
        if (card != null && card.getWatchingData() != null) {
            String dec = card.getWatchingData().getDesc();
            showWebViewDialog(AppConfig.PROD_DOC_VIEWER_URL + dec);
        }
    }

    /**
     * The URL travels in the fragment arguments, which survive the dialog being recreated.
     */
    private void showWebViewDialog(String url) {
        WebViewDialog webViewDialog = new WebViewDialog();
        webViewDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        webViewDialog.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        // Create and show the dialog.
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(webViewDialog, "webViewDialog");
        ft.commitAllowingStateLoss();
    }

    private void openDoctorWebView() {
        Intent intent = new Intent(this, WebViewClientActivity.class);
        intent.putExtra("title", "名医直通车");
        intent.putExtra("url", AppConfig.PRODUCT_VIEW_URL + "13");
        startActivity(intent);
    }

    private void openApplyMutual() {
        Intent intent = new Intent(this, ApplyMutualActivity.class);
        startActivity(intent);
    }

    private void openHospitalService() {
        Intent intent = new Intent(this, WebViewClientActivity.class);
        intent.putExtra("title", "住院服务");
        intent.putExtra("url", AppConfig.PRODUCT_VIEW_URL + "14");
        startActivity(intent);
    }

    /**
     * Like openAnnualRecharge, but targets PlanRechargeActivity with type "card_recharge" and uses
     * the same identity check through statusSFZ.
     */
    private void startRecharge(int position) {
        Card card = adapter.getItem(position);
        if (card != null) {
            Intent intent = new Intent(this, PlanRechargeActivity.class);
            PlanRechargeNeed rechargeNeed = new PlanRechargeNeed();
            rechargeNeed.setName(card.getPeopleName());
            rechargeNeed.setType("card_recharge");
            rechargeNeed.setIdCard(card.getIdCard());
            rechargeNeed.setCardID(card.getID());
            rechargeNeed.setID(card.getPeopleID());
            rechargeNeed.setProductType(card.getProductType());
            rechargeNeed.setProductID(card.getProductID());
            // Example: when the row has an attached bwsj card whose status is 2, that card's
            // slogan is used; in every other case the row's own slogan is used.
            if (card.isBdbwsj() && card.getBdbwsjCard().getStatus() == 2) {//绑定卡状态为2时使用绑定卡的sologan
                rechargeNeed.setSologan(card.getBdbwsjCard().getProductSologan());
            } else {
                rechargeNeed.setSologan(card.getProductSologan());
            }

            // The base money always comes from the row's own card, even when the slogan came from
            // the attached card.
            rechargeNeed.setBaseMoney(card.getProductBaseMoney());
            if (card.getStatusSFZ() == 0) {//是否需要做实名认证
                Intent intent1 = new Intent(this, UpdatePeopleActivity.class);
                intent1.putExtra("name", card.getPeopleName());
                intent1.putExtra("peopleID", card.getPeopleID());
                intent1.putExtra("planRechargeNeed", rechargeNeed);
                intent1.putExtra("whichActivity", "PlanRechargeActivity");
                startActivity(intent1);
            } else {
                intent.putExtra("planRechargeNeed", rechargeNeed);
                startActivity(intent);
            }
        }

    }

    /**
     * Statuses 12, 0, 1, 4, 6 and 9 make a row ignore taps. For card rows, status 17 goes to info
     * completion, products 18 and 21 open their product pages, and any other product opens
     * CardDetailActivity. Study rows open their bottom URL.
     */
    private void handleItemClick(int position) {
        if (adapter.getItem(position).getStatus() == 12 || adapter.getItem(position).getStatus() == 0 || adapter.getItem(position).getStatus() == 1 || adapter.getItem(position).getStatus() == 4 || adapter.getItem(position).getStatus() == 6 || adapter.getItem(position).getStatus() == 9)
            // 这些状态下不响应点击
            return;
        Card card = adapter.getItem(position);
        if (card.getItemType() == Card.CARD_TYPE) {
            if (adapter.getItem(position).getStatus() == 17) {// 17未完善
                openPerfectInfo(adapter.getItem(position));
            } else if (adapter.getItem(position).getProductID() == 18 || adapter.getItem(position).getProductID() == 21) {
                Intent intent = new Intent(this, WebViewClientActivity.class);
                if (adapter.getItem(position).getProductID() == 18) {
                    intent.putExtra("url", ApiUrls.getProductViewUrl(18));
                } else if (adapter.getItem(position).getProductID() == 21) {
                    intent.putExtra("url", ApiUrls.getProductViewUrl(21));
                }
                startActivity(intent);
            } else if (adapter.getItem(position).getProductID() != 18) {
                Intent i = new Intent(this, CardDetailActivity.class);
                // The whole Card is passed as Serializable, so it must remain serializable for
                // this screen change to work.
                i.putExtra("card", (Serializable) adapter.getItem(position));
                startActivity(i);
            }
        } else {
            Card.StudyProduct studyProductData = card.getStudyProduct();
            if (studyProductData != null) {
                String bottomUrl = studyProductData.getBottomUrl();
                Intent intent2 = new Intent(this, WebViewClientActivity.class);
                intent2.putExtra("url", ApiUrls.getWxBaseUrl() + bottomUrl);
                startActivity(intent2);
            }
        }
    }

    /**
     * Opens the identity update with only the name and person ID; unlike the recharge paths, no
     * follow-up request is passed.
     */
    private void openUpdatePeople(int position) {
        Card card = adapter.getItem(position);
        if (card != null) {
            Intent intent = new Intent(this, UpdatePeopleActivity.class);
            intent.putExtra("name", card.getPeopleName());
            intent.putExtra("peopleID", card.getPeopleID());
            startActivity(intent);
        }

    }

    /**
     * show() commits normally, so calling it after the state is saved throws; the annual variant
     * below uses a state-loss commit instead.
     */
    private void showCardBalanceDialog(Card cardData) {
        CardBalanceDialog cardBalanceDialog = new CardBalanceDialog();
        cardBalanceDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        Bundle bundle = new Bundle();
        bundle.putSerializable("card", cardData);
        cardBalanceDialog.setArguments(bundle);
        cardBalanceDialog.show(getSupportFragmentManager(), "cardBalanceDialog");
    }

    private void showCardBalanceAnnualDialog(Card cardData) {
        CardBalanceAnnualDialog cardBalanceAnnualDialog = new CardBalanceAnnualDialog();
        cardBalanceAnnualDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        Bundle bundle = new Bundle();
        bundle.putSerializable("card", cardData);
        cardBalanceAnnualDialog.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(cardBalanceAnnualDialog, "cardBalanceAnnualDialog");
        ft.commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_card;
    }

    @Override
    public void onDestroy() {
        // Detaching and unregistering first stops presenter callbacks and bus events from reaching
        // this screen while it is torn down.
        presenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Splits the result into bindable cards (type 1) and cards to display, and only the display
     * list is shown or counted. Type 5 cards become study rows and the rest become card rows.
     * Products 1, 7 and 10 take attached cards from the same person with product 13, 14, 17 or 20.
     * If several bindable cards share a product and person, the last one in the list wins.
     */
    @Override
    public void returnCardListData(List<Card> cardList) {
        if (cardList != null && !cardList.isEmpty()) {
            //当前product类型 类型=1  是绑定类型 需要遍历和类型！=1的凭证来绑定到这个类型上
            ArrayList<Card> unBindList = new ArrayList<>();
            ArrayList<Card> canBindList = new ArrayList<>();
            for (Card card : cardList) {
                // Worked example: A (type 2, product 1, person 5), B (type 1, product 13, person
                // 5) and C (type 5). The display list is A and C. A gets B as its myztc card, C
                // becomes a study row, and the header reads 2.
                if (card.getProductType() == 1) {
                    canBindList.add(card);
                } else {
                    unBindList.add(card);
                }
            }
            for (Card unBindCard : unBindList) {
                if (unBindCard.getProductType() == 5) {
                    unBindCard.setItemType(Card.STUDY_TYPE);
                } else {
                    unBindCard.setItemType(Card.CARD_TYPE);
                    if (unBindCard.getProductID() == 1 || unBindCard.getProductID() == 7 || unBindCard.getProductID() == 10) {
                        for (Card canBindCard : canBindList) {
                            // Matching is by person ID only, so a bindable card attaches to every
                            // product 1, 7 or 10 card of that same person.
                            if (unBindCard.getPeopleID() == canBindCard.getPeopleID()) {//绑定到同一个人身上
                                if (canBindCard.getProductID() == 13) {
                                    unBindCard.setBdmyztcCard(canBindCard);
                                    unBindCard.setBdmyztc(true);
                                }
                                if (canBindCard.getProductID() == 14) {
                                    unBindCard.setBdhzysCard(canBindCard);
                                    unBindCard.setBdhzys(true);
                                }
                                if (canBindCard.getProductID() == 17) {
                                    unBindCard.setBdbwsjCard(canBindCard);
                                    unBindCard.setBdbwsj(true);
                                }
                                if (canBindCard.getProductID() == 20) {
                                    unBindCard.setBdqmysCard(canBindCard);
                                    Log.d("returnCardListData", "returnCardListData: ");
                                    unBindCard.setBdqmys(true);
                                }
                            }
                        }
                    }
                }
            }
            adapter.setNewData(unBindList);
            // Counts only displayed cards; bindable cards folded into rows are not included.
            String titleStr = "您的全部凭证(" + unBindList.size() + "张)";
            SpannableString spannableString = new SpannableString(titleStr);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent));
            spannableString.setSpan(foregroundColorSpan, 7, titleStr.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(styleSpan, 7, titleStr.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            cardCountTv.setText(spannableString);
            // Removes the empty view left by an earlier empty result now that rows exist.
            adapter.removeAllFooterView();
        } else {
            // On a null or empty list the rows are cleared, the count is reset and the empty view
            // is shown once.
            adapter.setNewData(new ArrayList<Card>());
            SpannableString spannableString = new SpannableString("您的全部凭证(0张)");
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), 7, spannableString.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 7, spannableString.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            cardCountTv.setText(spannableString);
            adapter.removeAllFooterView();
            adapter.addFooterView(emptyView);
        }


    }

    /**
     * An upgrade value of "1" shows the ad dialog and "0" shows the fee dialog. Any other value,
     * or a null result, requests the renewal reminder instead, so that check runs only when
     * neither dialog appears.
     */
    @Override
    public void returnShowWhichDialog(WhichDialog whichDialog) {
        if (whichDialog != null) {
            if (whichDialog.getUpgrade().equalsIgnoreCase("1")) {
                showAdDialog();
            } else if (whichDialog.getUpgrade().equalsIgnoreCase("0")) {
                showFeeDialog();
            } else {
                presenter.loadRenewalRemind();
            }
        } else {
            presenter.loadRenewalRemind();
        }
    }

    @Override
    public void returnRenewalRemind(RenewalRemind renewalRemind) {
        // Only need equal to 1 shows the reminder; a null result or any other value does nothing.
        if (renewalRemind != null) {
            if (renewalRemind.getNeed() == 1) {
                openRenewalReminderDialog(renewalRemind);
            }
        }
    }

    private void showFeeDialog() {
        FeeDialog feeDialog = new FeeDialog();
        // Not cancelable, so back presses and outside taps do not close it.
        feeDialog.setCancelable(false);
        feeDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://app.example/site/specialDoc?type=monthlyFee");
        feeDialog.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        // Create and show the dialog.
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(feeDialog, "webViewDialog");
        ft.commitAllowingStateLoss();
    }

    private void showAdDialog() {
        AdMainBwsjDialog adMainBwsjDialog = new AdMainBwsjDialog();
        adMainBwsjDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        FragmentManager fm = getSupportFragmentManager();
        // Create and show the dialog.
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(adMainBwsjDialog, "adMainBwsjDialog");
        ft.commitAllowingStateLoss();
    }


    /**
     * Also reached through the view binder's debounced listeners, which call this same method for
     * both buttons.
     */
    @OnClick({R.id.card_seeother_btn, R.id.card_joinforfamily_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_seeother_btn:
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                EventBus.getDefault().post(new MessageEvent(0));
                break;
            case R.id.card_joinforfamily_btn:
                // Mobile verification is checked before ID-card verification; the family screen
                // opens only when both pass.
                if (presenter.isMobileUnverified()) {
                    onToast("您还未认证手机，请先认证手机");
                    startActivity(new Intent(this, ShareUpdateMobileActivity.class));
                } else if (presenter.isIdCardUnverified()) {
                    onToast("请先认证身份证");
                    startActivity(new Intent(this, UpdateIDcardActivity.class));
                } else {
                    Intent intent2 = new Intent(this, MyFamilyActivity.class);
                    startActivity(intent2);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking starts here and is closed in onPause, so each visit is recorded once.
        MobclickAgent.onPageStart("凭证列表");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("凭证列表");
        MobclickAgent.onPause(this);
    }

    /**
     * Shown with a normal commit through show(), so it must be called while the activity state is
     * not yet saved.
     */
    public void openBlackListDialog() {
        BlackListDialog dialog = new BlackListDialog();
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        dialog.show(getSupportFragmentManager(), "blackListDialog");
    }

    /**
     * The reminder data is passed as a serializable argument under the key "RenewalRemind", and
     * the dialog is added with a state-loss commit.
     */
    public void openRenewalReminderDialog(RenewalRemind renewalRemind) {
        RenewalReminderDialog dialog = new RenewalReminderDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("RenewalRemind", renewalRemind);
        dialog.setArguments(bundle);
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(dialog, "renewalReminderDialog");
        ft.commitAllowingStateLoss();
    }


}
