/*
 * Declares the view and presenter interfaces for the attention screen; neither adds methods to
 * MvpView or MvpPresenter.
 */
package com.dallavan.android.health.activity.attention;

import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class MyAttentionContract {
    public interface MyAttentionView extends MvpView {

    }

    public interface MyAttentionPresenter<V extends MyAttentionView> extends MvpPresenter<V> {

    }
}
