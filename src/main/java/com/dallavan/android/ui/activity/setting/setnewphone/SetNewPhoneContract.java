/*
 * Declares both sides of the change-phone screen: the view callbacks the presenter uses for
 * results and errors, and the presenter actions the view triggers to send codes and submit the new
 * number.
 */
package com.dallavan.android.ui.activity.setting.setnewphone;

import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class SetNewPhoneContract {

    public interface SetNewPhoneView extends MvpView {

        void returnNeedImageCode(String mobile);

        void returnUpdateSuccess(String newPhone);

        void showImgError(String message);

        void showSendCodeTimeCountDown();

        void showerror(String message);
    }

    public interface SetNewPhonePresenter<V extends SetNewPhoneView> extends MvpPresenter<V> {

        /**
         * sendType is "voice" for a spoken code; any other value leads to an SMS code.
         */
        void requestSendCode(String phone,String sendType);

        void submitNewPhone(String phone, String code, String smsToken);

        /**
         * fromImageDialog 0 sends failures to showerror; any other value sends them to
         * showImgError in the image-code dialog.
         */
        void generateSmsCode(String phone, String verifyCode, String token, int fromImageDialog);

        void generateVoiceCode(String phone, String verifyCode, String token, int fromImageDialog);
    }
}
