/*
 * Pairs the reset-password view and presenter interfaces: the presenter receives both entries and
 * the token, and it answers only through showError or resetPasswordSuccess.
 */
package com.dallavan.android.ui.activity.login.resetpassword;

import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class ResetPasswordContract {

  public interface ResetPasswordView extends MvpView {

    void showError(String errorText);

    void resetPasswordSuccess();
  }

  public interface ResetPasswordPresenterContract<V extends ResetPasswordView>
      extends MvpPresenter<V> {

    void resetPassword(String password, String passwordAgain, String token);
  }
}
