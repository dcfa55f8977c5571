/*
 * Shows the family members for the product passed in the intent, lets the user pick one who may
 * join, and on the next button opens the voucher, recharge or card screen for that person.
 * initViews reads the intent, builds an adapter with two footers (add person, and agreement plus
 * next button), and asks the presenter for the list. The presenter answers through
 * returnPeopleList and returnProductDoucUrlDetail. selectedIndex is shared by the row click
 * listener, the list rebuild and the launch methods, which check it points at an AllowPeople row
 * before casting. Certain EventBus codes reload the list.
 */
package com.dallavan.android.ui.activity.choosepeople;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dallavan.android.R;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.bean.ExtraProds;
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.bean.coupon.CardCoupon;
import com.dallavan.android.bean.forjs.Product99PayByJs;
import com.dallavan.android.bean.people.AllowPeople;
import com.dallavan.android.bean.people.NotAllowPeople;
import com.dallavan.android.bean.people.PeopleHeader;
import com.dallavan.android.bean.people.PeopleList;
import com.dallavan.android.bean.people.PeopleMultipleItem;
import com.dallavan.android.bean.people.UpdatePeople;
import com.dallavan.android.ui.activity.addpeople.AddPeopleActivity;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeActivity;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeFuActivity;
import com.dallavan.android.ui.activity.productdetail.JkcnActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.ui.adpter.ChoosePeopleAdapter;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.widget.SmoothClickRadioBox;
import com.dallavan.android.widget.dialog.WebViewCountDownDialog;
import com.dallavan.android.widget.dialog.WebViewDialog;
import com.dallavan.android.widget.viewrecycler.FullyLinearLayoutManager;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择家人
 */
public class ChoosePeoPleActivity extends BaseActivity implements ChoosePeopleContract.ChoosePeopleView {

    /**
     * Set by ChoosePeoPleActivityMembersInjector during initInjector, attached to this view there,
     * and detached in onDestroy.
     */
    @Inject
    ChoosePeopleContract.ChoosePeoplePresenter<ChoosePeopleContract.ChoosePeopleView> presenter;

    @BindView(R.id.choosepeople_rlv)
    RecyclerView mChoosepeopleRlv;

    /**
     * Read from the planRechargeNeed extra. When it is null, the agreement text is left as laid
     * out, the list is never loaded, and the launch methods only toast.
     */
    private PlanRechargeNeed planRechargeNeed;
    private ChoosePeopleAdapter choosePeopleAdapter;
    /**
     * Adapter position of the chosen AllowPeople row. It starts at 2 because returnPeopleList puts
     * the header at 0 and a separator at 1, so the first person who may join lands at position 2.
     */
    private int selectedIndex = 2;
    /**
     * Gates the next button; only the radio box in the agreement footer changes it.
     */
    private boolean agreementChecked = false;//协议是否点击勾选
    /**
     * Replaced in getIntentData by the activityNo extra, which is null if the caller did not set
     * it, and forwarded to the recharge screens.
     */
    private String activityNo = "0";
    /**
     * Set only when the product's slogan contains 99 or 套餐. When present, the next button opens
     * the voucher page and loadPeopleList passes its activity number.
     */
    private Product99PayByJs product99PayByJs;

    private int productId;  //父产品id

    /**
     * The extra_money_for_21 extra, default 0. It becomes the base money when routing to
     * JkcnActivity.
     */
    private double extraMoney;

    /**
     * Builds an empty adapter with two footers, wires the agreement text and next button, and
     * attaches the row and child click listeners. It must run after getIntentData, since the
     * agreement wording and spans depend on planRechargeNeed.
     */
    private void setupListViews() {
        choosePeopleAdapter = new ChoosePeopleAdapter(new ArrayList<>());
        //1 add
        View AddPeopleFooterView = LayoutInflater.from(this).inflate(R.layout.rlv_choosepeople_footer_add, null, false);
        // Footers keep insertion order, so the add button sits above the agreement and next
        // button.
        choosePeopleAdapter.addFooterView(AddPeopleFooterView);
        //2 条款，按钮等
        View agreementAndNextFooterView = LayoutInflater.from(this).inflate(R.layout.rlv_choosepeople_footer_condition, null, false);
        SmoothClickRadioBox smoothClickRadioBox = (SmoothClickRadioBox) agreementAndNextFooterView.findViewById(R.id.choose_people_condition_arb2);
        // Starts unchecked to match agreementChecked's initial false.
        smoothClickRadioBox.setChecked(false, false);
        smoothClickRadioBox.setOnCheckedChangeListener(new SmoothClickRadioBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothClickRadioBox smoothCheckBox, boolean isChecked) {
                agreementChecked = isChecked;
            }
        });
        TextView agreementTv = (TextView) agreementAndNextFooterView.findViewById(R.id.choose_people_condition_tiaokuan_tv);
        String agreementStr;
        // Wording is chosen by product ID; every ID other than 18, 20 and 21 gets the
        // three-document text.
        if (planRechargeNeed != null) {
            if (planRechargeNeed.getProductID() == 18) {
                agreementStr = "我已经阅读并同意《产品说明》和《权益确认》";
            } else if (planRechargeNeed.getProductID() == 20) {
                agreementStr = "我已经阅读并同意《服务详情》和《会员公约》";
            } else if (planRechargeNeed.getProductID() == 21) {
                agreementStr = "我已经阅读并同意《示例平台-重疾绿通卡服务说明》";
            } else {
                agreementStr = "我已经阅读并同意《健康承诺》 《会员公约》和《计划章程》";
            }
            SpannableString agreementSpanStr = new SpannableString(agreementStr);
            // Span offsets are character indexes into the fixed strings above. In the 28-character
            // three-document text, 8–14 covers the first bracketed title, 14–21 covers the space
            // plus the second title, and length-6 = 22 up to 28 covers the last title. Changing
            // the wording means recounting these.
            if (agreementStr.contains("计划章程")) {
                //1.健康承诺
                agreementSpanStr.setSpan(new ProductClauseSpan(), 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                agreementSpanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), 8, 14,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //2.会员公约
                agreementSpanStr.setSpan(new MemberClauseSpan(), 14, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                agreementSpanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), 14, 21,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //3.计划章程
                agreementSpanStr.setSpan(new PlanClauseSpan(), agreementStr.length() - 6, agreementStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                agreementSpanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), agreementStr.length() - 6, agreementStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            } else if (agreementStr.contains("重疾绿通")) {
                // Product 21's text has a single title, so one link runs from index 8 to the end.
                agreementSpanStr.setSpan(new ClauseLinkSpan(), 8, agreementStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                agreementSpanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), 8, agreementStr.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                //1.第一份文档
                agreementSpanStr.setSpan(new ProductClauseSpan(), 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                agreementSpanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), 8, 14,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //2.第二份文档
                agreementSpanStr.setSpan(new MemberClauseSpan(), 15, agreementStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                agreementSpanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), 15, agreementStr.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            agreementTv.setText(agreementSpanStr);
        }
        // Without LinkMovementMethod, taps never reach the ClickableSpan onClick methods. It is
        // set even when no spanned text was built.
        agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        View nextBtn = agreementAndNextFooterView.findViewById(R.id.choose_people_condition_next_btn);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Voucher flow when the 99 package data came with the intent, plain recharge flow
                // otherwise.
                if (agreementChecked) {
                    if (product99PayByJs != null) {
                        openVoucherPage();
                    } else {
                        openPlanRechargeActopenPlanRechargeActivityivity();
                    }
                } else {
                    onToast("请勾选条件");
                }


            }
        });
        choosePeopleAdapter.addFooterView(agreementAndNextFooterView);
        mChoosepeopleRlv.setHasFixedSize(true);
        mChoosepeopleRlv.setNestedScrollingEnabled(false);
        mChoosepeopleRlv.setLayoutManager(new FullyLinearLayoutManager(this));
        mChoosepeopleRlv.setAdapter(choosePeopleAdapter);


        mChoosepeopleRlv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only view type 1 rows are selectable, and they are cast to AllowPeople. The mark
                // moves by unchecking the old row and checking the new one. For example, tapping
                // position 4 while 2 is selected turns 2 off, turns 4 on and sets selectedIndex to
                // 4. Tapping the already selected row does nothing.
                if (adapter.getItemViewType(position) == 1) {
                    if (selectedIndex != position) {
                        //如果不是原来选中的position则操作
                        ((AllowPeople) adapter.getData().get(position)).setCheck(true);
                        ((AllowPeople) adapter.getData().get(selectedIndex)).setCheck(false);
                        adapter.notifyDataSetChanged();
                        selectedIndex = position;
                    }
                }
            }
        });

        mChoosepeopleRlv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The edit icons on the two row types open AddPeopleActivity for that person;
                // clicks on other child views are ignored.
                switch (view.getId()) {
                    case R.id.allow_people_message_iv:
                        editAllowPeople(position);
                        break;
                    case R.id.notallow_people_message_iv:
                        editNotAllowPeople(position);
                        break;
                }
            }
        });

        //4.绑定添加家人
        bindAddPeopleButton(AddPeopleFooterView);
    }

    /**
     * Copies the person into an UpdatePeople and opens AddPeopleActivity with it. The ID card is
     * passed only when idCardStatus is true. The mode follows hasCard and idCardStatus: both true
     * gives relationShip, a card without status gives modify, and no card gives modifyAll whatever
     * the status.
     */
    private void editAllowPeople(int position) {
        AllowPeople allowPeople = (AllowPeople) choosePeopleAdapter.getItem(position);
        if (allowPeople != null) {
            Intent intent = new Intent(this, AddPeopleActivity.class);
            UpdatePeople updatePeople = new UpdatePeople();
            updatePeople.setName(allowPeople.getName());
            if (allowPeople.isIdCardStatus()) {
                updatePeople.setIdCard(allowPeople.getIdCard());
            }
            updatePeople.setRelation(allowPeople.getRelationshipCode());
            updatePeople.setRelationShip(allowPeople.getRelationship());
            updatePeople.setPeopleID(allowPeople.getID());
            if (allowPeople.isHasCard()) {
                if (allowPeople.isIdCardStatus()) {
                    //过了实名制
                    updatePeople.setType("relationShip");
                } else {
                    //未过实名制
                    updatePeople.setType("modify");
                }
            } else {
                //二级处理的情况 即未通过二级
                updatePeople.setType("modifyAll");
            }
            intent.putExtra("updatePeople", updatePeople);
            startActivity(intent);
        }
    }

    /**
     * 修改不允许加入的家人
     *
     * @param position
     */
    private void editNotAllowPeople(int position) {
        // Same field copy and mode mapping as editAllowPeople, applied to a row whose person may
        // not join.
        NotAllowPeople notAllowPeople = (NotAllowPeople) choosePeopleAdapter.getItem(position);
        if (notAllowPeople != null) {
            Intent intent = new Intent(this, AddPeopleActivity.class);
            UpdatePeople updatePeople = new UpdatePeople();
            updatePeople.setName(notAllowPeople.getName());
            if (notAllowPeople.isIdCardStatus()) {
                //过了二级
                updatePeople.setIdCard(notAllowPeople.getIdCard());
            }
            updatePeople.setRelation(notAllowPeople.getRelationshipCode());
            updatePeople.setRelationShip(notAllowPeople.getRelationship());
            updatePeople.setPeopleID(notAllowPeople.getID());
            if (notAllowPeople.isHasCard()) {
                if (notAllowPeople.isIdCardStatus()) {
                    //过了二级
                    updatePeople.setType("relationShip");
                } else {
                    //未过二级
                    updatePeople.setType("modify");
                }
            } else {
                updatePeople.setType("modifyAll");
            }
            intent.putExtra("updatePeople", updatePeople);
            startActivity(intent);
        }
    }

    /**
     * Checks that the selected row is view type 1 before casting it. It then opens the order page
     * in WebViewClientActivity, built from the person's ID and the voucher ID of the 99 package
     * data.
     */
    private void openVoucherPage() {
        if (choosePeopleAdapter.getItemViewType(selectedIndex) != 1) {
            onToast("您没有可加入的家人");
            return;
        }
        AllowPeople allowPeople = (AllowPeople) choosePeopleAdapter.getItem(selectedIndex);
        Intent intent = new Intent(this, WebViewClientActivity.class);
        intent.putExtra("url", ApiUrls.getPlaceOrderUrl(allowPeople.getID(), product99PayByJs.getParams().getVoucherID()));
        startActivity(intent);
    }

    /**
     * commitAllowingStateLoss lets the transaction commit after the activity state is saved
     * instead of throwing, but the dialog is then not restored. Both dialog helpers add under the
     * tag webViewDialog.
     */
    private void showWebViewCountDownDialog(String url) {
        WebViewCountDownDialog webViewCountDownDialog = new WebViewCountDownDialog();
        webViewCountDownDialog.setStyle(0, R.style.Mdialog);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        webViewCountDownDialog.setArguments(bundle);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(webViewCountDownDialog, "webViewDialog");
        ft.commitAllowingStateLoss();
    }

    /**
     * Shows a document URL in a WebViewDialog, added with the same transaction pattern.
     */
    private void showWebViewDialog(String docUrl) {
        WebViewDialog jkccDialog = new WebViewDialog();
        jkccDialog.setStyle(0, R.style.Mdialog);
        Bundle bundle = new Bundle();
        bundle.putString("url", docUrl);
        jkccDialog.setArguments(bundle);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(jkccDialog, "webViewDialog");
        ft.commitAllowingStateLoss();
    }

    /**
     * Presenter callback for loadProductDocumentUrl, which the clause spans call on click.
     */
    @Override
    public void returnProductDoucUrlDetail(String url) {
        showWebViewDialog(url);
    }


    /**
     * Requests the people for the current product; the result arrives in returnPeopleList. With 99
     * package data, the package's activity number goes along; otherwise the V3 request is used.
     */
    private void loadPeopleList() {
        if (planRechargeNeed != null) {
            if (product99PayByJs != null) {
                // product99PayByJs有值，由99套餐跳转过来
                presenter.loadPeopleList(planRechargeNeed.getProductID(), product99PayByJs.getParams().getActivityNo());
            } else {
                presenter.loadPeopleListV3(planRechargeNeed.getProductID());
            }
        }
    }


    /**
     * The add footer's tap goes through showAddPeopleDialog, which opens AddPeopleActivity in add
     * mode.
     */
    private void bindAddPeopleButton(View footerView) {
        footerView.findViewById(R.id.choosepeople_footer_add_fl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddPeopleDialog();
            } // end on click
        });

    }

    /**
     * 获取intent 数据
     */
    private void getIntentData() {
        planRechargeNeed = (PlanRechargeNeed) getIntent().getSerializableExtra("planRechargeNeed");
        extraMoney = getIntent().getDoubleExtra("extra_money_for_21", 0d);
        if (planRechargeNeed != null) {
            productId = planRechargeNeed.getProductID();
        }
        // Overwrites the default "0", possibly with null.
        activityNo = getIntent().getStringExtra("activityNo");
        // The 99 package extra is read only for slogans containing 99 or 套餐; for any other product
        // it is ignored even if present.
        if (planRechargeNeed != null && planRechargeNeed.getSologan() != null
                && (planRechargeNeed.getSologan().contains("99") || planRechargeNeed.getSologan().contains("套餐"))) {
            product99PayByJs = (Product99PayByJs) getIntent().getSerializableExtra("product99PayByJs");
        }
    }

    /**
     * 注入并注册presenter的view
     */
    @Override
    public void initInjector() {
        // Injection must come first, since presenter is null until the component sets it.
        getActivityComponent().injectChoosePeoPleActivity(this);
        presenter.attachView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choosepeople;
    }

    @Override
    public void initViews() {
        // Guarded because EventBus refuses to register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: intent data feeds the agreement text built in setupListViews, and the
        // adapter must exist before the list result arrives.
        getIntentData();
        setupListViews();
        loadPeopleList();
    }

    @Override
    protected void onDestroy() {
        // Detaching and unregistering here means later presenter callbacks and events no longer
        // reach this activity.
        presenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread. Codes 24, 33, 36 and 7 each reload the list; any other code is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getCode() == 24) {//二级绑定成功
            loadPeopleList();
        } else if (event.getCode() == 33) {//一级绑定才投
            loadPeopleList();
        } else if (event.getCode() == 36) {//编辑家人信息
            loadPeopleList();
        } else if (event.getCode() == 7) {//学平险支付成功
            loadPeopleList();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page start and end calls use the same page name, so the analytics library can pair
        // them.
        MobclickAgent.onPageEnd("选择家人");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("选择家人");
        MobclickAgent.onResume(this);
    }

    /**
     * Builds a PlanRechargeNeed from the original for the selected person. It overrides slogan,
     * base money and product ID with the 99 package values, sets type card_join, and opens
     * PlanRechargeActivity with the package data attached. Without a selected type 1 row or
     * without planRechargeNeed, it only toasts.
     */
    public void openPlanRechargeActivityivityBy99Pay() {
        if (choosePeopleAdapter.getItemViewType(selectedIndex) == 1 && planRechargeNeed != null) {
            AllowPeople allowPeople = (AllowPeople) choosePeopleAdapter.getItem(selectedIndex);
            // Only the new object is changed below; planRechargeNeed itself is never modified
            // here.
            PlanRechargeNeed planRechargeNeedClone = new PlanRechargeNeed(planRechargeNeed);
            if (allowPeople != null) {
                planRechargeNeedClone.setName(allowPeople.getName());
                planRechargeNeedClone.setID(allowPeople.getID());
                planRechargeNeedClone.setIdCard(allowPeople.getIdCard());
                planRechargeNeedClone.setProductType(allowPeople.getProductType());
                //重置产品名和基础费用
                planRechargeNeedClone.setSologan(product99PayByJs.getParams().getProductSologan());
                planRechargeNeedClone.setBaseMoney(product99PayByJs.getParams().getProductBaseMoney());
                planRechargeNeedClone.setProductID(product99PayByJs.getParams().getProductID());
                planRechargeNeedClone.setType("card_join");
                CardCoupon cardCoupon = new CardCoupon();
                // A coupon is attached only when the voucher ID is non-null and not "0"; its
                // balance is fixed at 15.0.
                if (product99PayByJs.getParams().getVoucherID() != null && !product99PayByJs.getParams().getVoucherID().equals("0")) {
                    cardCoupon.setCouponID(product99PayByJs.getParams().getVoucherID());
                    cardCoupon.setBalance(15.0);
                    planRechargeNeedClone.setCardCoupon(cardCoupon);
                }
            }
            Intent intent = new Intent(this, PlanRechargeActivity.class);
            intent.putExtra("planRechargeNeed", planRechargeNeedClone);
            intent.putExtra("activityNo", activityNo);
            intent.putExtra("product99PayByJs", product99PayByJs);
            startActivity(intent);
        } else {
            onToast("您没有可加入的家人");
        }
    }

    /**
     * Plain recharge flow. It builds a PlanRechargeNeed from the original, fills in the selected
     * person, adjusts the product from the person's extra product or own product, then picks the
     * target screen. Otherwise it toasts like openVoucherPage.
     */
    public void openPlanRechargeActopenPlanRechargeActivityivity() {
        if (choosePeopleAdapter.getItemViewType(selectedIndex) == 1 && planRechargeNeed != null) {
            AllowPeople allowPeople = (AllowPeople) choosePeopleAdapter.getItem(selectedIndex);
            PlanRechargeNeed planRechargeNeedClone = new PlanRechargeNeed(planRechargeNeed);
            if (allowPeople != null) {
                planRechargeNeedClone.setName(allowPeople.getName());
                planRechargeNeedClone.setID(allowPeople.getID());
                planRechargeNeedClone.setIdCard(allowPeople.getIdCard());
                planRechargeNeedClone.setProductType(allowPeople.getProductType());
                // Product types 1, 4 and 5 turn ShowNianFei on; other types leave the copied
                // value.
                switch (allowPeople.getProductType()) {
                    case 1:
                        planRechargeNeedClone.setShowNianFei(true);
                        break;
                    case 4:
                        planRechargeNeedClone.setShowNianFei(true);
                        break;
                    case 5:
                        planRechargeNeedClone.setShowNianFei(true);
                        break;
                }
                // Only the first extra product is used. Its target goes onto the copy, with the
                // parent productId as RefProductID. Its type 0 sets card_join and type 1 sets
                // yczl_join; any other type keeps the copied type.
                if (allowPeople.getExtraProds() != null && !allowPeople.getExtraProds().isEmpty()) {
                    ExtraProds extraProds = allowPeople.getExtraProds().get(0);
                    planRechargeNeedClone.setExtraProds(extraProds);
                    planRechargeNeedClone.setRefProductID(productId);
                    planRechargeNeedClone.setTarget(extraProds.getProductTarget());
                    if (extraProds.getProductType() == 0) {
                        planRechargeNeedClone.setType("card_join");
                    } else if (extraProds.getProductType() == 1) {
                        planRechargeNeedClone.setType("yczl_join");
                    }
                } else {
                    //重置产品名和基础费用
                    if (planRechargeNeedClone.getProductID() != allowPeople.getProductID()) {
                        planRechargeNeedClone.setBaseMoney(allowPeople.getProductBaseMoney());
                        planRechargeNeedClone.setProductID(allowPeople.getProductID());
                        planRechargeNeedClone.setTarget(allowPeople.getProductTarget());
                        planRechargeNeedClone.setSologan(allowPeople.getProductSologan());
                        if (allowPeople.getProductType() == 0) {
                            planRechargeNeedClone.setType("card_join");
                        } else if (allowPeople.getProductType() == 1) {
                            planRechargeNeedClone.setType("yczl_join");
                        }
                    }
                }


            }
            Intent intent;
            // yczl_join and products 18 and 21 go to PlanRechargeFuActivity, except product 21
            // without a main card. That case goes to JkcnActivity with planType "1" and base money
            // from extraMoney; for example, extraMoney 30.0 sends base money 30.0. Everything else
            // goes to PlanRechargeActivity.
            if ("yczl_join".equals(planRechargeNeedClone.getType()) || planRechargeNeedClone.getProductID() == 18
                    || planRechargeNeedClone.getProductID() == 21) {
                if (planRechargeNeedClone.getProductID() == 21) {
                    if (allowPeople.isHasMainCard()) {
                        intent = new Intent(this, PlanRechargeFuActivity.class);
                    } else {
                        planRechargeNeedClone.setBaseMoney(extraMoney);
                        intent = new Intent(this, JkcnActivity.class);
                        intent.putExtra("planType", "1");
                    }
                } else {
                    intent = new Intent(this, PlanRechargeFuActivity.class);
                }
            } else {
                intent = new Intent(this, PlanRechargeActivity.class);
            }
            intent.putExtra("planRechargeNeed", planRechargeNeedClone);
            intent.putExtra("activityNo", activityNo);
            startActivity(intent);
        } else {
            onToast("您没有可加入的家人");
        }
    }


    /**
     * Rebuilds the whole list. setNewData(null) clears the old rows, then the header is added with
     * the product target, or "18-50" without planRechargeNeed. Next come a type 0 separator and
     * the people who may join, then a type 3 separator and those who may not. Each separator is
     * added only when its group is non-empty.
     */
    @Override
    public void returnPeopleList(List<PeopleList> peopleLists) {
        choosePeopleAdapter.setNewData(null);
        choosePeopleAdapter.addData(new PeopleHeader(planRechargeNeed != null ? planRechargeNeed.getTarget() : "18-50"));
        if (peopleLists != null && !peopleLists.isEmpty()) {
            //如果集合不为空
            List allowPeopleList = new ArrayList<>();
            List notAllowPeopleList = new ArrayList<>();
            // True only for the first allowed person, so only that row is built as checked,
            // matching selectedIndex 2.
            boolean isAllow = true;
            for (PeopleList peopleList : peopleLists) {
                if (peopleList.isAllow()) {
                    allowPeopleList.add(new AllowPeople(peopleList.getID(), peopleList.getName(), peopleList.isAllow(),
                            peopleList.getMessage(), peopleList.getRelationship(), peopleList.getIdCard(), peopleList.isIdCardStatus(),
                            peopleList.getRelationshipCode(), peopleList.isHasCard(), peopleList.isHasMainCard(), isAllow,
                            peopleList.getProductID(), peopleList.getProductTarget(), peopleList.getProductSologan(),
                            peopleList.getProductBaseMoney(), peopleList.getProductType(), peopleList.getExtraProds()));
                    isAllow = false;
                } else {
                    notAllowPeopleList.add(new NotAllowPeople(peopleList.getID(), peopleList.getName(), peopleList.isAllow(),
                            peopleList.getMessage(), peopleList.getIdCard(), peopleList.isIdCardStatus(), peopleList.getRelationshipCode(),
                            peopleList.isHasCard(), peopleList.isHasMainCard(), peopleList.getRelationship(),
                            peopleList.getProductID(), peopleList.getProductTarget(), peopleList.getProductSologan(), peopleList.getProductBaseMoney(),
                            peopleList.getProductType(), peopleList.getExtraProds()));
                }
            }
            if (!allowPeopleList.isEmpty()) {
                choosePeopleAdapter.addData(new PeopleMultipleItem(0));
                choosePeopleAdapter.addData(allowPeopleList);
                // Reset only when allowed people exist; otherwise selectedIndex keeps its previous
                // value.
                selectedIndex = 2;//表头和分隔之后的第一个可加入家人默认选中
            }
            if (!notAllowPeopleList.isEmpty()) {
                choosePeopleAdapter.addData(new PeopleMultipleItem(3));
                choosePeopleAdapter.addData(notAllowPeopleList);
            }

        }
    }


    @Override
    public void showAddPeopleDialog() {
        Intent intent = new Intent(ChoosePeoPleActivity.this, AddPeopleActivity.class);
        UpdatePeople updatePeople = new UpdatePeople();
        updatePeople.setType("add");
        intent.putExtra("updatePeople", updatePeople);
        startActivity(intent);
    }

    @Override
    public void returnProductJhzc(String jhzcUrl) {

    }

    /**
     * Clicking asks the presenter for the product's document with target 0; the URL comes back
     * through returnProductDoucUrlDetail. The four span classes differ only in the target they
     * send, 0 to 3.
     */
    private class ProductClauseSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            if (planRechargeNeed != null) {
                //三联计划健康承诺 target=0 计划章程 target=2,会员公约 target=1
                presenter.loadProductDocumentUrl(planRechargeNeed.getProductID(), 0);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Link text is drawn in colorPrimaryDark without underline.
            ds.setColor(getResources().getColor(R.color.colorPrimaryDark));
            ds.setUnderlineText(false);
        }
    }

    private class MemberClauseSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            if (planRechargeNeed != null) {
                // Target 1 document, loaded only when planRechargeNeed is set.
                presenter.loadProductDocumentUrl(planRechargeNeed.getProductID(), 1);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.colorPrimaryDark));
            ds.setUnderlineText(false);
        }
    }

    private class PlanClauseSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            if (planRechargeNeed != null) {
                // Target 2 document, linked from the third title of the three-document text.
                presenter.loadProductDocumentUrl(planRechargeNeed.getProductID(), 2);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.colorPrimaryDark));
            ds.setUnderlineText(false);
        }
    }

    private class ClauseLinkSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            if (planRechargeNeed != null) {
                // Target 3 document, used for product 21's single-title text.
                presenter.loadProductDocumentUrl(planRechargeNeed.getProductID(), 3);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.colorPrimaryDark));
            ds.setUnderlineText(false);
        }
    }
}
