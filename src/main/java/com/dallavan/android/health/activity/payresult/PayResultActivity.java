/*
 * Shows the outcome screen after a payment, with one button that opens a web page for the paid
 * item. initViews registers the activity on the default EventBus, reads the id and type extras,
 * labels the button and attaches the click handler. A tap starts WebViewClientActivity with the id
 * in the query string, then posts event code 989; this activity's own subscriber receives that
 * code and finishes. The presenter is attached in initInjector and released in onDestroy together
 * with the EventBus registration. onResume and onPause report page start and page end to
 * MobclickAgent.
 */
package com.dallavan.android.health.activity.payresult;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.dallavan.android.R;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.event.MessageEvent;

import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayResultActivity extends BaseActivity implements PayResultContract.PayResultView {

    @BindView(R.id.pay_buysuccessOrnot)
    TextView mSuccess;
    @BindView(R.id.pay_buytips)
    TextView mTips;
    @BindView(R.id.pay_enterCourse)
    Button mEnterCourse;
    @Inject
    PayResultContract.PayResultPresenter<PayResultContract.PayResultView> presenter;

    private String resultId, resultType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initInjector() {
        getActivityComponent().injectPayResultActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        // The isRegistered check stops a repeated initViews from registering the same subscriber
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        resultId = getIntent().getStringExtra("id");
        resultType = getIntent().getStringExtra("type");
        // The type extra is appended to the fixed prefix. A missing or empty type gives the label
        // 进入课程.
        mEnterCourse.setText("进入" + (!TextUtils.isEmpty(resultType) ? resultType : "课程"));
        bindEnterButton();
    }

    private void bindEnterButton() {
        mEnterCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enterCourse();
            }
        });
    }

    private void enterCourse() {
        Intent intent = new Intent(PayResultActivity.this, WebViewClientActivity.class);
        // resultId is appended as it is, so a missing id extra produces the text "null" in the
        // query.
        intent.putExtra("url", ApiUrls.MAIN_URL + "?id=" + resultId);
        startActivity(intent);
        // The post happens after startActivity, and onMessageEvent below answers code 989 by
        // finishing this screen. Leaving for the web page therefore closes the payment result.
        EventBus.getDefault().post(new MessageEvent(989));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getCode() == 989) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("jkt支付结果页");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("jkt支付结果页");
        MobclickAgent.onResume(this);
    }
}
