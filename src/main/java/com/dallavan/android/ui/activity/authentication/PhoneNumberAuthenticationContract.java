/*
 * Declares the phone-number screen's view callbacks and presenter operations; the activity
 * implements the view and PhoneNumberAuthenticationPresenter implements the presenter.
 */
package com.dallavan.android.ui.activity.authentication;

import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class PhoneNumberAuthenticationContract {
    public interface PhoneNumberAuthenticationView extends MvpView {
        void showError(String msg);

        void showImgError(String msg);

        void openChoosePeopleActivity();

        void openImproveIdcardInfoActivity();

        void showTimeCountDown();

        void returnNeedImageCode(String phone);

        void returnUpdateMobileSuccess();
    }

    public interface Presenter<V extends PhoneNumberAuthenticationView> extends MvpPresenter<V> {
        void checkNeedImageCode(String phone);

        /**
         * With type 0, failures go to showError; any other type sends them to showImgError.
         * imageCode and imgToken are empty strings when no image code was needed.
         */
        void sendCode(String phone, String imageCode, String imgToken, int type);

        boolean isIdCardNotVerified();

        void updateMobile(String phone, String code);
    }
}
