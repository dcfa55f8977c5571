/*
 * Shows a post-payment offer that loads product detail for index 16 when the update button is
 * pressed. Once the presenter answers through returnProductDetailData, it starts
 * PlanRechargeActivity with a PlanRechargeNeed built from the intent's user data and the product.
 * The close image just finishes the screen. initViews reads the incoming data and sends a show
 * event through the presenter, so it relies on initInjector having injected and attached the
 * presenter. onDestroy detaches it, and Umeng page timing runs between resume and pause.
 */
package com.dallavan.android.ui.activity.paysuccess.redpackage;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavan.android.R;
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.bean.product.ProductDetail;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeActivity;
import com.dallavan.android.ui.base.BaseActivity;

import javax.inject.Inject;

/**
 * 去百万计划
 */
public class GoBaiWangPayActivity extends BaseActivity implements GoBaiWangPayContract.RedPackageContractView {

    @BindView(R.id.baiwangcancle_iv)
    ImageView mBaiwangcancleIv;
    @BindView(R.id.baiwangupdate_btn)
    Button mBaiwangupdateBtn;

    @Inject
    GoBaiWangPayContract.RedPackageContractPresenter<GoBaiWangPayContract.RedPackageContractView> presenter;

    /**
     * Null if the launching intent carried no planRechargeNeed extra; the product reply is then
     * ignored.
     */
    private PlanRechargeNeed rechargeNeed;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gobaiwang;
    }

    @Override
    public void initInjector() {
        getActivityComponent().injectGoBaiWangPayActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        rechargeNeed = (PlanRechargeNeed) getIntent().getSerializableExtra("planRechargeNeed");
        presenter.trackPayClick("ztb_show_PaySuccess_BW1H");
    }

    @OnClick(R.id.baiwangupdate_btn)
    public void onViewClicked() {
        // This only sends the request; navigation waits for the presenter's callback.
        presenter.loadProductDetail(16);
    }

    @OnClick(R.id.baiwangcancle_iv)
    public void setCancleIvClick() {
        finish();
    }

    @Override
    public void returnProductDetailData(ProductDetail product) {
        // Without a product or the incoming data nothing happens and the screen stays open.
        if (product != null && rechargeNeed != null) {
            presenter.trackPayClick("ztb_click_PaySuccess_BW1H");

            // A fresh object is built, so the incoming rechargeNeed is left untouched. Its type is
            // fixed to card_join, where BwsjActivity uses yczl_join.
            PlanRechargeNeed need = new PlanRechargeNeed();
            need.setName(rechargeNeed.getName());
            need.setIdCard(rechargeNeed.getIdCard());
            need.setID(rechargeNeed.getID());
            need.setProductID(product.getID());
            need.setProductType(product.getType());
            need.setSologan(product.getSologan());
            need.setTarget(product.getTarget());
            need.setType("card_join");
            need.setBaseMoney(product.getBaseMoney());
            Intent intent = new Intent(this, PlanRechargeActivity.class);
            intent.putExtra("planRechargeNeed", need);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the attachView from initInjector before the base class tears down.
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * 页面统计
     */
    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("百万计划");
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("百万计划");
        com.umeng.analytics.MobclickAgent.onResume(this);
    }
}
