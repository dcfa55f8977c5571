/*
 * MVP contract for the fingerprint and password dialog. The presenter takes user actions and
 * reports each outcome through FingerprintView.returnDialogResult as a key plus string values.
 */
package com.dallavan.android.ui.activity.fingerprint;

import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class FingerprintContract {
    public interface FingerprintView extends MvpView {

        /**
         * values may be null, as with the countdown key.
         */
        void returnDialogResult(String keyAction,String[] values);

    }

    public interface FingerprintPresenter<V extends FingerprintView> extends MvpPresenter<V> {

        void handleFingerAction(String action);

        boolean isPasswordNotReset();

        void validatePassword(String password,boolean allowFingerP);

        boolean isFingerprintAvailable();

        void sendVerifyCode(String phone, String imagecode, String token, int type);

        void checkImageCodeAndSend(String account);

        void resetPassword(String pwd, String confirm, String token, boolean allowFingerP);

        void loginByMobileForReset(String mobile, String code);
    }
}
