/*
 * Lets an Activity serve as e_2: a and b forward the intent to startActivity and
 * startActivityForResult, and getContext returns the Activity itself.
 */
package com.yanzhenjie.permission.n;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class a_2 implements e_2 {

    private Activity a;

    public a_2(Activity activity) {
        this.a = activity;
    }

    @Override
    public void a(Intent intent) {
        a.startActivity(intent);
    }

    @Override
    public void b(Intent intent, int requestCode) {
        a.startActivityForResult(intent, requestCode);
    }

    @Override
    public Context getContext() {
        return a;
    }

}
