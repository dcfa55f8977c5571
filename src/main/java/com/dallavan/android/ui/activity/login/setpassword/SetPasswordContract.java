/*
 * Holds the interfaces between SetPasswordActivity and SetPasswordPresenterImpl. The view receives
 * results and errors, and the presenter takes a new password or a skip request, each with the
 * User.
 */
package com.dallavan.android.ui.activity.login.setpassword;

import com.dallavan.android.bean.User;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class SetPasswordContract {

    public interface SetPasswordView extends MvpView {
        void openMainActivity();

        void setPasswordSuccess();

        void showError(String error);
    }

    public interface SetPasswordPresenter<V extends SetPasswordView> extends MvpPresenter<V> {

        void setPassword(String newPassword, User user);

        void skipSetPassword(User user);
    }
}
