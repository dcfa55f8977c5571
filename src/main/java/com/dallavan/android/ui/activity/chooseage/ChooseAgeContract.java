/*
 * Declares the presenter and view roles for the choose-age screen on top of the base MVP types.
 */
package com.dallavan.android.ui.activity.chooseage;

import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class ChooseAgeContract {

    public interface ChooseAgePresenter<V extends ChooseAgeView> extends MvpPresenter<V> {

    }

    public interface ChooseAgeView extends MvpView {
        /**
         * Implemented by ChooseAgeActivity to start the product detail screen.
         */
        public void openProductDeatailActivity();
    }
}
