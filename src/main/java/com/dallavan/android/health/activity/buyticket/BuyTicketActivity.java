/*
 * Shows a ticket's details and starts its WeChat payment. initViews registers for EventBus
 * messages, reads the ticket id and pay type from the intent, and asks the presenter to load the
 * ticket. returnInfo fills the views and the order that the buy button sends to createOrder, and
 * the presenter later hands payment parameters to returnWXPayResult. Completion arrives as
 * MessageEvent codes on the main thread, which open the result screen or reload the ticket. Both
 * the EventBus registration and the presenter attachment last until onDestroy.
 */
package com.dallavan.android.health.activity.buyticket;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dallavan.android.App;
import com.dallavan.android.R;
import com.dallavan.android.bean.WxPayApiParameters;
import com.dallavan.android.bean.healthy.CourseBean;
import com.dallavan.android.bean.healthy.TTKOrder;
import com.dallavan.android.bean.healthy.TTKOrderInfoBean;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.health.activity.payresult.PayResultActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.event.MessageEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyTicketActivity extends BaseActivity implements BuyTicketContract.BuyTicketView {
    @BindView(R.id.ticket_button_perBuy)
    Button mBuy;
    @BindView(R.id.ticket_icon)
    CircleImageView mIcon;
    @BindView(R.id.ticket_disPrice)
    TextView mDisPrice;
    @BindView(R.id.ticket_oriPrice)
    TextView mOriginPrice;
    @BindView(R.id.ticket_join_number)
    TextView mJoinedNumber;
    @BindView(R.id.ticket_speakNumber)
    TextView mSpeakerNumber;
    @BindView(R.id.ticket_time)
    TextView mTime;
    @BindView(R.id.ticket_teachername)
    TextView mTeacherName;
    @BindView(R.id.ticket_title)
    TextView mTitle;

    @Inject
    BuyTicketContract.BuyTicketPresenter<BuyTicketContract.BuyTicketView> presenter;

    /**
     * Stays null until returnInfo receives a ticket, and the buy button ignores taps while it is
     * null; later reloads reuse the same object.
     */
    private TTKOrder order;
    private TTKOrderInfoBean orderInfo = new TTKOrderInfoBean();

    private String ticketId;
    /**
     * Defaults to 3 and is replaced by the intent's "type" extra. It decides which success code
     * the presenter posts for a free ticket, and it is stored on App before payment.
     */
    private int payType = 3;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_ticket;
    }

    @Override
    public void initInjector() {
        getActivityComponent().injectBuyTicketActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        // EventBus throws when the same subscriber registers twice, so the check keeps a repeated
        // initViews from failing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        ticketId = getIntent().getStringExtra("id");
        payType = getIntent().getIntExtra("type",3);
        Log.i("lll", "initViews: BuyTicket"+ticketId);

        initData();
        setupBuyButton();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        // 674、888 为购票成功，7 为重新加载
        if (event.getCode()==674){
            onToast("购买成功！");
            // The two success codes pass different "type" labels to PayResultActivity; finish then
            // closes this screen.
            openPayResultActivity("课程");
            finish();
        }else if (event.getCode()==888){
            onToast("购买成功！");
            openPayResultActivity("医嘱");
            finish();
        }
        else if (event.getCode()==7){
            // Code 7 repeats the ticket load, which refreshes the views and the order again.
            initData();
        }

    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("购买课程");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("购买课程");
        MobclickAgent.onResume(this);
    }
    @Override
    public void retunOrderInfo(TTKOrderInfoBean result) {
        if (result!=null){
            this.orderInfo=result;
        }
    }

    @Override
    public void returnInfo(CourseBean result) {
        if (null != result) {
            // The order is built once, and its id, amount and item type are overwritten on each
            // load, so the buy button always sends the latest ticket.
            if (order == null) order = new TTKOrder();
            order.setId(result.getID());
            order.setMoney(result.getPriceNow());
            order.setItemType("ttk_ticket");
            // An empty image name is turned into null because Picasso throws on an empty path
            // string, while a null path just shows the placeholder.
            Picasso.with(this).load(!TextUtils.isEmpty(result.getImageFileName())?result.getImageFileName():null)
                    .placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon)
                    .into(mIcon);
            // Each text falls back to an empty string when its value is null or empty.
            mOriginPrice.setText(!TextUtils.isEmpty(result.getPriceOriginal()) ? result.getPriceOriginal() : "");
            // Adds strike-through to the paint's existing flags.
            mOriginPrice.getPaint().setFlags(mOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mDisPrice.setText(!TextUtils.isEmpty(result.getPriceNow()) ? result.getPriceNow() : "");
            mJoinedNumber.setText(!TextUtils.isEmpty(result.getJoinedUserNumber()) ? result.getJoinedUserNumber() : "");
            mSpeakerNumber.setText(!TextUtils.isEmpty(result.getQuestionNum()) ? result.getQuestionNum() : "");
            mTeacherName.setText(!TextUtils.isEmpty(result.getTeacherName()) ? result.getTeacherName() : "");
            mTitle.setText(!TextUtils.isEmpty(result.getTitle()) ? result.getTitle() : "");
            mTime.setText(!TextUtils.isEmpty(result.getEventDate()) ? result.getEventDate() : "");
        }else {
            // A null ticket is handled as free: the course page opens in a web view and this
            // screen closes, and the presenter posts a success code right after this returns.
            onToast("此为免费课程，已自动购买门票");
            openCourseWebView(ticketId);
        }
    }

    @Override
    public void returnWXPayResult(WxPayApiParameters bean) {
            // The pay type is stored on App before WeChat is called, so code outside this activity
            // can read it later.
            App.getInstance().setPayType(payType);

            PayReq request = new PayReq();
            // Registers the app id with WeChat before sending, then copies each signed field from
            // the server's parameters into the PayReq unchanged.
            IWXAPI msgApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", false);
            msgApi.registerApp("YOUR_WECHAT_APP_ID");
            request.appId = "YOUR_WECHAT_APP_ID";
            request.nonceStr = bean.getNoncestr();
            request.packageValue = bean.getPackageX();
            request.partnerId = bean.getPartnerid();
            request.timeStamp = bean.getTimestamp();
            request.sign = bean.getSign();
            request.prepayId = bean.getPrepayid();
            msgApi.sendReq(request);
    }

    private void openCourseWebView(String id) {
        Intent intent = new Intent(BuyTicketActivity.this, WebViewClientActivity.class);
        // For id "42" the URL is MAIN_URL followed by "?id=42".
        intent.putExtra("url", ApiUrls.MAIN_URL + "?id=" + id);
        startActivity(intent);
        finish();
    }

    private void openPayResultActivity(String type) {
        Intent intent=new Intent(BuyTicketActivity.this, PayResultActivity.class);
        intent.putExtra("id",ticketId);
        intent.putExtra("type",type);
        startActivity(intent);
    }

    private void initData() {
        // Without a ticket id nothing is requested, so the views stay empty and no order is ever
        // created.
        if (!TextUtils.isEmpty(ticketId)) {
            presenter.loadTicket(payType,ticketId);
        }
    }

    private void setupBuyButton() {
        mBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(null != order) {
                    presenter.createOrder(order);
                }
            }
        });
    }

}
