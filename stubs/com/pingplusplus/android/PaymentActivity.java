// Stand-in for Ping++ (com.pingplusplus.android): PaymentActivity, the payment screen that
// Pingpp.createPayment starts. It answers at once with the result Pingpp chose.
// Needs <activity android:name="com.pingplusplus.android.PaymentActivity"/> in the manifest.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {

    static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";
    static final String EXTRA_PAY_RESULT = "pay_result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result = getIntent().getStringExtra(EXTRA_PAY_RESULT);
        Intent data = new Intent()
                .putExtra("pay_result", result)
                .putExtra("error_msg", "success".equals(result) ? "" : "user_cancelled")
                .putExtra("extra_msg", "");
        setResult(RESULT_OK, data);
        finish();
    }
}
