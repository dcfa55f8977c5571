/*
 * Pairs the login screen's view and presenter interfaces. The presenter takes user input and
 * server answers, and it drives the screen only through these view methods.
 */
package com.dallavan.android.ui.activity.login;

import com.dallavan.android.bean.User;
import com.dallavan.android.ui.base.MvpView;
import com.dallavan.android.ui.base.MvpPresenter;

public class LoginContract {

    public interface LoginView extends MvpView{
        void openFindPasswordActivity();
        void openMainActivity();

        void returnStatusMobile(User user, String token);

        void showError(String message);

        void showImageVerify();
    }

    public interface LoginPresenter<V extends LoginView> extends MvpPresenter<V>{

        void checkNeedVerify();

        void loginWithWechat(String token, String openId);

        /**
         * token is the id used to load the captcha image, so verify is checked against that image.
         */
        void login(String phone, String password, String verify, String token);
    }
}
