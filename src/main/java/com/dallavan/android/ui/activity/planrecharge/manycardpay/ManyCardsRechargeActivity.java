/*
 * Lists the user's cards in groups, lets the user tick whole groups or single cards, and pays to
 * recharge all ticked cards as one order. initViews registers with EventBus, builds the adapter
 * and asks the presenter to load cards; the presenter answers through the Contract.View callbacks.
 * Each tick adds to or removes from two lists together: selectedOrders becomes the request body
 * and selectedCards feeds the success screen. The button opens an amount dialog, and the chosen
 * amount is written into every order before the JSON goes to presenter.createOrder. Payment
 * success, from the presenter or from event type 47, opens the success screen.
 */
package com.dallavan.android.ui.activity.planrecharge.manycardpay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dallavan.android.App;
import com.dallavan.android.R;
import com.dallavan.android.bean.ManyCardsPay;
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.bean.WxPayApiParameters;
import com.dallavan.android.bean.product.ManyCardsOrder;
import com.dallavan.android.bean.product.ProductCreateOrder;
import com.dallavan.android.ui.activity.paysuccess.manycardpaysuccess.ManyCardsPaySuccessActivity;
import com.dallavan.android.ui.activity.productdetail.ProductDetailActivity;
import com.dallavan.android.ui.adpter.ManyCardsRechargeAdapter;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.widget.dialog.SelectMoneyForManyCardsDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManyCardsRechargeActivity extends BaseActivity implements ManyCardsRechargeContract.View,
        ManyCardsRechargeAdapter.ManyCardsCallback, SelectMoneyForManyCardsDialog.RechargeMoneyListener {

    @BindView(R.id.manycardsrecharge_rv)
    RecyclerView mManycardsrechargeRv;
    @BindView(R.id.toolbar_shadow)
    View mToolbarShadow;
    @BindView(R.id.card_seeother_tv)
    TextView mCardSeeotherTv;
    @BindView(R.id.cards_recharge_btn)
    Button mCardsRechargeBtn;

    /**
     * Must be injected and attached in initInjector before initViews calls loadCards on it.
     */
    @Inject
    ManyCardsRechargeContract.Presenter<ManyCardsRechargeContract.View> presenter;
    ManyCardsRechargeAdapter adapter;
    @BindView(R.id.manycardsrecharge_fl)
    FrameLayout mManycardsrechargefl;
    /**
     * Orders and cards are added and removed in the same steps, so an entry here corresponds to
     * the card appended to selectedCards at that moment.
     */
    List<ManyCardsOrder> selectedOrders = new ArrayList<>();
    List<ManyCardsPay.CardsBean> selectedCards = new ArrayList<>();
    /**
     * Stored by returnProductCreateOrder before any payment starts, and later passed to the
     * success screen.
     */
    private ProductCreateOrder productOrder;
    private PlanRechargeNeed rechargeNeed;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manycardsrecharge;
    }

    @Override
    public void initInjector() {
        getActivityComponent().injectManyCardsRechargeActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        //注册eventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The adapter must exist before loadCards runs, because returnAllCards writes its data
        // into it.
        setupRecyclerView();
        presenter.loadCards();
    }

    @Override
    public void returnAllCards(List<ManyCardsPay> manyCardsPays) {
        // An empty list hides mManycardsrechargefl; the adapter's empty view, set in
        // setupRecyclerView, is still shown.
        if (manyCardsPays.size() == 0) {
            mManycardsrechargefl.setVisibility(View.GONE);
        }
        adapter.setNewData(manyCardsPays);
    }

    @Override
    public void titleClick(int groupPosition, boolean isCheck) {
        adapter.getItem(groupPosition).setSelectAll(isCheck);
        for (int i = 0; i < adapter.getItem(groupPosition).getCards().size(); i++) {
            adapter.getItem(groupPosition).getCards().get(i).setSelected(isCheck);
            currentOrder = new ManyCardsOrder();
            currentOrder.setBalanceMoney(0);
            currentOrder.setType("card_recharge");
            currentOrder.setExtend(new ManyCardsOrder.Extend(adapter.getItem(groupPosition).getCards().get(i).getCardID()));
            if (isCheck) {
                if (!selectedOrders.contains(currentOrder)) {
                    selectedOrders.add(currentOrder);
                    selectedCards.add(adapter.getItem(groupPosition).getCards().get(i));
                }
            } else {
                if (selectedOrders.contains(currentOrder)) {
                    selectedOrders.remove(currentOrder);
                    selectedCards.remove(adapter.getItem(groupPosition).getCards().get(i));
                }
            }
        }
        // +1 because the adapter has a header view
        adapter.notifyItemChanged(groupPosition + 1);
        // The label shows the number of selected orders, formatted into the several_products
        // string.
        mCardSeeotherTv.setText(String.format(getResources().getString(R.string.several_products), selectedOrders.size()));
    }

    /**
     * A scratch order rebuilt on every tick; only titleClick and itemClick use it.
     */
    ManyCardsOrder currentOrder;

    @Override
    public void itemClick(int groupPosition, int childPosition, boolean isCheck) {
        adapter.getItem(groupPosition).getCards().get(childPosition).setSelected(isCheck);
        currentOrder = new ManyCardsOrder();
        currentOrder.setBalanceMoney(0);
        currentOrder.setType("card_recharge");
        currentOrder.setExtend(new ManyCardsOrder.Extend(adapter.getItem(groupPosition).getCards().get(childPosition).getCardID()));
        if (isCheck) {
            if (isAllCardsSelected(groupPosition)) {
                adapter.getItem(groupPosition).setSelectAll(isCheck);
                adapter.notifyItemChanged(groupPosition + 1);
            }
            if (!selectedOrders.contains(currentOrder)) {
                selectedOrders.add(currentOrder);
                selectedCards.add(adapter.getItem(groupPosition).getCards().get(childPosition));
            }
        } else {
            // Unchecking always clears the group flag, but the row is redrawn only if the flag had
            // been set, which avoids redundant redraws.
            boolean preSelectAll = adapter.getItem(groupPosition).isSelectAll();
            adapter.getItem(groupPosition).setSelectAll(isCheck);
            if (preSelectAll) {
                adapter.notifyItemChanged(groupPosition + 1);
            }
            if (selectedOrders.contains(currentOrder)) {
                selectedOrders.remove(currentOrder);
                selectedCards.remove(adapter.getItem(groupPosition).getCards().get(childPosition));
            }
        }
        mCardSeeotherTv.setText(String.format(getResources().getString(R.string.several_products), selectedOrders.size()));
    }

    @Override
    public void returnProductCreateOrder(ProductCreateOrder productCreateOrder) {
        this.productOrder = productCreateOrder;
    }

    @Override
    public void returnPayPackageOrderResultByWx(WxPayApiParameters wxPayApiParameters, String tag) {
        // Records pay type 6 on the App instance before the payment request is sent.
        App.getInstance().setPayType(6);
        PayReq req = new PayReq();
        IWXAPI api = null;
        // The tag is the order's payApp, as sent by the presenter. A tag containing "ztb" and any
        // tag matching neither branch use the first app id; "jkt" uses the second. The same id is
        // used to create the client, to register it and to fill the request.
        if (tag.contains("ztb")) {
            api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID", false);
            api.registerApp("YOUR_WX_APP_ID");
            req.appId = "YOUR_WX_APP_ID";
        } else if (tag.contains("jkt")) {
            api = WXAPIFactory.createWXAPI(getContext(), "YOUR_SECOND_WX_APP_ID", false);
            api.registerApp("YOUR_SECOND_WX_APP_ID");
            req.appId = "YOUR_SECOND_WX_APP_ID";
        } else {
            api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID", false);
            api.registerApp("YOUR_WX_APP_ID");
            req.appId = "YOUR_WX_APP_ID";
        }
        // The remaining PayReq fields are copied one for one from the server's parameters, and
        // sendReq passes the request on through the IWXAPI client.
        req.nonceStr = wxPayApiParameters.getNoncestr();
        req.packageValue = wxPayApiParameters.getPackageX();
        req.partnerId = wxPayApiParameters.getPartnerid();
        req.timeStamp = wxPayApiParameters.getTimestamp();
        req.sign = wxPayApiParameters.getSign();
        req.prepayId = wxPayApiParameters.getPrepayid();
        api.sendReq(req);
    }

    /**
     * Reached from the Alipay success callback in the presenter; the argument is ignored.
     */
    @Override
    public void returnPingxxPaySuccess(String successOrder) {
        openPaySuccess();
    }

    private void showSelectMoneyDialog() {
        // With no selected orders, a toast is shown and no dialog opens.
        if (selectedOrders.size() == 0) {
            onToast("您还没有选择充值计划");
            return;
        }
        SelectMoneyForManyCardsDialog dialog = new SelectMoneyForManyCardsDialog();
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        dialog.setListener(this);
        Bundle bundle = new Bundle();
        // The dialog receives baseMoney 10 and planNum, which is the count of selected orders.
        bundle.putInt("baseMoney", 10);
        bundle.putInt("planNum", selectedOrders.size());
        dialog.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(dialog, "selectMoneyForManyCardsDialog");
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state, where commit would throw.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onChooseRechargeMoney(String money, String rechargeType) {
        for (int i = 0; i < selectedOrders.size(); i++) {
            // Every selected order gets the same amount. The chosen string is parsed and
            // multiplied by 100, so "12.5" becomes 1250.0. A string that is not a number makes
            // parseDouble throw NumberFormatException.
            selectedOrders.get(i).setMoney(Double.parseDouble(money) * 100);
        }
        // The whole list is serialized by Gson and becomes the body of the create-order request.
        String jsonOrders = new Gson().toJson(selectedOrders);
        presenter.createOrder(jsonOrders, rechargeType);
    }

    /**
     * Opens the product detail screen for product id 1 and finishes this screen; it is reached
     * from the empty view's text.
     */
    private void openProductDetail() {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("productID", 1);
        startActivity(intent);
        finish();
    }

    /**
     * Builds the success-screen data from the first selected card only, so at least one card must
     * be selected. getPeopleID must hold an integer string for parseInt to succeed.
     */
    private void openPaySuccess() {
        rechargeNeed = new PlanRechargeNeed();
        ManyCardsPay.CardsBean cardsBean = selectedCards.get(0);
        rechargeNeed.setID(Integer.parseInt(cardsBean.getPeopleID()));
        rechargeNeed.setCardID(cardsBean.getCardID());
        rechargeNeed.setName(cardsBean.getPeopleName());
        rechargeNeed.setIdCard(cardsBean.getIdCard());
        Intent intent = new Intent(this, ManyCardsPaySuccessActivity.class);
        intent.putExtra("productOrder", productOrder);
        intent.putExtra("planRechargeNeed", rechargeNeed);
        startActivity(intent);
        // Event type 36 is posted after the success screen starts, for other subscribers; this
        // activity's own switch does not handle it.
        EventBus.getDefault().post(new MessageEvent(36));
        finish();
    }


    private void setupRecyclerView() {
        adapter = new ManyCardsRechargeAdapter(R.layout.manycardsrechage_item, new ArrayList<>());
        mManycardsrechargeRv.setLayoutManager(new LinearLayoutManager(this));
        // The header is inflated with a null parent, so its root layout params do not come from
        // the RecyclerView.
        View header = getLayoutInflater().inflate(R.layout.rlv_many_cards_header, null);
        adapter.addHeaderView(header);
        View empty = getLayoutInflater().inflate(R.layout.empty_manycards, null);
        View tv = empty.findViewById(R.id.manycards_empty_tv);
        // The empty view's text leads to the product detail screen when there are no cards to
        // list.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProductDetail();
            }
        });
        adapter.setEmptyView(empty);
        adapter.setListener(this);
        mManycardsrechargeRv.setAdapter(adapter);
        // The label starts out showing a count of zero, because nothing is selected yet.
        mCardSeeotherTv.setText(String.format(getResources().getString(R.string.several_products), selectedOrders.size()));
    }

    /**
     * Returns false at the first unselected card; a group with no cards counts as all selected.
     */
    private boolean isAllCardsSelected(int groupPosition) {
        for (int i = 0; i < adapter.getItem(groupPosition).getCards().size(); i++) {
            if (!adapter.getItem(groupPosition).getCards().get(i).isSelected()) {
                return false;
            }
        }
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        //反注册eventBus
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.cards_recharge_btn)
    public void onViewClicked() {
        showSelectMoneyDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case 47:
                openPaySuccess();
                break;
            default:
                break;
        }
    }

}
