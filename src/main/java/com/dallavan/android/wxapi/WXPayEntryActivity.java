/*
 * onCreate builds the API object and hands it the launching intent, onNewIntent hands over any
 * later one, and the SDK answers through onResp. onResp reads the pay type that App stored, posts
 * an event on success or shows a toast on failure, and then closes the screen.
 */
package com.dallavan.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.dallavan.android.App;
import com.dallavan.android.util.event.MessageEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果: WeChat opens this screen by its name after a PayReq. A paid result is posted as the
 * event that the screen which sent the request (App.getPayType) waits for.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // An intent the SDK does not handle leaves nothing to wait for, so the screen closes at
        // once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent from now on.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int payType = App.getInstance().getPayType();
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // 0 送家人/送员工, 1 计划充值, 2 网页, 3/4 医嘱/课程门票, 6 多卡充值
                int[] codes = {21, 25, 22, 888, 674, -1, 47};
                // The pay type indexes the codes: type 1 posts 25, type 5 maps to -1 and posts
                // nothing, and a type below 0 or above 6 posts nothing.
                if (payType >= 0 && payType < codes.length && codes[payType] != -1) {
                    EventBus.getDefault().post(new MessageEvent(codes[payType]));
                }
            } else {
                Toast.makeText(this, resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消" : "支付失败", Toast.LENGTH_SHORT).show();
                // A failed or cancelled payment of type 2 still posts an event, so that screen
                // hears of the failure too.
                if (payType == 2) {
                    EventBus.getDefault().post(new MessageEvent(46));
                }
            }
        }
        // The screen closes after any response, including ones that are not pay results.
        finish();
    }
}
