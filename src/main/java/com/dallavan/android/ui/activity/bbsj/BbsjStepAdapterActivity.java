/*
 * Step-settings screen that shows a list of phone entries loaded for this device's maker and,
 * where supported, a check box for step repair that is kept in preferences. initInjector injects
 * and attaches the presenter, initViews builds the list and starts the load, and the presenter
 * answers through returnStepPhoneList; onDestroy detaches it. The box and its label share one
 * click handler that flips the box and the preference together.
 */
package com.dallavan.android.ui.activity.bbsj;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavan.android.R;
import com.dallavan.android.bean.data.StepPhoneData;
import com.dallavan.android.ui.adpter.StepMoneyPhoneAdapter;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.PhoneUtils;
import com.dallavan.android.util.PrefsUtils;
import com.dallavan.android.widget.MyOverScrollView;
import com.dallavan.android.widget.SmoothClickRadioBox;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BbsjStepAdapterActivity extends BaseActivity implements BbsjStepAdapterContract.BbsjStepAdapterView {

    @Inject
    BbsjStepAdapterPresenter<BbsjStepAdapterContract.BbsjStepAdapterView> mPresenter;
    @BindView(R.id.bbsj_rlv)
    RecyclerView mBbsjRlv;
    @BindView(R.id.step_money_jbxf_tv)
    TextView mStepMoneyJbxfTv;
    @BindView(R.id.step_money_scrb)
    SmoothClickRadioBox mStepMoneyScrb;
    @BindView(R.id.bbsj_title_tv)
    TextView mBbsjTitleTv;
    @BindView(R.id.bbsj_sl)
    MyOverScrollView mBbsjSl;
    @BindView(R.id.step_money_jbxf_ll)
    LinearLayout mStepMoneyJbxfLl;
    private StepMoneyPhoneAdapter mPhoneAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stepmoneyadapter;
    }

    @Override
    public void initInjector() {
        getActivityComponent().injectBbsjStepAdapterActivity(this);
        // attachView has to come after injection, because mPresenter is null until the component
        // fills it.
        mPresenter.attachView(this);
    }

    @Override
    public void initViews() {
        // Below API 19, or when the phone helper reports no support, the repair row is hidden.
        // Otherwise the box is set from the saved preference, so the box and the preference start
        // out matching.
        if (Build.VERSION.SDK_INT < 19 || !PhoneUtils.isStepRepairSupported(this)) {
            mStepMoneyJbxfLl.setVisibility(View.GONE);
        } else {
            mStepMoneyJbxfLl.setVisibility(View.VISIBLE);
            mStepMoneyScrb.setChecked(PrefsUtils.isRepairEnabled(), true);
        }

        // The adapter starts with an empty list, and returnStepPhoneList later swaps in the loaded
        // data.
        mPhoneAdapter = new StepMoneyPhoneAdapter(R.layout.list_stepmoney_phoneadapter, new ArrayList<StepPhoneData>());
        View mFooterView = LayoutInflater.from(this).inflate(R.layout.list_stepmoneyadapter_footer, null, false);

        View mEmptyView = LayoutInflater.from(this).inflate(R.layout.activity_stepmoney_phoneadapter_empty, null, false);
        mPhoneAdapter.setEmptyView(mEmptyView);
        mPhoneAdapter.addFooterView(mFooterView);
        mBbsjRlv.setHasFixedSize(true);
        mBbsjRlv.setNestedScrollingEnabled(false);

        mBbsjRlv.setLayoutManager(new LinearLayoutManager(this));

        mBbsjRlv.setAdapter(mPhoneAdapter);

        // The maker name is lowercased before it is sent, so "ACME" is sent as "acme".
        String deviceCode = Build.MANUFACTURER;
        mPresenter.loadPhoneList(deviceCode.toLowerCase());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; code that uses them, such as initViews, needs this to have
        // run first.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Detaching here pairs with the attach in initInjector.
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The same page name is passed to onPageStart in onResume, so the analytics agent can
        // match the start and end of the page.
        com.umeng.analytics.MobclickAgent.onPageEnd("步步生金为什么不计步");
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("步步生金为什么不计步");
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @OnClick({R.id.step_money_jbxf_tv, R.id.step_money_scrb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.step_money_jbxf_tv:
            case R.id.step_money_scrb:
                // Tapping either the label or the box flips the check state and the saved
                // preference together. For example, a checked box becomes unchecked and repair is
                // saved as disabled.
                if (mStepMoneyScrb.isChecked()) {
                    mStepMoneyScrb.setChecked(false, true);
                    PrefsUtils.setRepairEnabled(false);
                } else {
                    mStepMoneyScrb.setChecked(true, true);
                    PrefsUtils.setRepairEnabled(true);
                }
                break;
        }
    }

    @Override
    public void returnStepPhoneList(List<StepPhoneData> phoneList) {
        // A null or empty list leaves the adapter unchanged, so the earlier rows or the empty view
        // stay on screen.
        if (null != phoneList && phoneList.size() > 0) {
            mPhoneAdapter.setNewData(phoneList);
        }
    }
}
