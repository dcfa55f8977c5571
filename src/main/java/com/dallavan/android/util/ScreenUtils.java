/*
 * Reads display sizes from a Context's resources and shows a progress spinner that an outside
 * touch cannot close.
 */
package com.dallavan.android.util;

import android.app.ProgressDialog;
import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looked up as the platform dimen "status_bar_height"; an id of 0 means it was not found,
        // and then 0 is returned.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Shows a spinner that a touch outside does not close, and returns it.
     */
    public static ProgressDialog showLoadingDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }
}
