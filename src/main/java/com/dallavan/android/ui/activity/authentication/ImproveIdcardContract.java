/*
 * Declares the ID card screen's view and presenter interfaces: the presenter submits a name and ID
 * card, and the view gets an error or the new peopleID.
 */
package com.dallavan.android.ui.activity.authentication;

import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class ImproveIdcardContract {
    public interface ImproveIdcardView extends MvpView {
        void showError(String error);
        void improveIdCardInfoSuccess(int peopleID);
    }

    public interface Presenter<V extends ImproveIdcardView> extends MvpPresenter<V>{
        void addPeople(String name, String idCard);
    }
}
