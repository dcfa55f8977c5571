/*
 * Shows one package: its name, a summary header, how many have been taken, the list of taken cards
 * and a button for sharing it. initViews reads the Packages object from the intent extra
 * "packagedetail", builds the list with two header views and asks the injected presenter to load
 * the detail by the package ID. The presenter answers through returnPackageDatailData, which fills
 * the headers, list and button and keeps the share data that the button's dialog later sends.
 * EventBus messages with certain codes repeat the load, and onDestroy releases the presenter
 * attachment, the share SDK and the EventBus registration.
 */
package com.dallavan.android.ui.activity.ztbpackage.packagedetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.dallavan.android.R;
import com.dallavan.android.bean.ztbpackage.PackageDetail;
import com.dallavan.android.bean.ztbpackage.Packages;
import com.dallavan.android.ui.adpter.PackageDetailAdapter;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.widget.dialog.ShareFriendDialog;
import com.dallavan.android.widget.viewrecycler.FullyLinearLayoutManager;

import java.util.ArrayList;

import javax.inject.Inject;

import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Describe:礼包详情
 */

public class PackageDetailActivity extends BaseActivity implements PackageDetailContract.View{
    /**
     * Set by injection in initInjector, which also attaches this activity as the presenter's view;
     * the load in initViews depends on that having happened first.
     */
    @Inject
    PackageDetailPresenter<PackageDetailContract.View> presenter;

    @BindView(R.id.packagedetail_title_tv)
    TextView mPackagedetailTitleTv;
    @BindView(R.id.packagedetail_rlv)
    RecyclerView mPackagedetailRlv;
    @BindView(R.id.packagedetail_sendfriend_btn)
    Button mPackagedetailSendfriendBtn;

    /**
     * Null when the intent carries no "packagedetail" extra; every use checks for that, and in
     * that case no title, type hiding or load happens.
     */
    private Packages packages;
    // RecyclerView Header
    private TextView headerTitleTv;
    private TextView headerTypeTv;
    private TextView headerTypeTitleTv;
    private TextView headerMoneyTv;
    /**
     * These header views are found once in initRecyclerView and updated on every
     * returnPackageDatailData call; numberTv sits in the second header.
     */
    private TextView numberTv;
    private PackageDetailAdapter packageDetailAdapter;
    /**
     * Replaced with the share data of each loaded detail and handed to the share dialog; it stays
     * null until a detail has arrived.
     */
    private PackageDetail.ShareBean shareBean;



    @Override
    public void initInjector() {
        getActivityComponent().injectPackageDetailActivity(this);
        presenter.attachView(this);
    }

    /**
     * 获取Intent数据
     */
    private void getIntentData() {
        // getParcelableExtra returns null when the extra is absent, which the null checks
        // throughout this class rely on.
        packages = getIntent().getParcelableExtra("packagedetail");
        if(null!=packages){
            mPackagedetailTitleTv.setText(packages.getName());
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // Starts empty; rows arrive through setNewData once the detail loads.
        packageDetailAdapter = new PackageDetailAdapter(R.layout.rlv_item_packagedetail, new ArrayList<>());
        View headView = LayoutInflater.from(this)
                .inflate(R.layout.rlv_packagedetail_header, null, false);
        headerTitleTv = headView.findViewById(R.id.productdetail_header_title_tv);
        headerTypeTv = headView.findViewById(R.id.productdetail_header_type_tv);
        headerTypeTitleTv = headView.findViewById(R.id.productdetail_header_type_title_tv);
        headerMoneyTv = headView.findViewById(R.id.productdetail_header_money_tv);

        View headView1 = LayoutInflater.from(this)
                .inflate(R.layout.rlv_item_packagedetail_number, null, false);
        numberTv = headView1.findViewById(R.id.packagedetail_number_tv);



        packageDetailAdapter.addHeaderView(headView);
        // For a package whose type is 3 the type label and value are hidden; packages comes from
        // getIntentData, which must run before this method.
        if(null!=packages && packages.getType()==3){
            headerTypeTitleTv.setVisibility(View.GONE);
            headerTypeTv.setVisibility(View.GONE);
        }

        packageDetailAdapter.addHeaderView(headView1);
        mPackagedetailRlv.setHasFixedSize(true);
        mPackagedetailRlv
                .setLayoutManager(new FullyLinearLayoutManager(this));
        mPackagedetailRlv.setHasFixedSize(false);
        mPackagedetailRlv.setAdapter(packageDetailAdapter);
    }

    /* 显示分享框 */
    private void showShareDialog() {
        ShareFriendDialog shareFriendDialog= new ShareFriendDialog();
        shareFriendDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        Bundle bundle = new Bundle();
        // The dialog receives the share data from the last loaded detail through its arguments
        // under the key shareData.
        bundle.putSerializable("shareData",shareBean);
        shareFriendDialog.setArguments(bundle);
        // start shows the loading indicator and each of error, success and cancel hides it, so
        // every share outcome clears it.
        shareFriendDialog.setShareStateListener(new ShareFriendDialog.OnShareStateListener()
        {
            @Override
            public void onShareError() {
                onToast("分享失败");
                hideLoading();
            }

            @Override
            public void onShareSuccess() {
                onToast("分享成功");
                hideLoading();
            }

            @Override
            public void cancel() {
                onToast("取消分享");
                hideLoading();
            }

            @Override
            public void start() {
                onToast("请稍等");
                showLoading();

            }
        });
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.add(shareFriendDialog,"shareFriendDialog");
        // commitAllowingStateLoss lets the dialog be added even after the activity state has been
        // saved, at the cost that the transaction can be lost if the activity is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_packagedetail;
    }

    @Override
    public void initViews() {
        // The isRegistered check keeps a repeated initViews call from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: getIntentData sets packages, initRecyclerView reads its type, and the
        // load needs its ID.
        getIntentData();
        initRecyclerView();
        if(null!=packages){
            presenter.loadPackageDetail(packages.getID());
        }
    }


    /**
     * @param requestCode 请求码
     * @param resultCode      结果码
     * @param data 返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the Umeng share SDK so it can complete a share flow that returned
        // through this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }



    @Override
    protected void onDestroy() {
        presenter.detachView();
        //释放友盟分享
        UMShareAPI.get(this).release();
        // Pairs with the register in initViews; without it the bus would keep a reference to this
        // destroyed activity and go on delivering events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Codes 14 and 7 both lead to the same reload of the current package; any other code is
        // ignored.
        if (event.getCode() == 14) {
            if(null!=packages){
                presenter.loadPackageDetail(packages.getID());
            }
        }else if(event.getCode()==7){
            if(null!=packages){
                presenter.loadPackageDetail(packages.getID());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart in onResume so the analytics SDK
        // can pair start and end.
        MobclickAgent.onPageEnd("礼包详情");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any loading indicator, including one left by the share dialog's start callback
        // when the user comes back from sharing.
        hideLoading();
        MobclickAgent.onPageStart("礼包详情");
        MobclickAgent.onResume(this);
    }


    /**
     * 返回礼包详情 UI
     * @param detailData
     */
    @Override
    public void returnPackageDatailData(PackageDetail detailData) {
        // A null detail leaves the screen as it was.
        if(null!=detailData){
            headerTitleTv.setText(detailData.getPackageX().getProductSologan());
            headerTypeTv.setText(detailData.getPackageX().getType());
            // The total amount is formatted through the witch_money string resource; the count
            // header below reads taken over total, e.g. 3 taken of 10 gives 3/10.
            headerMoneyTv.setText(String.format(getString(R.string.witch_money),detailData.getPackageX().getTotalAmt()));
            //设置礼包的分配数量
            numberTv.setText(String.format("%s/%s",detailData.getPackageX().getTakenNum(),detailData.getPackageX().getTotalNum()));
            // Replaces the list rows with the taken cards of this load.
            packageDetailAdapter.setNewData(detailData.getTakenCards());

            // An end status of 0 enables the button with its send label; any other value, e.g. 1,
            // disables it and shows the alternate label on a grey background.
            if(0==detailData.getEndStatus()){//活动正在进行
                mPackagedetailSendfriendBtn.setEnabled(true);
                mPackagedetailSendfriendBtn.setText("发送给好友");
                mPackagedetailSendfriendBtn.setBackgroundResource(R.drawable.shape_bg_ff5837_cn_30_grad);


            }else {
                mPackagedetailSendfriendBtn.setEnabled(false);
                mPackagedetailSendfriendBtn.setText("已领完");
                mPackagedetailSendfriendBtn.setBackgroundResource(R.drawable.shape_bg_ababab_cn_30);
            }
            // Saved only here, so the share dialog sends whatever the most recent successful load
            // returned.
            this.shareBean= detailData.getShare();

        }



    }
    /**
     * The click is wired through the ViewBinder's debouncing listener, which calls this method.
     */
    @OnClick(R.id.packagedetail_sendfriend_btn)
    public void setPackagedetailSendfriendBtnClick() {
        showShareDialog();
    }

}
