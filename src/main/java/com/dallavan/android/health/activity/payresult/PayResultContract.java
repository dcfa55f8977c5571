/*
 * Declares empty view and presenter interfaces that pair PayResultActivity with its presenter
 * through the base MVP types.
 */
package com.dallavan.android.health.activity.payresult;

import com.dallavan.android.ui.base.MvpView;
import com.dallavan.android.ui.base.MvpPresenter;

public class PayResultContract {
    public interface PayResultPresenter<V extends PayResultView> extends MvpPresenter<V> {
    }

    public interface PayResultView extends MvpView {
    }
}
