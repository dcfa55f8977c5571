/*
 * Wraps a framework Fragment as e_2, so results from b arrive in that fragment's onActivityResult;
 * getContext returns getActivity(), which is null while the fragment is detached.
 */
package com.yanzhenjie.permission.n;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

/**
 * @see android.app.Fragment
 */
public class b_2 implements e_2 {

    private Fragment a;

    public b_2(Fragment fragment) {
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
        return a.getActivity();
    }

}
