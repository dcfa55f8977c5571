/*
 * Runs an Alipay payment for a prepared order string and reports the result to a PayCallback.
 * PayTask.payV2 blocks until the payment flow ends, so it runs on the IO scheduler. The result is
 * delivered on the main thread, where the callback fires. Only resultStatus "9000" counts as
 * success; every other status goes to onFailed.
 */
package com.dallavan.android.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.Map;

public class AlipayHelper {

    public static void pay(final String orderInfo, final PayCallback callback, final Context context) {
        Observable.create(new ObservableOnSubscribe() {
            @Override public void subscribe(ObservableEmitter emitter) throws Exception {
                // The context is cast to Activity, so it must be one, since PayTask is built from
                // an Activity.
                PayTask alipay = new PayTask((Activity) context);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                emitter.onNext(result);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(new Observer() {
              @Override public void onSubscribe(io.reactivex.disposables.Disposable d) {

              }

              @Override public void onNext(Object o) {
                  PayResult payResult = new PayResult((Map) o);
                  payResult.getResult();
                  String resultStatus = payResult.getResultStatus();
                  // "9000" 表示支付成功
                  if (TextUtils.equals(resultStatus, "9000")) {
                      callback.onSuccess();
                  }
                  else {
                      // Any status other than "9000", a null one included, reaches onFailed with
                      // the same fixed message.
                      callback.onFailed("支付失败");
                  }
              }

              @Override public void onError(Throwable e) {

              }

              @Override public void onComplete() {

              }
          });
    }
}
