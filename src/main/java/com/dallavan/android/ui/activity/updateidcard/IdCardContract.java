/*
 * Declares the two sides of the ID card screen: the view shows errors and the success result, and
 * the presenter receives the submitted name and number.
 */
package com.dallavan.android.ui.activity.updateidcard;

import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class IdCardContract {
    public interface IdCardView extends MvpView {
        void showError(String msg);

        void improveIdCardInfoSuccess(int peopleId);
    }


    public interface IdCardPresenter<V extends IdCardView> extends MvpPresenter<V> {
        void submitIdCardInfo(String realName, String idCard);
    }
}
