/*
 * This screen lets a user pay for a product plan. It reads the plan from the launch intent and
 * builds a recycler view: two header views show the amount, annual fee, coupons, balance and bound
 * products, the rows are payment channels, and a footer holds the pay buttons. The presenter is
 * then asked for vouchers, bound products, channels, balance and which dialog to show. Presenter
 * callbacks and dialog listeners update shared money fields and recompute the payable total as
 * yearFee + rechargeMoney + bindProductMoney - couponMoney - loveMoney. Pressing pay turns those
 * fields into a JSON list of product orders plus a channel string for presenter.createOrder, and a
 * success callback or event opens the success screen and finishes.
 */
package com.dallavan.android.ui.activity.planrecharge;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dallavan.android.App;
import com.dallavan.android.R;
import com.dallavan.android.bean.BindProduct;
import com.dallavan.android.bean.ExtraProds;
import com.dallavan.android.bean.PayChannel;
import com.dallavan.android.bean.PayChannelWay;
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.bean.WxPayApiParameters;
import com.dallavan.android.bean.coupon.AvailableCoupon;
import com.dallavan.android.bean.coupon.DisableVoucher;
import com.dallavan.android.bean.coupon.UserCoupon;
import com.dallavan.android.bean.forjs.Product99PayByJs;
import com.dallavan.android.bean.product.ProductCreateOrder;
import com.dallavan.android.bean.product.ProductOrder;
import com.dallavan.android.bean.ztbpackage.WhichDialog;
import com.dallavan.android.ui.activity.paysuccess.PaySuccessActivity;
import com.dallavan.android.ui.adpter.BindProductAdapter;
import com.dallavan.android.ui.adpter.PackageListAdapter;
import com.dallavan.android.ui.adpter.SendPackageAdapter;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.MoneyUtils;
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.widget.MyOverScrollView;
import com.dallavan.android.widget.NoScrollListview;
import com.dallavan.android.widget.dialog.AdMainBwsjDialog;
import com.dallavan.android.widget.dialog.CancelPayDialog;
import com.dallavan.android.widget.dialog.FeeDialog;
import com.dallavan.android.widget.dialog.PickerMoneyViewDialog;
import com.dallavan.android.widget.dialog.PlanRechargeCouponDialog;
import com.dallavan.android.widget.dialog.SelectorMoneyDialog;
import com.dallavan.android.widget.dialog.WebViewDialog;
import com.dallavan.android.widget.viewrecycler.FullyLinearLayoutManager;

import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能:计划充值activity
 */

public class PlanRechargeActivity extends BaseActivity implements CouponPlanRechargeContract.CouponContractView,
    PickerMoneyViewDialog.ChooseLoveMoneyListener,
    SelectorMoneyDialog.OnRechargeMoneyListener,
    BindProductAdapter.BindProductClickListener,
    PlanRechargeCouponDialog.ChooseCouponListener,
    CancelPayDialog.CancelPayListener, AdMainBwsjDialog.BwsjDismissListener {

  /**
   * Filled in initInjector. Every data request goes through it, and results come back through the
   * CouponContractView callbacks below.
   */
  @Inject
  CouponPlanRechargeContract.CouponContractPresenter<CouponPlanRechargeContract.CouponContractView> presenter;
  /**
   * Bound by the generated view binder. It hosts both header views, the channel rows and the
   * footer.
   */
  @BindView(R.id.plan_recharge_rlv)
  RecyclerView mPlanRechargeRlv;

  /**
   * Channel rows built in returnPayChannel. The field is null until that callback runs, and
   * resetPayButton hands it to the adapter as it is.
   */
  private ArrayList<PayChannelWay> payChannelWays;//支付方式
  /**
   * Adapter position of the checked channel row. The row click listener compares taps against it,
   * and submitPayment reads the channel from it.
   */
  private int selectedChannelIndex;//选中的支付方式
  private TextView headerMoneyTv;//充值金额
  private TextView loveNumberTv, couponNumberTv, loveMoneyTv, couponMoneyTv;//爱心罐张数,金额，优惠券张数，金额
  private TextView couponMoneyTv1, couponNumberTv1;
  private Button chooseLoveBtn, chooseCouponBtn;//选择金额
  private Button chooseCouponBtn1;
  private TextView discountedPriceTv, payMoneyTv;//优惠价，支付金额
  private Button payBtn, otherPayBtn;//支付按钮和其他支付按钮
  /**
   * Amounts in yuan held as doubles. They become integer hundredths only when submitPayment builds
   * the order, and rechargeMoney is multiplied by 100 for voucher requests.
   */
  private double rechargeMoney = 0, couponMoney = 0, loveMoney = 0;//充值金额,优惠券金额,爱心罐金额
  private double yearFee = 0, bindProductMoney = 0, userBalance = 0;//年费,捆绑产品费,用户余额
  /**
   * At most one pair is kept: every writer clears the list before adding, and only element 0 is
   * ever read.
   */
  private List<Pair<String, String>> selectedCoupons = new ArrayList<>();//选中的优惠券，first:couponID;second:cards
  /**
   * IDs of checked or forced bound products. Its size plus one is shown as the product count, and
   * it is joined with commas for voucher requests.
   */
  private List<String> selectedProductIds = new ArrayList<>();//选中的产品的id
  private PlanRechargeNeed planRechargeNeed;
  private ProductCreateOrder productCreateOrder;
  private SendPackageAdapter packageAdapter;
  /**
   * Overwritten in getIntentData by the activityNo extra, which is null when the intent lacks it.
   * submitPayment sends it with the main order.
   */
  private String activityNo = "0";
  private RelativeLayout loveRelativeLayout;
  private TextView productCountTv;//产品件数
  private CardView loveCardView, loveCardView1;
  private TextView selectChannelTv;
  private BindProductAdapter bindProductAdapter;
  /**
   * Set only when the plan slogan contains "99" or "套餐". When present, the header shows its
   * package list and hides the amount button.
   */
  private Product99PayByJs product99PayByJs;
  MyOverScrollView overScrollView;
  NoScrollListview noScrollListView;
  List<BindProduct> bindProducts = new ArrayList<>();
  /**
   * Replaced by returnVouchersData and returnAviableAndDisable. Until one of them runs both lists
   * are null, and the coupon, balance and dialog code checks for that.
   */
  private ArrayList<AvailableCoupon> availableCoupons;
  private ArrayList<DisableVoucher> disableVouchers;

  @Override
  public int getLayoutId() {
    return R.layout.activity_plan_recharge;
  }

  @Override
  public void initInjector() {
    // The component must fill presenter before attachView is called on it.
    getActivityComponent().injectPlanRechargeActivity(this);
    presenter.attachView(this);
  }

  @Override
  public void initViews() {
    overScrollView = (MyOverScrollView) findViewById(R.id.scroll);
    overScrollView.setSmoothScrollingEnabled(true);
    // The guard keeps a repeated initViews from registering twice. onDestroy unregisters.
    if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

    // getIntentData must run before initHeaderViews, because the headers read planRechargeNeed and
    // product99PayByJs. loadPlanData runs last, so the callbacks find every view already created.
    getIntentData();
    initHeaderViews();
    loadPlanData();
    // The toolbar arrow and the system back key both open the cancel dialog instead of leaving.
    // The screen closes only through onCancel or after payment.
    mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showCancelPayDialog();
      }
    });

  }

  @Override
  public void onBackPressed() {
    showCancelPayDialog();
  }

  /**
   * Confirmation from CancelPayDialog. This is the only path that closes the screen without
   * paying.
   */
  @Override
  public void onCancel() {
    finish();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onDestroy() {
    // Pairs with attachView in initInjector and with the EventBus registration in initViews.
    presenter.detachView();
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // The page name must match the one passed to onPageStart in onResume so the page session is
    // closed.
    MobclickAgent.onPageEnd("产品计划充值");
    MobclickAgent.onPause(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("产品计划充值");
    MobclickAgent.onResume(this);
  }

  /**
   * Delivered on the main thread, so the reload and the success screen start from the UI thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent event) {
    // Codes 18 and 7 reload all plan data, code 25 goes to the success screen, and any other code
    // is ignored.
    if (event.getCode() == 18) {
      loadPlanData();
    } else if (event.getCode() == 25) {
      goToPaySuccess();
    } else if (event.getCode() == 7) {
      loadPlanData();
    }
  }

  private void getIntentData() {

    // The plan extra is required: getBaseMoney is called on it before any null check, and so is
    // getSologan below.
    planRechargeNeed = (PlanRechargeNeed) getIntent().getSerializableExtra("planRechargeNeed");
    rechargeMoney = planRechargeNeed.getBaseMoney();
    // A card coupon raises the starting amount to the coupon's minimum when the amount is lower.
    // For example, base 50 with minimum 100 starts at 100, and base 150 stays 150.
    if (planRechargeNeed != null && planRechargeNeed.getCardCoupon() != null) {
      limitRechargeMoney(planRechargeNeed.getCardCoupon().getMinMoney());
    }
    activityNo = getIntent().getStringExtra("activityNo");//活动
    // The package payload is read only for these slogans, so product99PayByJs stays null for every
    // other plan.
    if (planRechargeNeed.getSologan().contains("99") ||
        planRechargeNeed.getSologan().contains("套餐")) {
      product99PayByJs = (Product99PayByJs) getIntent().getSerializableExtra("product99PayByJs");
    }
  }

  private void limitRechargeMoney(double minMoney) {
    rechargeMoney = rechargeMoney >= minMoney ? rechargeMoney : minMoney;
  }

  /**
   * Builds two header views and a footer around the channel adapter and shows the amounts known
   * before any data arrives. rechargeMoney can be set from several sources in turn, and the last
   * one wins: the coupon minimum from getIntentData, then the extra product's base money, then the
   * plan base money again when a package payload exists.
   */
  private void initHeaderViews() {
    // payChannelWays is still null here. Rows appear once returnPayChannel builds them and
    // resetPayButton passes them in.
    packageAdapter = new SendPackageAdapter(R.layout.rlv_planrecharge_item, payChannelWays);

    //头布局1
    View headerView = LayoutInflater.from(this).inflate(R.layout.rlv_planrecharge_header, null, false);
    if (planRechargeNeed != null) {
      // When the annual fee is shown, yearFee takes the plan's base money and the fee row becomes
      // visible. Otherwise yearFee stays 0 and submitPayment charges rechargeMoney instead.
      if (planRechargeNeed.isShowNianFei()) {
        yearFee = planRechargeNeed.getBaseMoney();
        headerView.findViewById(R.id.planrecharge_header_year_rl).setVisibility(View.VISIBLE);

        TextView yearMoneyTv = (TextView) headerView.findViewById(R.id.planrecharge_header_year_ll_money_tv);
        yearMoneyTv.setText(MoneyUtils.formatMoney(yearFee));//年费

        headerView.findViewById(R.id.planrecharge_header_year_ll_prompt_iv).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {//显示详情
            // The detail URL returns through returnAnnualDetail, which opens it in a web dialog.
            if (planRechargeNeed != null) {
              presenter.loadAnnualDetail(planRechargeNeed.getRefProductID());
            }
          }
        });
      }
      if (planRechargeNeed.getExtraProds() != null) {
        // An extra product replaces the amount with its own base money. submitPayment also sends
        // it as a separate order.
        rechargeMoney = planRechargeNeed.getExtraProds().getProductBaseMoney();
      }
    }
    TextView planTitleTv = (TextView) headerView.findViewById(R.id.planrecharge_header_title_tv);
    TextView planPersonTv = (TextView) headerView.findViewById(R.id.planrecharge_header_person_tv);
    if (planRechargeNeed != null) {
      planTitleTv.setText(planRechargeNeed.getSologan());//文案
      planPersonTv.setText(String.format("%s/%s", planRechargeNeed.getName(), planRechargeNeed.getIdCard()));//个人信息
    }
    headerMoneyTv = (TextView) headerView.findViewById(R.id.planrecharge_header_money_tv);//充值金额
    if (product99PayByJs != null) {
      // With a package payload the amount goes back to the plan base money, which overrides the
      // extra-product value above and the coupon minimum.
      rechargeMoney = planRechargeNeed.getBaseMoney();
    }
    headerMoneyTv.setText(MoneyUtils.formatMoney(rechargeMoney));
    loveCardView = (CardView) headerView.findViewById(R.id.coupon_love_balance_cardview);
    loveCardView1 = (CardView) headerView.findViewById(R.id.coupon_love_balance_cardview1);

    Button rechargeMoneyBtn = (Button) headerView.findViewById(R.id.planrecharge_header_choose_money_btn);//金额选择

    //这些产品类型的金额不可选
    int productType = planRechargeNeed.getProductType();
    if (productType == 1 ||
        productType == 4 ||
        productType == 5) {
      // Even for the remaining product types, the package branch below can hide the button again.
      rechargeMoneyBtn.setVisibility(View.GONE);
    } else {
      rechargeMoneyBtn.setVisibility(View.VISIBLE);
    }

    rechargeMoneyBtn.setOnClickListener(new View.OnClickListener() {//输入充值金额
      @Override
      public void onClick(View v) {
        showMoneySelector();
      }
    });
    couponNumberTv = (TextView) headerView.findViewById(R.id.planrecharge_header_coupon_number_tv);
    couponNumberTv1 = (TextView) headerView.findViewById(R.id.planrecharge_header_coupon_number_tv1);
    couponMoneyTv = (TextView) headerView.findViewById(R.id.planrecharge_header_coupon_money_tv);
    couponMoneyTv1 = (TextView) headerView.findViewById(R.id.planrecharge_header_coupon_money_tv1);
    chooseCouponBtn = (Button) headerView.findViewById(R.id.planrecharge_header_choose_coupon_btn);//选择优惠券
    chooseCouponBtn1 = (Button) headerView.findViewById(R.id.planrecharge_header_choose_coupon_btn1);
    chooseCouponBtn.setOnClickListener(new View.OnClickListener() {//选择优惠券
      @Override
      public void onClick(View v) {
        showCouponDialog();
      }
    });
    chooseCouponBtn1.setOnClickListener(new View.OnClickListener() {//选择优惠券
      @Override
      public void onClick(View v) {
        showCouponDialog();
      }
    });
    loveNumberTv = (TextView) headerView.findViewById(R.id.planrecharge_header_love_number_tv);
    loveMoneyTv = (TextView) headerView.findViewById(R.id.planrecharge_header_love_money_tv);
    chooseLoveBtn = (Button) headerView.findViewById(R.id.planrecharge_header_choose_love_btn);
    chooseLoveBtn.setOnClickListener(new View.OnClickListener() {//选择爱心罐
      @Override
      public void onClick(View v) {
        showLoveDialog();
      }
    });
    // Bound-product list. Its adapter starts empty, and returnBindProductData adds the data and a
    // header row.
    noScrollListView = (NoScrollListview) headerView.findViewById(R.id.header_noscrolllistview);

    bindProductAdapter = new BindProductAdapter(this, new ArrayList<BindProduct>());//初始化adapter
    bindProductAdapter.setListener(this);
    noScrollListView.setAnimation(null);
    noScrollListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The positions here include the header row added in returnBindProductData, so
        // toggleBindProduct subtracts one to get the adapter index.
        toggleBindProduct(i);
      }
    });

    //99套餐显示捆绑产品

    if (product99PayByJs != null) {
      // With a package payload, the package list replaces the bound-product list and the amount
      // button is hidden whatever the product type.
      ListView mPackageLv = (NoScrollListview) headerView.findViewById(R.id.header_99bind_noscrolllistview);
      noScrollListView.setVisibility(View.GONE);
      mPackageLv.setVisibility(View.VISIBLE);
      rechargeMoneyBtn.setVisibility(View.GONE);
      PackageListAdapter packageListAdapter = new PackageListAdapter(this, product99PayByJs.getParams().getPackageLists());
      mPackageLv.setAdapter(packageListAdapter);
      TextView mBaseMoneyDesc = (TextView) headerView.findViewById(R.id.planrecharge_header_money_tv_desc);
      mBaseMoneyDesc.setText("购买金额（元）");
    }

    //头布局2

    View headerView2 = LayoutInflater.from(this).inflate(R.layout.rlv_planrecharge_header2, null, false);
    selectChannelTv = (TextView) headerView2.findViewById(R.id.paymoney_money_tv_select_chanel);
    loveRelativeLayout = (RelativeLayout) headerView2.findViewById(R.id.love_rl);
    // The discount row starts hidden. Choosing a coupon or a balance amount shows it, and choosing
    // a new amount hides it again.
    loveRelativeLayout.setVisibility(View.GONE);
    discountedPriceTv = (TextView) headerView2.findViewById(R.id.paymoney_money_tv);//优惠券金额
    discountedPriceTv.setText(String.format(getResources().getString(R.string.discounted_price),
        String.format("%s", MoneyUtils.formatMoney(couponMoney))));

    payMoneyTv = (TextView) headerView2.findViewById(R.id.paymoney_money_tv2);//实付金额
    // All other parts of the total are still zero here. Later handlers use the full formula,
    // including bound products, coupon and balance.
    payMoneyTv.setText(MoneyUtils.formatMoney(yearFee + rechargeMoney));
    TextView price = (TextView) headerView2.findViewById(R.id.paymoney_sum_tv);
    price.setVisibility(View.VISIBLE);
    //产品码价（N件）
    productCountTv = (TextView) headerView2.findViewById(R.id.paymoney_title_tv1);
    // The count is the number of selected bound products plus one for the main product, so it
    // reads 1 at start.
    productCountTv.setText(MoneyUtils.getColoredText(getContext(),
        String.format(getResources().getString(R.string.several_products),
            "" + (selectedProductIds.size() + 1)), R.color.colorAccent, 2, 3));

    //其他支付
    View footerView = LayoutInflater.from(this).inflate(R.layout.rlv_confirmpayment_footer, null, false);
    otherPayBtn = (Button) footerView.findViewById(R.id.planrecharge_other_btn);
    otherPayBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Brings back the full channel list and the generic pay label, so the user can pick
        // another channel row.
        resetPayButton();
      }
    });
    payBtn = (Button) footerView.findViewById(R.id.planrecharge_pay_btn);
    payBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        submitPayment();
      }
    });
    // Both headers come before the channel rows, and the footer comes after them.
    packageAdapter.addHeaderView(headerView);
    packageAdapter.addHeaderView(headerView2);
    packageAdapter.addFooterView(footerView);

    mPlanRechargeRlv.setAnimation(null);
    mPlanRechargeRlv.setAdapter(packageAdapter);
    mPlanRechargeRlv.setHasFixedSize(true);
    // Slower smooth scroll: 150 divided by the screen density gives the milliseconds per pixel.
    // For example, 150 / 480 dpi is about 0.31 ms per pixel.
    FullyLinearLayoutManager ll = new FullyLinearLayoutManager(this) {
      //自定义平滑滚动速度
      @Override
      public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
          @Override
          protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            return 150f / displayMetrics.densityDpi;
          }
        };

        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
      }
    };
    ll.setSmoothScrollbarEnabled(true);
    ll.setAutoMeasureEnabled(true);
    mPlanRechargeRlv.setLayoutManager(ll);
    // Nested scrolling is off, leaving scrolling to the enclosing scroll view.
    mPlanRechargeRlv.setNestedScrollingEnabled(false);

    mPlanRechargeRlv.addOnItemTouchListener(new OnItemClickListener() {//添加点击
      @Override
      public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Moves the check mark to the tapped channel row. Tapping the row already selected, or a
        // position where either row cannot be resolved, changes nothing.
        PayChannelWay nextCheckWay = packageAdapter.getItem(position);
        PayChannelWay oldCheckedWay = packageAdapter.getItem(selectedChannelIndex);
        if (selectedChannelIndex == position || nextCheckWay == null || oldCheckedWay == null) {
          return;
        }
        nextCheckWay.setCheck(true);
        oldCheckedWay.setCheck(false);
        packageAdapter.notifyDataSetChanged();
        //更新选中的下标
        selectedChannelIndex = position;
      }
    });
  }

  /**
   * Handles a new amount from the selector dialog. Any chosen coupon and balance use are dropped,
   * because they were sized for the old amount, and the discount row is hidden. Vouchers are then
   * requested again for the new amount and the selected bound products. For example, amount 200
   * with no fee and 30 of bound products gives a payable total of 230.
   */
  @Override
  public void onChooseRechargeMoney(String money) {//选择金额
    // Text that is not a number makes parseDouble throw NumberFormatException.
    rechargeMoney = Double.parseDouble(money);//设置充值金额
    headerMoneyTv.setText(MoneyUtils.formatMoney(rechargeMoney));

    selectedCoupons.clear();
    if (availableCoupons != null) {
      for (AvailableCoupon availableCoupon : availableCoupons) {//去除选中
        availableCoupon.setCheck(false);
      }
    }
    couponMoney = 0;
    loveMoney = 0;//若问题再次选择金额，则重置爱心罐

    discountedPriceTv.setText(String.format(getResources().getString(R.string.discounted_price),
        String.format("%s", MoneyUtils.formatMoney(couponMoney + loveMoney))));

    payMoneyTv.setText(MoneyUtils.formatMoney(yearFee + rechargeMoney + bindProductMoney - couponMoney - loveMoney));
    updatePayChannelVisibility(yearFee + rechargeMoney + bindProductMoney - couponMoney - loveMoney);

    loveMoneyTv.setText(String.format("-%s", MoneyUtils.formatMoney(loveMoney)));
    couponMoneyTv.setText(String.format("-%s", MoneyUtils.formatMoney(couponMoney)));
    couponMoneyTv1.setText(String.format("-%s", MoneyUtils.formatMoney(couponMoney)));

    if (loveRelativeLayout.getVisibility() == View.VISIBLE) {
      loveRelativeLayout.setVisibility(View.GONE);
    }

    // Joins the selected IDs with commas and no trailing comma: ["3","5"] gives "3,5", and an
    // empty list gives "". toggleBindProduct and returnBindProductData repeat the same join.
    String productListIds = "";
    if (selectedProductIds != null) {
      for (int j = 0; j < selectedProductIds.size(); j++) {
        if (j == selectedProductIds.size() - 1) {
          productListIds += selectedProductIds.get(j);
        } else {
          productListIds += selectedProductIds.get(j) + ",";
        }
      }
      // The amount is sent multiplied by 100, so 200.0 becomes 20000.0.
      presenter.loadVouchersForProducts(rechargeMoney * 100, planRechargeNeed, productListIds);
    } else {
      presenter.loadVouchersForProducts(rechargeMoney * 100, planRechargeNeed, "");
    }
  }

  /**
   * Replaces any earlier coupon with the one chosen in the coupon dialog. An empty couponId leaves
   * no coupon selected, but couponAmount is still applied to the total. For example, coupon 10
   * plus balance 5 shows 15 off and lowers the payable total by 15.
   */
  @Override
  public void chooseCouponMoney(String couponId, double couponAmount, String cardIds) {//选择优惠券
    selectedCoupons.clear();

    couponMoney = couponAmount;
    couponMoneyTv.setText(String.format("-%s", MoneyUtils.formatMoney(couponMoney)));
    couponMoneyTv1.setText(String.format("-%s", MoneyUtils.formatMoney(couponMoney)));
    if (!TextUtils.isEmpty(couponId)) {
      // cardIds lists the product IDs the coupon applies to. submitPayment matches it against the
      // main and bound products.
      selectedCoupons.add(new Pair<>(couponId, cardIds));
    }
    if ((loveMoney + couponMoney) == 0) {
      loveRelativeLayout.setVisibility(View.GONE);
    } else {
      loveRelativeLayout.setVisibility(View.VISIBLE);
    }
    discountedPriceTv.setText(String.format(getResources().getString(R.string.discounted_price),
        String.format("%s", MoneyUtils.formatMoney(loveMoney + couponMoney))));

    payMoneyTv.setText(MoneyUtils.formatMoney(yearFee + rechargeMoney + bindProductMoney - couponMoney - loveMoney));
    updatePayChannelVisibility(yearFee + rechargeMoney + bindProductMoney - couponMoney - loveMoney);
  }

  /**
   * Balance amount chosen in the picker dialog. It keeps the current coupon and always shows the
   * discount row, even for 0. showLoveDialog sets the dialog's upper bound.
   */
  @Override
  public void chooseLoveMoney(double loveMoney) {//选择爱心罐金额
    this.loveMoney = loveMoney;
    if ((loveRelativeLayout.getVisibility() == View.GONE)) {
      loveRelativeLayout.setVisibility(View.VISIBLE);
    }
    loveMoneyTv.setText(String.format("-%s", MoneyUtils.formatMoney(this.loveMoney)));
    discountedPriceTv.setText(String.format(getResources().getString(R.string.discounted_price),
        String.format("%s", MoneyUtils.formatMoney(couponMoney + this.loveMoney))));
    payMoneyTv.setText(MoneyUtils.formatMoney(yearFee + rechargeMoney + bindProductMoney - couponMoney - this.loveMoney));

    updatePayChannelVisibility(yearFee + rechargeMoney + bindProductMoney - couponMoney - this.loveMoney);
  }

  private void loadPlanData() {//加载计划信息
    // Without plan data nothing is requested. Money for loadPlanVouchers is sent in fen.
    if (planRechargeNeed != null) {
      presenter.loadPlanVouchers(planRechargeNeed, rechargeMoney * 100);
      // Requests bound products, payment channels, user balance and the dialog choice for the
      // plan. The results come back through the view callbacks below.
      presenter.loadBindProducts(planRechargeNeed.getProductID(), planRechargeNeed.getRefProductID(), planRechargeNeed.getID());
      presenter.loadPayChannel(planRechargeNeed.getProductID());
      presenter.loadUserBalance();
      presenter.loadWhichDialog(planRechargeNeed);//弹框
    }
  }

  /**
   * A total of 0 or less empties the channel list and hides its title, so only the pay button
   * remains. When money is due again and the title was hidden, resetPayButton restores the full
   * list and the generic label.
   */
  private void updatePayChannelVisibility(double totalMoney) {//更新支付
    if (totalMoney <= 0) {//无需第三方支付
      packageAdapter.setNewData(new ArrayList<PayChannelWay>());
      selectChannelTv.setVisibility(View.GONE);
    } else {
      if (selectChannelTv.getVisibility() == View.GONE) {
        resetPayButton();
        selectChannelTv.setVisibility(View.VISIBLE);
      }
    }
  }

  private void showCancelPayDialog() {//取消支付弹出的dialog
    // Confirming in this dialog calls onCancel, which finishes the screen.
    CancelPayDialog declareDialog = new CancelPayDialog();
    declareDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
    declareDialog.setListener(this);
    declareDialog.show(getSupportFragmentManager(), "cancelPayDialog");
  }

  private void showFeeDialog() {
    Bundle bundle;
    FeeDialog declareDialog = new FeeDialog();
    // The fee dialog cannot be dismissed by back or by touching outside. It is added with
    // commitAllowingStateLoss because it opens from a presenter callback, which can come after
    // state is saved.
    declareDialog.setCancelable(false);
    declareDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
    bundle = new Bundle();
    bundle.putString("url", "https://wx.docs.example/site/specialDoc?type=monthlyFee");

    declareDialog.setArguments(bundle);
    FragmentTransaction dialogFragment = getSupportFragmentManager().beginTransaction();
    dialogFragment.add(declareDialog, "webViewDialog");
    dialogFragment.commitAllowingStateLoss();
  }

  /**
   * Passes the voucher lists, current amount and balance use to the coupon dialog. All check flags
   * on the available coupons are cleared first, so the current selection reaches the dialog only
   * as the coupon ID below. With no vouchers loaded yet, the lists are passed as null.
   */
  private void showCouponDialog() {//选择优惠券
    PlanRechargeCouponDialog pickerDialog = new PlanRechargeCouponDialog();
    pickerDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);

    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("disableCoupons", disableVouchers);
    bundle.putDouble("rechargeMoney", rechargeMoney);
    bundle.putDouble("loveMoney", loveMoney);

    if (availableCoupons != null) {
      for (AvailableCoupon availableCoupon : availableCoupons) {
        availableCoupon.setCheck(false);
      }
    }

    if (selectedCoupons != null && !selectedCoupons.isEmpty()) {
      Pair<String, String> stringStringPair = selectedCoupons.get(0);
      bundle.putString("coponID", stringStringPair.first);
    }
    bundle.putParcelableArrayList("userCoupons", availableCoupons);

    pickerDialog.setArguments(bundle);
    pickerDialog.setListener(this);
    FragmentTransaction dialogFragment = getSupportFragmentManager().beginTransaction();
    dialogFragment.add(pickerDialog, "chooseCouponDialog");
    dialogFragment.commitAllowingStateLoss();
  }

  private void showLoveDialog() {//选择爱心罐
    // When the coupon already covers the amount, a toast replaces the dialog. Year fee and bound
    // products do not count toward this test.
    if (rechargeMoney - couponMoney <= 0) {
      Toast.makeText(getContext(), "无需使用爱心罐啦~", Toast.LENGTH_SHORT).show();
    } else {
      PickerMoneyViewDialog pickerDialog = new PickerMoneyViewDialog();
      pickerDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);

      Bundle bundle = new Bundle();
      // The dialog limit is the smaller of the balance and what is left after the coupon. For
      // example, amount 100 with coupon 20 gives a limit of 50 for a balance of 50, and 80 for a
      // balance of 120.
      if (userBalance > (rechargeMoney - couponMoney)) {
        bundle.putDouble("loveTotalMoney", rechargeMoney - couponMoney);
      } else {
        bundle.putDouble("loveTotalMoney", userBalance);
      }
      pickerDialog.setArguments(bundle);

      pickerDialog.setListener(this);
      FragmentTransaction dialogFragment = getSupportFragmentManager().beginTransaction();
      dialogFragment.add(pickerDialog, "pickerMoneyViewDialog");
      dialogFragment.commitAllowingStateLoss();
    }
  }

  private void showMoneySelector() {//选择充值金额
    if (planRechargeNeed == null) {
      return;
    }
    SelectorMoneyDialog selectorMoneyDialog = new SelectorMoneyDialog();
    selectorMoneyDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
    selectorMoneyDialog.setRechargeListener(this);

    Bundle bundle = new Bundle();
    // The selector gets the plan's base money, not the current amount.
    bundle.putDouble("baseMoney", planRechargeNeed.getBaseMoney());

    selectorMoneyDialog.setArguments(bundle);
    FragmentTransaction dialogFragment = getSupportFragmentManager().beginTransaction();
    dialogFragment.add(selectorMoneyDialog, "selectorMoneyDialog");
    dialogFragment.commitAllowingStateLoss();
  }

  private void showWebDialog(String url) {//显示网页

    // Opens both the bound-product links and the annual-fee detail page.
    WebViewDialog bwsjFragmentDialog = new WebViewDialog();
    bwsjFragmentDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);

    Bundle bundle = new Bundle();

    bundle.putString("url", url);

    bwsjFragmentDialog.setArguments(bundle);
    FragmentTransaction dialogFragment = getSupportFragmentManager().beginTransaction();
    dialogFragment.add(bwsjFragmentDialog, "webViewDialog");
    dialogFragment.commitAllowingStateLoss();
  }

  /**
   * Builds the main product order (annual fee or amount, balance use, at most one voucher, bound
   * products and extend data) plus an extra product order when there is one. It serializes them
   * with Gson and picks the channel from the pay button text. Loading is shown first, and this
   * method hides it only when WeChat is chosen but not installed.
   */
  private void submitPayment() {

    if (planRechargeNeed == null) {
      return;
    }
    showLoading();

    List<ProductOrder> productOrders = new ArrayList<>();//产品和附加产品集合
    ProductOrder productOrder = new ProductOrder();
    productOrder.setType(planRechargeNeed.getType());
    // When the annual fee is shown, the main order carries the fee and not rechargeMoney.
    if (planRechargeNeed.isShowNianFei()) {
      // Rounded to the nearest fen, e.g. 12.5 yuan becomes 1250 and 19.99 yuan becomes 1999.
      productOrder.setMoney((int) Math.round(yearFee * 100));
    } else {
      productOrder.setMoney((int) Math.round(rechargeMoney * 100));
    }

    // Balance use uses the same rounding: 5.5 becomes 550.
    productOrder.setBalanceMoney((int) Math.round(loveMoney * 100));
    ProductOrder.BindProductID bindProductID = null;
    //-------------------------优惠券----------------------
    if (selectedCoupons == null || selectedCoupons.isEmpty()) {
      productOrder.setVouchers(new ArrayList<String>());
    } else {
      Pair<String, String> stringStringPair = selectedCoupons.get(0);//获取当前选中的优惠券码和cards
      String cards = stringStringPair.second;
      if (cards == null) {
        productOrder.setVouchers(new ArrayList<String>());
      } else {
        // The cards string is a comma-separated list of product IDs. It is checked against the
        // main product first, and a match puts the voucher on the main order.
        String[] split = cards.split(",");
        if (split == null || split.length <= 0) {
          productOrder.setVouchers(new ArrayList<String>());
        } else {
          boolean isSetProduct = false;
          for (int j = 0; j < split.length; j++) {
            if (TextUtils.equals(split[j], String.valueOf(planRechargeNeed.getProductID()))) {//优惠券
              productOrder.setVouchers(Arrays.asList(stringStringPair.first));
              isSetProduct = true;
              break;
            }
          }
          // Otherwise, the first card ID that equals a selected bound product attaches the voucher
          // to that product. For example, cards "12,30" with main product 9 and selection ["30"]
          // gives bound product 30 the voucher. With no match at all, the voucher is attached
          // nowhere.
          if (!isSetProduct) {//优惠券可使用在捆绑产品
            outer:
            for (int j = 0; j < split.length; j++) {
              for (String productId : selectedProductIds) {
                if (TextUtils.equals(split[j], productId)) {
                  bindProductID = new ProductOrder.BindProductID(productId, stringStringPair.first);
                  break outer;
                }
              }
            }
          }
        }
      }
    }
    productOrder.setActivityNo(activityNo);

    //---------------处理捆绑产品---------------

    List<ProductOrder.BindProductID> bindProductList = new ArrayList<>();
    // Every selected bound product is sent. Only the one matched above carries the coupon ID; the
    // others carry an empty string.
    if (bindProductID != null) {
      for (String selectedProductId : selectedProductIds) {//循环选中的产品
        if (TextUtils.equals(selectedProductId, bindProductID.getId())) {
          bindProductList.add(bindProductID);//有优惠券的
        } else {
          bindProductList.add(new ProductOrder.BindProductID(selectedProductId, ""));
        }
      }
    } else {
      for (String selectedProductId : selectedProductIds) {//循环选中的产品
        bindProductList.add(new ProductOrder.BindProductID(selectedProductId, ""));
      }
    }

    productOrder.setBindProducts(bindProductList);
    //---------------------产品extend-----------------------
    ProductOrder.Extend extend = new ProductOrder.Extend(planRechargeNeed.getProductID(), planRechargeNeed.getID());
    // The card ID is added to the extend data only when it is non-empty.
    if (!TextUtils.isEmpty(planRechargeNeed.getCardID())) {
      extend.setCardID(planRechargeNeed.getCardID());

      productOrder.setExtend(extend);
      productOrders.add(productOrder);
    } else {
      productOrder.setExtend(extend);
      productOrders.add(productOrder);
    }

    //------------附加产品------------
    if (planRechargeNeed.getExtraProds() != null) {
      ExtraProds extraProds = planRechargeNeed.getExtraProds();
      ProductOrder extraProductOrder = new ProductOrder();
      ProductOrder.Extend extraProdPayExtend = new ProductOrder.Extend(extraProds.getProductID(), planRechargeNeed.getID());
      // The extra product becomes a second order of type "card_join" with its base money
      // multiplied by 100. No voucher or balance is set on it.
      extraProductOrder.setType("card_join");
      extraProductOrder.setMoney(extraProds.getProductBaseMoney() * 100);

      //加入附加产品
      extraProductOrder.setExtend(extraProdPayExtend);
      productOrders.add(extraProductOrder);
    }

    Gson g = new Gson();
    String productOrdersStr = g.toJson(productOrders);
    String channel;
    // The generic "支付" label means a channel row is in charge, so that row's channel is used, or
    // "wx" if none is found. Any other label maps to its channel, and an unknown label also gives
    // "wx".
    if ("支付".equals(payBtn.getText().toString())) {
      PayChannelWay payChannelWay = packageAdapter.getItem(selectedChannelIndex);
      if (payChannelWay != null) {
        channel = payChannelWay.getPayChannel();
      } else {
        channel = "wx";
      }
    } else {
      switch (payBtn.getText().toString()) {
        case "支付宝支付":
          channel = "alipay";
          break;
        case "微信支付":
          channel = "wx";
          break;
        case "一网通支付":
          channel = "cmb_wallet";
          break;
        default:
          channel = "wx";
          break;
      }
    }
    // A WeChat order needs WeChat installed. Without it no order is created, and a toast explains
    // why.
    if ("wx".equals(channel) && !isWeChatInstalled()) {
      hideLoading();
      onToast("支付失败，您未安装微信");
    } else {
      presenter.createOrder(planRechargeNeed.getProductID(), productOrdersStr, channel);
    }
  }

  private boolean isWeChatInstalled() {
    return UMShareAPI.get(getApplicationContext()).isInstall(this, SHARE_MEDIA.WEIXIN);
  }

  /**
   * Shows the full channel list, hides the other-pay button and sets the generic "支付" label.
   * submitPayment reads that label as "use the checked row".
   */
  private void resetPayButton() {//恢复支付按钮
    packageAdapter.setNewData(payChannelWays);
    otherPayBtn.setVisibility(View.GONE);
    payBtn.setText("支付");
    payBtn.setBackgroundResource(R.drawable.select_big_translate_btn);
    payBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
  }

  //ping++支付成功
  @Override
  public void returnPingxxPaySuccess(String s) {
    // Payment success reported by the presenter leads straight to the success screen.
    Log.d("returnPingxxPaySuccess", "returnPingxxPaySuccess: " + s);
    goToPaySuccess();
  }

  private void goToPaySuccess() {//支付成功
    // Hands on the order stored by returnProductCreateOrder or returnPayByBalanceSuccess; it is
    // null if neither has run.
    Intent intent = new Intent(PlanRechargeActivity.this, PaySuccessActivity.class);
    intent.putExtra("productOrder", productCreateOrder);
    intent.putExtra("planRechargeNeed", planRechargeNeed);
    startActivity(intent);
    // Join-type plans also reload vouchers. Event code 36 is posted to other subscribers, the
    // product tag request is sent, and the screen finishes.
    if (planRechargeNeed != null && "card_join".equals(planRechargeNeed.getType())) {
      presenter.loadVouchers();
    }
    EventBus.getDefault().post(new MessageEvent(36));

    presenter.addProductTag(productCreateOrder);//添加产品标签

    finish();
  }

  @Override
  public void returnProductCreateOrder(ProductCreateOrder productCreateOrder) {
    // Kept for goToPaySuccess and for addProductTag.
    this.productCreateOrder = productCreateOrder;
  }

  @Override
  public void returnPayChannel(PayChannel payChannel) {//支付方式
    // Rebuilds the channel rows from the server list, checking only the first row and resetting
    // selectedChannelIndex to 0. A null or empty list leaves the earlier rows and index as they
    // were.
    if (payChannel != null && payChannel.getChannels() != null && !payChannel.getChannels().isEmpty()) {
      payChannelWays = new ArrayList<>();
      selectedChannelIndex = 0;
      List<String> channels = payChannel.getChannels();
      boolean isFirst = true;
      for (String channel : channels) {
        PayChannelWay payChannelWay = new PayChannelWay(channel, isFirst);
        payChannelWays.add(payChannelWay);
        isFirst = false;
      }
      if (!isWeChatInstalled()) {
        resetPayButton();
      } else {
        //更新支付按钮
        switch (channels.get(0)) {
          case "alipay":
            payBtn.setText("支付宝支付");
            break;
          case "wx":
            payBtn.setText("微信支付");
            break;
          case "cmb_wallet":
            payBtn.setText("一网通支付");
            break;
        }
      }
      // Runs on both paths, so the button always ends with the generic label and submitPayment
      // uses the checked row.
      resetPayButton();
    }
  }

  @Override
  public void returnPayByBalanceSuccess(ProductCreateOrder productOrder) {
    productCreateOrder = productOrder;
    goToPaySuccess();
  }

  @Override
  public void returnUserBalance(double balance) {
    // Saves the balance for showLoveDialog and the card checks below. Balance use is enabled only
    // when the balance is positive.
    userBalance = balance;
    chooseLoveBtn.setEnabled(!(balance <= 0));
    // The raw double is printed through %s rather than MoneyUtils, so 12.5 shows as (￥12.5元).
    loveNumberTv.setText(String.format("(￥%s元)", balance));
    loveMoneyTv.setText(String.format("-%s", MoneyUtils.formatMoney(loveMoney)));

    // The voucher part waits until the voucher lists exist. returnVouchersData runs the same
    // checks with this balance, so the cards end up right whichever of the two results arrives
    // last.
    if (availableCoupons == null || disableVouchers == null) {
      return;
    }
    // With no available vouchers, no unusable vouchers and no balance, the first card is hidden.
    // Otherwise a join-type plan shows the second card and every other plan shows the first.
    if (availableCoupons.isEmpty() && userBalance <= 0 && disableVouchers.isEmpty()) {//余额张数是0且优惠券张数是0
      loveCardView.setVisibility(View.GONE);
      couponNumberTv.setText("(0张)");
      chooseCouponBtn.setEnabled(false);
    } else {
      if (planRechargeNeed.getType().contains("join")) {
        loveCardView1.setVisibility(View.VISIBLE);
      } else {
        loveCardView.setVisibility(View.VISIBLE);
      }

      couponNumberTv.setText(String.format("(%s张)", String.valueOf(availableCoupons.size())));
      couponNumberTv1.setText(String.format("(%s张)", String.valueOf(availableCoupons.size())));
      chooseCouponBtn.setEnabled(!(availableCoupons.isEmpty() && disableVouchers.isEmpty()));
      chooseCouponBtn1.setEnabled(!(availableCoupons.isEmpty() && disableVouchers.isEmpty()));
      if (planRechargeNeed != null && planRechargeNeed.getCardCoupon() != null) {
        // A card coupon on the plan is preselected. Its balance becomes couponMoney, and it is
        // tied to the main product ID, so submitPayment puts it on the main order.
        couponMoney = planRechargeNeed.getCardCoupon().getBalance();

        selectedCoupons.clear();
        selectedCoupons.add(new Pair<>(planRechargeNeed.getCardCoupon().getCouponID(), String.valueOf(planRechargeNeed.getProductID())));
        if ((loveRelativeLayout.getVisibility() == View.GONE)) {
          loveRelativeLayout.setVisibility(View.VISIBLE);
        }
        discountedPriceTv.setText(String.format(getResources().getString(R.string.discounted_price),
            String.format("%s", MoneyUtils.formatMoney(couponMoney + loveMoney))));
      }
    }
  }

  /**
   * Stores the voucher lists and shows the same cards and counts as returnUserBalance. The card
   * coupon is preselected here as well. With a package payload, each call adds 1 to loveMoney.
   */
  @Override
  public void returnVouchersData(UserCoupon userCoupon) {
    availableCoupons = userCoupon.getAvailableVouchers();
    disableVouchers = userCoupon.getDisableVouchers();
    if (availableCoupons != null && disableVouchers != null) {
      if (availableCoupons.isEmpty() && userBalance <= 0 && disableVouchers.isEmpty()) {//余额张数是0且优惠券张数是0
        loveCardView.setVisibility(View.GONE);
        couponNumberTv.setText("(0张)");
        chooseCouponBtn.setEnabled(false);
      } else {
        if (planRechargeNeed.getType().contains("join")) {
          loveCardView1.setVisibility(View.VISIBLE);
        } else {
          loveCardView.setVisibility(View.VISIBLE);
        }
        couponNumberTv.setText(String.format("(%s张)", String.valueOf(availableCoupons.size())));
        couponNumberTv1.setText(String.format("(%s张)", String.valueOf(availableCoupons.size())));

        chooseCouponBtn.setEnabled(!(availableCoupons.isEmpty() && disableVouchers.isEmpty()));
        chooseCouponBtn1.setEnabled(!(availableCoupons.isEmpty() && disableVouchers.isEmpty()));
        if (planRechargeNeed != null && planRechargeNeed.getCardCoupon() != null) {
          couponMoney = planRechargeNeed.getCardCoupon().getBalance();

          selectedCoupons.clear();
          selectedCoupons.add(new Pair<>(planRechargeNeed.getCardCoupon().getCouponID(), String.valueOf(planRechargeNeed.getProductID())));
          if ((loveRelativeLayout.getVisibility() == View.GONE)) {
            loveRelativeLayout.setVisibility(View.VISIBLE);
          }
          if (product99PayByJs != null) {
            loveMoney = loveMoney + 1;
          }
          discountedPriceTv.setText(String.format(getResources().getString(R.string.discounted_price),
              String.format("%s", MoneyUtils.formatMoney(couponMoney + loveMoney))));
        } else {
          if (product99PayByJs != null) {
            loveMoney = loveMoney + 1;
            if ((loveRelativeLayout.getVisibility() == View.GONE)) {
              loveRelativeLayout.setVisibility(View.VISIBLE);
            }
            discountedPriceTv.setText(String.format(getResources().getString(R.string.discounted_price),
                String.format("%s", MoneyUtils.formatMoney(couponMoney + loveMoney))));
          }
        }
      }
    }
    // The coupon labels and the total are refreshed even when the voucher lists are null.
    couponMoneyTv.setText(String.format("-%s", MoneyUtils.formatMoney(couponMoney)));
    couponMoneyTv1.setText(String.format("-%s", MoneyUtils.formatMoney(couponMoney)));
    payMoneyTv.setText(MoneyUtils.formatMoney(yearFee + rechargeMoney + bindProductMoney - couponMoney - loveMoney));
  }

  private void toggleBindProduct(int position) {//点击捆绑产品
    // position counts the list header row, so the adapter index is one less. Disabled (forced)
    // products cannot be toggled, but the rest still runs: the coupon is cleared, the count and
    // totals are refreshed, and vouchers are requested again for the new selection.
    int index = position - 1;
    if (!((BindProduct) bindProductAdapter.getItem(index)).isDisabled()) {
      if (((BindProduct) bindProductAdapter.getItem(index)).isChecked()) {//当前选中，取消
        // Unchecking subtracts the product's price and removes its ID. Checking adds them; for
        // example, a 30 product with amount 100 and no fee gives 130. The flag is flipped only
        // after the new total is shown.
        bindProductMoney = bindProductMoney - ((BindProduct) bindProductAdapter.getItem(index)).getBaseMoney();
        if (selectedProductIds.contains(((BindProduct) bindProductAdapter.getItem(index)).getId())) {
          selectedProductIds.remove(((BindProduct) bindProductAdapter.getItem(index)).getId());
        }
      } else {
        bindProductMoney = bindProductMoney + ((BindProduct) bindProductAdapter.getItem(index)).getBaseMoney();
        selectedProductIds.add(((BindProduct) bindProductAdapter.getItem(index)).getId());
      }
      payMoneyTv.setText(MoneyUtils.formatMoney(yearFee + rechargeMoney + bindProductMoney - couponMoney - loveMoney));
      ((BindProduct) bindProductAdapter.getItem(index)).setChecked(!((BindProduct) bindProductAdapter.getItem(index)).isChecked());
    }
    //刷新
    productCountTv.setText(MoneyUtils.getColoredText(getContext(),
        String.format(getResources().getString(R.string.several_products),
            "" + (selectedProductIds.size() + 1)), R.color.colorAccent, 2, 3));//更新捆绑产品张数
    //重置优惠券
    couponMoney = 0;
    // Any chosen coupon is dropped, because it may not apply to the new set of products. The
    // balance use is kept.
    selectedCoupons.clear();
    discountedPriceTv.setText(String.format(getResources().getString(R.string.discounted_price),
        String.format("%s", MoneyUtils.formatMoney(couponMoney + loveMoney))));
    updatePayChannelVisibility(yearFee + rechargeMoney + bindProductMoney - couponMoney - loveMoney);
    bindProductAdapter.notifyDataSetChanged();
    couponMoneyTv.setText(String.format("-%s", MoneyUtils.formatMoney(couponMoney)));
    couponMoneyTv1.setText(String.format("-%s", MoneyUtils.formatMoney(couponMoney)));
    payMoneyTv.setText(MoneyUtils.formatMoney(yearFee + rechargeMoney + bindProductMoney - couponMoney - loveMoney));
    String productListIds = "";
    if (selectedProductIds != null) {
      for (int j = 0; j < selectedProductIds.size(); j++) {
        if (j == selectedProductIds.size() - 1) {
          productListIds += selectedProductIds.get(j);
        } else {
          productListIds += selectedProductIds.get(j) + ",";
        }
      }
      presenter.loadVouchersForProducts(rechargeMoney * 100, planRechargeNeed, productListIds);
    } else {
      presenter.loadVouchersForProducts(rechargeMoney * 100, planRechargeNeed, "");
    }
  }

  @Override
  public void bindProductClick(String url) {
    showWebDialog(url);
  }

  @Override
  public void admainbwsjdismiss() {
    //跳到最下面
    overScrollView.fling(5000);
    overScrollView.smoothScrollBy(0, 5500);
    // Toggles every bound product whose ID is "17". Adding 1 turns the adapter index into the list
    // position that toggleBindProduct expects, and a product already checked gets unchecked.
    for (int i = 0; i < bindProductAdapter.getCount(); i++) {//处理选中捆绑产品
      if (((BindProduct) bindProductAdapter.getItem(i)).getId().equalsIgnoreCase("17")) {
        toggleBindProduct(i + 1);
      }
    }
  }

  @Override
  public void returnAviableAndDisable(UserCoupon coupon) {
    // Updates only the counts and button state, leaving the chosen coupon and the card visibility
    // alone. Null lists leave the views unchanged.
    availableCoupons = coupon.getAvailableVouchers();
    disableVouchers = coupon.getDisableVouchers();
    if (availableCoupons == null || disableVouchers == null) {
      return;
    }

    if (availableCoupons.isEmpty()) {
      couponNumberTv.setText("(0张)");
      couponNumberTv1.setText("(0张)");
    } else {
      couponNumberTv.setText(String.format("(%s张)", String.valueOf(availableCoupons.size())));
      couponNumberTv1.setText(String.format("(%s张)", String.valueOf(availableCoupons.size())));

    }
    // The buttons stay enabled while any unusable voucher exists. For example, 0 available and 2
    // disabled shows (0张) with the buttons still enabled.
    chooseCouponBtn.setEnabled(!(availableCoupons.isEmpty() && disableVouchers.isEmpty()));
    chooseCouponBtn1.setEnabled(!(availableCoupons.isEmpty() && disableVouchers.isEmpty()));
  }

  @Override
  public void returnAnnualDetail(String url) {
    showWebDialog(url);
  }

  @Override
  public void returnBindProductData(List<BindProduct> dataList) {
    // Replaces the selection with products that are forced (disabled) or checked by default and
    // sums their prices. For example, a forced 20 and a checked 10 give bindProductMoney 30 and a
    // count of 3. A null or empty list changes no selection but still refreshes the count and
    // requests vouchers.
    if (dataList != null && !dataList.isEmpty()) {
      bindProducts.clear();
      bindProductMoney = 0;
      selectedProductIds.clear();
      bindProducts.addAll(dataList);
      bindProductAdapter.setBindProducts(dataList);

      for (BindProduct bindProduct : dataList) {//添加捆绑产品钱
        if (bindProduct.isDisabled()) {//只能选中，不能点击修改
          bindProductMoney = bindProductMoney + bindProduct.getBaseMoney();
          selectedProductIds.add(bindProduct.getId());//捆绑产品id
        } else if (bindProduct.isChecked()) {
          bindProductMoney = bindProductMoney + bindProduct.getBaseMoney();
          selectedProductIds.add(bindProduct.getId());//捆绑产品id
        }
      }
      payMoneyTv.setText(MoneyUtils.formatMoney(yearFee + rechargeMoney + bindProductMoney - couponMoney - loveMoney));
      // The header is added only once, checked through the header count, and before setAdapter, so
      // reloads do not stack header rows.
      if (noScrollListView.getHeaderViewsCount() == 0) {
        noScrollListView.addHeaderView(View.inflate(this, R.layout.listview_item_bindproduct_header, null), null, false);
      }
      noScrollListView.setAdapter(bindProductAdapter);
    }
    productCountTv.setText(MoneyUtils.getColoredText(getContext(),
        String.format(getResources().getString(R.string.several_products),
            "" + (selectedProductIds.size() + 1)), R.color.colorAccent, 2, 3));//更新捆绑产品张数
    //处理优惠券问题
    String productListIds = "";
    if (selectedProductIds != null) {
      for (int j = 0; j < selectedProductIds.size(); j++) {
        if (j == selectedProductIds.size() - 1) {
          productListIds += selectedProductIds.get(j);
        } else {
          productListIds += selectedProductIds.get(j) + ",";
        }
      }
      presenter.loadVouchersForProducts(rechargeMoney * 100, planRechargeNeed, productListIds);
    } else {
      presenter.loadVouchersForProducts(rechargeMoney * 100, planRechargeNeed, "");
    }
  }

  @Override
  public void returnPayPackageOrderResultByWx(WxPayApiParameters data, String appName) {
    // Records pay type 1 on the App instance. The WeChat app ID is chosen by whether appName
    // contains "ztb" or "jkt", and every other name uses the first ID.
    App.getInstance().setPayType(1);
    IWXAPI api;
    PayReq req = new PayReq();
    if (appName.contains("ztb")) {
      api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", false);
      api.registerApp("YOUR_WECHAT_APP_ID");
      req.appId = "YOUR_WECHAT_APP_ID";
    } else if (appName.contains("jkt")) {
      api = WXAPIFactory.createWXAPI(getContext(), "YOUR_SECOND_WECHAT_APP_ID", false);
      api.registerApp("YOUR_SECOND_WECHAT_APP_ID");
      req.appId = "YOUR_SECOND_WECHAT_APP_ID";
    } else {
      api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", false);
      api.registerApp("YOUR_WECHAT_APP_ID");
      req.appId = "YOUR_WECHAT_APP_ID";
    }
    // Copies the server-signed parameters unchanged into the request, which the WeChat SDK then
    // sends.
    req.nonceStr = data.getNoncestr();
    req.packageValue = data.getPackageX();
    req.partnerId = data.getPartnerid();
    req.timeStamp = data.getTimestamp();
    req.sign = data.getSign();
    req.prepayId = data.getPrepayid();
    api.sendReq(req);
  }

  @Override
  public void returnShowWhichDialog(WhichDialog whichDialog) {
    // An upgrade value of "1" shows the ad dialog, "0" shows the fee dialog, and any other value
    // shows neither. A null value throws.
    if (whichDialog.getUpgrade().equalsIgnoreCase("1")) {
      showAdDialog();
    } else if (whichDialog.getUpgrade().equalsIgnoreCase("0")) {
      showFeeDialog();
    }
  }

  private void showAdDialog() {
    // Added with commitAllowingStateLoss like the other dialogs, since it opens from a presenter
    // callback. This activity is set as its dismiss listener.
    AdMainBwsjDialog adMainBwsjDialog = new AdMainBwsjDialog();
    adMainBwsjDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
    adMainBwsjDialog.setListener(this);
    FragmentTransaction dialogFragment = getSupportFragmentManager().beginTransaction();
    dialogFragment.add(adMainBwsjDialog, "adMainBwsjDialog");
    dialogFragment.commitAllowingStateLoss();
  }
}
