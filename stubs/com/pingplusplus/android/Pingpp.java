// Stand-in for Ping++ (com.pingplusplus.android): Pingpp. Billing stand-in: a payment answers
// "cancel" through the result the caller reads in onActivityResult (extra "pay_result"), unless
// a test's own call setNextPayResult("success") marks the next payment paid.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

public class Pingpp {

    public static final int REQUEST_CODE_PAYMENT = 0x1F0A;

    private static String nextPayResult;

    /** Starts PaymentActivity for REQUEST_CODE_PAYMENT; its result carries pay_result. */
    public static void createPayment(Activity activity, String charge) {
        String result = nextPayResult == null ? "cancel" : nextPayResult;
        nextPayResult = null;
        Intent intent = new Intent(activity, PaymentActivity.class)
                .putExtra(PaymentActivity.EXTRA_CHARGE, charge)
                .putExtra(PaymentActivity.EXTRA_PAY_RESULT, result);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }

    /** Test hook: the next createPayment answers with this pay_result ("success", "fail", "cancel", "invalid"). */
    public static void setNextPayResult(String payResult) {
        nextPayResult = payResult;
    }
}
