/*
 * Starts WebViewClientActivity with the given address under the "url" extra; the private
 * constructor leaves INSTANCE as the way callers reach it.
 */
package com.dallavan.android.util;

import android.content.Context;
import android.content.Intent;

import com.dallavan.android.ui.activity.webview.WebViewClientActivity;

/**
 * Opens a product document page in the app's web screen.
 */
public class ProductDocOpener {

    public static final ProductDocOpener INSTANCE = new ProductDocOpener();

    private ProductDocOpener() {
    }

    public void open(Context context, String url) {
        Intent intent = new Intent(context, WebViewClientActivity.class);
        // The intent sets no new-task flag, so context should be an Activity.
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
