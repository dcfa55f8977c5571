/*
 * Callbacks a screen offers its presenter: toasts by resource id or text, keyboard and
 * connectivity calls, and small, full-screen, content and failure loading states.
 */
package com.dallavan.android.ui.base;

import android.support.annotation.StringRes;

public interface MvpView {

    void hideKeyboard();

    void onToast(@StringRes int resId);

    void onToast(String message);

    boolean isNetworkConnected();

    void showLoading();

    void hideLoading();

    void showFullScreenLoading();

    void showContentScreen();

    void showLoadingFail(String s);

    void showLoadingFail();

    void openFreePasswordAcitvity();

}
