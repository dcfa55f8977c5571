/*
 * Pairs the red packet view, which adds no callbacks to the base, with a presenter that submits a
 * cashout.
 */
package com.dallavan.android.ui.activity.redpackage;

import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class RedPackageContract {
    public interface RedPackageView extends MvpView {
    }

    public interface RedPackagePresenter<V extends RedPackageView> extends MvpPresenter<V> {

        void submitCashout();
    }
}
