/*
 * Pairs the screen's two callbacks, success and error text, with the presenter's single request
 * that takes both password entries and the user.
 */
package com.dallavan.android.ui.activity.setting.updatepassword;

import com.dallavan.android.bean.User;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

/**
 * 修改密码接口
 */

public class UpdatePasswordContract {

  public interface View extends MvpView {

    void resetPasswordSuccess();

    /**
     * Receives user-facing text that is ready to display.
     */
    void showError(String string);

  }

  public interface Presenter<V extends View> extends MvpPresenter<V> {

    void resetPassword(String resetNewPasswordEtText, String resetNewPasswordAgainEtText,
        User user);

  }
}
