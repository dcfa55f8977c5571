/*
 * Wraps any Context as e_2. Only an Activity can return a result, so b calls
 * startActivityForResult for an Activity and otherwise plain startActivity, dropping the request
 * code.
 */
package com.yanzhenjie.permission.n;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * @see android.content.Context
 */
public class c_2 implements e_2 {

    private Context a;

    public c_2(Context context) {
        this.a = context;
    }

    @Override
    public void a(Intent intent) {
        a.startActivity(intent);
    }

    @Override
    public void b(Intent intent, int requestCode) {
        if (a instanceof Activity)
            ((Activity) a).startActivityForResult(intent, requestCode);
        else
            a.startActivity(intent);
    }

    @Override
    public Context getContext() {
        return a;
    }

}
