/*
 * Pairs the two sides of the send-to-employees screen: the view receives channels and payment
 * data, and the presenter loads channels and creates orders.
 */
package com.dallavan.android.ui.activity.ztbpackage.sendemploy;

import com.dallavan.android.bean.PayChannel;
import com.dallavan.android.bean.WxPayApiParameters;
import com.dallavan.android.ui.base.MvpView;
import com.dallavan.android.ui.base.MvpPresenter;

public class SendEmployContract {

  public interface View extends MvpView {

    //获取渠道
    void returnData(PayChannel data);

    //ping++支付成功
    void returnPingxxPaySuccess(String data);

    //微信支付成功
    void returnWxPaySuccess(WxPayApiParameters data);

  }


  /**
   * In createPackageOrder, presentType picks the payment route: "wx", "alipay" or "cmb_wallet",
   * and any other value is passed on as a Ping++ channel.
   */
  public interface Presenter<V extends View> extends MvpPresenter<V> {

    //加载支付渠道
    void loadPayChannels(int type);

    //创建订单
    void createPackageOrder(double money, int number, String wishinng, int typeId,
                            String presentType, String name, String qualityName, String activityNo);

  }
}
