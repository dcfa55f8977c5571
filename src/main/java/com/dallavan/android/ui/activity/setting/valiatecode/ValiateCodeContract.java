/*
 * Pairs the view callbacks and the presenter requests of the SMS-code screen. The presenter
 * performs the network steps and reports back only through these View methods.
 */
package com.dallavan.android.ui.activity.setting.valiatecode;

import com.dallavan.android.bean.User;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class ValiateCodeContract {
    public interface View extends MvpView {

        void showSendCodeTimeCountDown();

        void showerror(String msg);

        void returnValiateSuccess(String smsToken);

        void returnNeedImageCode(String mobile);

        void openUpdatePasswordActivity(User user);

        void showImgError(String message);


    }

    public interface Presenter<V extends View> extends MvpPresenter<V> {
        void login(String mobile, String smsToken);

        void sendCode(String mobile);

        void validateCode(String mobile, String code);

        /**
         * A type of 0 reports failures through showerror, and any other value through
         * showImgError.
         */
        void generateCode(String mobile,String verify, String token, int type);

    }


}
