/*
 * Wraps a support-library Fragment as e_2; results from b return to that fragment's
 * onActivityResult, and getContext is null while the fragment isn't attached.
 */
package com.yanzhenjie.permission.n;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * @see android.support.v4.app.Fragment
 */
public class d_2 implements e_2 {

    private Fragment a;

    public d_2(Fragment fragment) {
        this.a = fragment;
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
        return a.getContext();
    }

}
