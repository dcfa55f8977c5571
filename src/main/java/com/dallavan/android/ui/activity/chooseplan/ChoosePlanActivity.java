/*
 * Shows the plans available for one person and lets the user pick one before moving on. The
 * PlanRechargeNeed from the intent supplies the id used to request the plan list. The presenter's
 * result fills the adapter, and the first plan is marked as checked. Taps move the check mark
 * together with selectedPosition. The next button copies the chosen plan's details into
 * PlanRechargeNeed and opens JkcnActivity with it. EventBus messages can reload the list or close
 * the page.
 */
package com.dallavan.android.ui.activity.chooseplan;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dallavan.android.R;
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.bean.people.ChoosePlan;
import com.dallavan.android.ui.activity.productdetail.JkcnActivity;
import com.dallavan.android.ui.adpter.ChoosePlanAdapter;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.event.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择计划页面
 */
public class ChoosePlanActivity extends BaseActivity implements ChoosePlanContract.ChoosePlanView {

    @BindView(R.id.chooseplan_rlv)
    RecyclerView mChooseplanRlv;
    @BindView(R.id.chooseplan_next_btn)
    Button mChooseplanNextBtn;
    @Inject
    ChoosePlanContract.ChoosePlanPresenter<ChoosePlanContract.ChoosePlanView> presenter;
    private ChoosePlanAdapter adapter;
    private PlanRechargeNeed planRechargeNeed;
    /**
     * Index of the checked plan in the adapter. It must stay in step with whichever item has
     * setCheck(true), and every new list resets it to 0.
     */
    private int selectedPosition = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_plan;
    }

    @Override
    public void initInjector() {
        getActivityComponent().injectChoosePlanActivity(this);
        // The view is attached right after injection so the presenter can deliver its results to
        // this activity.
        presenter.attachView(this);
    }

    /**
     * 获取传入的数据
     */
    private void getIntentData() {
        Intent intent = getIntent();
        planRechargeNeed = (PlanRechargeNeed) intent.getSerializableExtra("planRechargeNeed");

    }

    @Override
    public void initViews() {
        // The registration check keeps EventBus from throwing when this instance is already
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The intent data must be read and the adapter built before the request. The request needs
        // the person id, and its result is written into the adapter.
        getIntentData();
        initRecyclerView();
        requestPlanList();
    }

    /**
     * 发送请求计划列表的请求
     */
    private void requestPlanList() {

        // When the intent carries no PlanRechargeNeed, no request is sent and the list stays
        // empty.
        if (planRechargeNeed != null) {
            presenter.requestPlanList(planRechargeNeed.getID());
        }
    }

    private void initRecyclerView() {
        adapter = new ChoosePlanAdapter(R.layout.rlv_item_chooseplan, new ArrayList<ChoosePlan>());
        mChooseplanRlv.setHasFixedSize(true);
        mChooseplanRlv.setLayoutManager(new LinearLayoutManager(this));
        mChooseplanRlv.setAdapter(adapter);
        mChooseplanRlv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                //获取点击的计划
                if (selectedPosition != i) {
                    ChoosePlan choosePlan = (ChoosePlan) baseQuickAdapter.getItem(i);
                    ChoosePlan oldChoosePlan = (ChoosePlan) baseQuickAdapter.getItem(selectedPosition);
                    if (choosePlan != null && oldChoosePlan != null) {
                        choosePlan.setCheck(true);
                        oldChoosePlan.setCheck(false);
                        //选择的当前计划的index赋值给selectedPosition
                        baseQuickAdapter.notifyDataSetChanged();
                        selectedPosition = i;
                    }
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        presenter.detachView();
        // Unregistering here pairs with the registration in initViews, so the bus stops delivering
        // events to the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Codes 39 and 7 both reload the plan list, and code 36 closes the page. Any other code is
        // ignored.
        if (messageEvent.getCode() == 39) {
            requestPlanList();
        } else if (messageEvent.getCode() == 36) {
            finish();
        } else if (messageEvent.getCode() == 7) {
            requestPlanList();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page timing started in onResume, under the same page name.
        com.umeng.analytics.MobclickAgent.onPageEnd("选择计划");
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("选择计划");
        com.umeng.analytics.MobclickAgent.onResume(this);

    }

    @OnClick(R.id.chooseplan_next_btn)
    public void onViewClicked() {
        // Reads the item at selectedPosition. Nothing happens if there is no PlanRechargeNeed or
        // if the adapter yields no plan at that position.
        ChoosePlan choosePlan = adapter.getItem(selectedPosition);
        if (planRechargeNeed != null && choosePlan != null) {
            planRechargeNeed.setSologan(choosePlan.getSologan());
            planRechargeNeed.setTarget(choosePlan.getTarget());
            planRechargeNeed.setProductID(choosePlan.getID());
            planRechargeNeed.setProductType(choosePlan.getType());
            planRechargeNeed.setBaseMoney(choosePlan.getBaseMoney());
            // On this path the type is always set to card_join, overwriting whatever value the
            // incoming object held.
            planRechargeNeed.setType("card_join");

            Intent intent = new Intent(this, JkcnActivity.class);

            // planType is sent as a string. A plan type of 1 gives "1", and any other type, such
            // as 2, gives "0".
            if (choosePlan.getType() == 1) {
                intent.putExtra("planType", "1");
            } else {
                intent.putExtra("planType", "0");
            }
            intent.putExtra("planRechargeNeed", planRechargeNeed);
            startActivity(intent);
        }
    }

    @Override
    public void returnChoosePlanListData(List<ChoosePlan> choosePlans) {
        // A null or empty list leaves nothing checked, but selectedPosition still goes back to 0
        // so it matches the new data.
        if (choosePlans != null && !choosePlans.isEmpty()) {
            choosePlans.get(0).setCheck(true);
        }
        selectedPosition = 0;
        adapter.setNewData(choosePlans);
    }
}
