/*
 * Pairs the view and presenter interfaces of the password-free login screen: the activity
 * implements the view and calls the presenter, and the presenter reports back only through the
 * view methods.
 */
package com.dallavan.android.ui.activity.login.freepassword;

import com.dallavan.android.bean.User;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class FreePasswordContract {

    public interface FreePasswordView extends MvpView {


        void openSetPasswordActivity(User user);

        void returnStatusMobile(User user, String token);

        /**
         * Asks the view to show an image captcha for the given key; the activity passes it to the
         * dialog under the "mobile" argument.
         */
        void returnNeedImageCode(String mobile);

        void showError(String message);

        void showImgError(String message);

        void openMainActivity();

        void showSendSpeechTimeCountDown();

        void showSendSpeechSuccessDialog();

        void showSendCodeTimeCountDown();
    }

    public interface FreePasswordPresenter<V extends FreePasswordView> extends MvpPresenter<V> {

        void joinInZtb(String mobile, String code);

        void sendVerifyCode(String mobile, String msgCode);

        void loginWithWechat(String access_token, String openid);

        /**
         * Resends an SMS code with the captcha answer and its token; the activity always passes
         * type 1.
         */
        void sendCode(String mobile, String verify, String token, int type);

        void sendVoiceCode(String mobile, String verify, String token, int type);

    }
}
