/*
 * Shows three age ranges in a single-choice list and opens the product detail screen for the
 * chosen range. Injection supplies the presenter, which is attached here and detached in
 * onDestroy; initViews builds the list, whose touch listener keeps exactly one item checked and
 * records its index in selectedPosition. The next button reads that index to put the chosen bean's
 * product id into the intent, and onResume and onPause report page start and end to the analytics
 * agent.
 */
package com.dallavan.android.ui.activity.chooseage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dallavan.android.R;
import com.dallavan.android.bean.ChooseAgeBean;
import com.dallavan.android.util.MoneyUtils;
import com.dallavan.android.ui.activity.productdetail.ProductDetailActivity;
import com.dallavan.android.ui.adpter.ChooseageAdapter;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.widget.viewrecycler.SpacesItemDecoration;

import java.util.ArrayList;

import javax.inject.Inject;

public class ChooseAgeActivity extends BaseActivity implements ChooseAgeContract.ChooseAgeView {

    /**
     * Backing list shared with the adapter, so changing a bean's check flag and notifying the
     * adapter redraws the list.
     */
    private ArrayList<ChooseAgeBean> ages;
    /**
     * Starts at 1 to match the middle age bean, the only one built checked in initAgeList.
     */
    private int selectedPosition = 1;

    @Inject
    ChooseAgeContract.ChooseAgePresenter<ChooseAgeContract.ChooseAgeView> presenter;

    @BindView(R.id.chooseage_rlv)
    RecyclerView mChooseageRlv;
    @BindView(R.id.chooseage_next_btn)
    Button mChooseageNextBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chooseage;
    }

    @Override
    public void initInjector() {
        // The presenter field is null until this injection runs, so attachView must come after it.
        getActivityComponent().injectChooseAgeActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        initAgeList();
    }

    private void initAgeList() {
        ages = new ArrayList<>();
        ages.add(new ChooseAgeBean(getString(R.string.chooseage_28_18), false,10));
        ages.add(new ChooseAgeBean(getString(R.string.chooseage_18_65), true,1));
        ages.add(new ChooseAgeBean(getString(R.string.chooseage_65_75), false,7));
        ChooseageAdapter chooseageAdapter = new ChooseageAdapter(R.layout.rlv_chooseage_item, ages);
        // Item count never changes after setup, which lets the RecyclerView skip some layout work.
        mChooseageRlv.setHasFixedSize(true);
        // Adds a vertical gap between rows, converting 20 dp to pixels for this screen's density.
        mChooseageRlv.addItemDecoration(new SpacesItemDecoration(MoneyUtils.dp2px(this, 20), false, 0));
        mChooseageRlv.setLayoutManager(new LinearLayoutManager(this));
        mChooseageRlv.setAdapter(chooseageAdapter);
        mChooseageRlv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // single choice: check the tapped item and uncheck the previous one
                if (selectedPosition != i) {
                    ChooseAgeBean mChooseAgeBean = ages.get(i);
                    mChooseAgeBean.setCheck(true);
                    ages.get(selectedPosition).setCheck(false);
                    baseQuickAdapter.notifyDataSetChanged();
                    selectedPosition = i;
                }
            }
        });
    }

    @OnClick(R.id.chooseage_next_btn)
    public void chooseageNextBtnClick(){
        openProductDeatailActivity();
    }

    @Override
    protected void onDestroy() {

        // Detaching before super.onDestroy stops the presenter from keeping a reference to the
        // destroyed activity.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void openProductDeatailActivity() {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        // Uses the bean at selectedPosition, so with no tap yet it sends the middle range's
        // product id.
        intent.putExtra("productID", ages.get(selectedPosition).getProductID());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart and onPageEnd in onPause must use the same page name for the analytics agent
        // to pair them.
        MobclickAgent.onPageStart("选择年龄");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("选择年龄");
        MobclickAgent.onPause(this);
    }
}
