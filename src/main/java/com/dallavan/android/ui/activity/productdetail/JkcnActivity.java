/*
 * Shows a product confirmation page in a web view and, after a short countdown, lets the user
 * continue to a recharge screen or a member-selection screen. initViews reads the intent extras
 * and loads the page for a product ID. It then starts a timer that enables the join button when it
 * finishes. Button clicks reach onViewClicked, which either closes the screen or calls
 * nextActivity. The presenter must be injected before initViews runs, because loadUrl reads the
 * token from it.
 */
package com.dallavan.android.ui.activity.productdetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavan.android.R;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.bean.product.ProductDetail;
import com.dallavan.android.util.PhoneUtils;
import com.dallavan.android.ui.activity.choosepeople.ChoosePeoPleActivity;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeActivity;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeFuActivity;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.widget.X5WebView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class JkcnActivity extends BaseActivity implements ProductDetailContracts.View {

    @BindView(R.id.jkcn_webview)
    X5WebView mJkcnWebview;
    @BindView(R.id.productdetail_join_family_btn)
    Button mProductdetailJoinFamilyBtn;
    @BindView(R.id.productdetail_join_now_btn)
    Button mProductdetailJoinNowBtn;

    @Inject
    JkcnPresenter<ProductDetailContracts.View> presenter;
    /**
     * Filled from intent extras in getIntentData. Either object may stay null when its extra is
     * missing.
     */
    PlanRechargeNeed planRechargeNeed;
    ProductDetail productDetail;
    private Disposable countdownDisposable;
    String planType = "";
    /**
     * This map is reused on each loadUrl call, so later calls overwrite the same four keys.
     */
    Map<String, String> headers = new HashMap<String, String>();

    public void getIntentData() {
        // This overwrites the default "" and becomes null when the extra is missing. nextActivity
        // uses TextUtils.isEmpty, so it treats null and "" the same way.
        planType = getIntent().getStringExtra("planType");
        Log.d("loadurlbyproductID", "getIntentData: " + planType);
        planRechargeNeed = (PlanRechargeNeed) getIntent().getSerializableExtra("planRechargeNeed");
        productDetail = (ProductDetail) getIntent().getSerializableExtra("productDetail");
        // planRechargeNeed wins when both extras are present. When neither is present, no page is
        // loaded.
        if (planRechargeNeed != null) {
            loadUrl(planRechargeNeed.getProductID());
        } else if (productDetail != null) {
            loadUrl(productDetail.getID());
        }
    }

    @Override
    public void initInjector() {
        getActivityComponent().injectJkcnActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        getIntentData();
        // The button stays disabled until the countdown completes.
        mProductdetailJoinNowBtn.setEnabled(false);
        // Enable the join button once the countdown completes
        countdownDisposable = Flowable.intervalRange(0, 6, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        mProductdetailJoinNowBtn.setEnabled(true);
                        mProductdetailJoinNowBtn.setBackgroundResource(R.drawable.shape_bg_ff5837_cn_30_grad);
                    }
                }).subscribe();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jkcn;
    }

    public void loadUrl(int productID) {
        // The token is read from the presenter on each call, so every load sends the current
        // value.
        headers.put("X_REST_TOKEN", presenter.getToken());
        headers.put("X_REST_TYPE", "token");
        headers.put("X_REST_CLIENT", "Android");
        headers.put("X_REST_CLIENT_VERSION", PhoneUtils.getVersionName(this));
        // The headers go with this request only, next to the URL built from the product ID.
        mJkcnWebview.loadUrl(ApiUrls.getProductConfirmUrl(productID), headers);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // Disposing stops the timer so the completion callback cannot touch the button after
        // destroy.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }

    @OnClick({R.id.productdetail_join_family_btn, R.id.productdetail_join_now_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.productdetail_join_family_btn:
                finish();
                break;
            case R.id.productdetail_join_now_btn:
                nextActivity();
                break;
            default:
                break;
        }
    }

    /**
     * Example: planType "1" opens PlanRechargeFuActivity, "2" opens PlanRechargeActivity, and null
     * or "" goes to member selection. In the first two cases planRechargeNeed is passed on exactly
     * as it came from the intent.
     */
    public void nextActivity() {
        Log.d("loadurlbyproductID", "nextActivity: " + planType);
        if (!TextUtils.isEmpty(planType)) {
            Intent intent;
            if (planType.equals("1")) {
                intent = new Intent(this, PlanRechargeFuActivity.class);
            } else {
                intent = new Intent(this, PlanRechargeActivity.class);
            }
            intent.putExtra("planRechargeNeed", planRechargeNeed);
            startActivity(intent);
        } else {
            openChoosePeopleActivity();
        }
    }

    public void openChoosePeopleActivity() {
        // Without productDetail, a click does nothing.
        if (productDetail != null) {
            Intent intent = new Intent(this, ChoosePeoPleActivity.class);
            // This local variable hides the field, so the field is not changed.
            PlanRechargeNeed planRechargeNeed = new PlanRechargeNeed();
            planRechargeNeed.setProductID(productDetail.getID());
            planRechargeNeed.setProductType(productDetail.getType());
            planRechargeNeed.setSologan(productDetail.getSologan());
            planRechargeNeed.setTarget(productDetail.getTarget());
            planRechargeNeed.setBaseMoney(productDetail.getBaseMoney());
            // Product type 1 maps to "yczl_join" and any other type maps to "card_join". For
            // example, type 2 gives "card_join".
            planRechargeNeed.setType(productDetail.getType() == 1 ? "yczl_join" : "card_join");
            intent.putExtra("planRechargeNeed", planRechargeNeed);
            startActivity(intent);
        }
    }
}
