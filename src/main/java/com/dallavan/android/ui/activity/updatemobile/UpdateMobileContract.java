/*
 * Declares the interfaces that the update-mobile presenter and its view implement, and the
 * presenter reports back only through the View methods listed here.
 */
package com.dallavan.android.ui.activity.updatemobile;

import com.dallavan.android.bean.User;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class UpdateMobileContract {
    public interface Presenter<V extends View> extends MvpPresenter<V> {
        void updateMobile(String mobile, String code, User user, String token);

        /**
         * In this code, type 0 routes failures to showError and type 1, used for requests from the
         * image dialog, routes them to showImgError.
         */
        void sendCode(String mobile, String code, String key, int type);

        void checkNeedImageCode(String mobile);
    }

    public interface View extends MvpView {
        void showError(String msg);

        void returnNeedImageCode(String mobile);

        void showImgError(String msg);

        void showTimeCountDown();

        void returnUpdateMobileSuccess();
    }
}
