/*
 * Pairs the callbacks the presenter makes into the change-number screen with the actions the
 * screen asks of the presenter.
 */
package com.dallavan.android.ui.activity.shareupdatemobile;

import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class ShareUpdateMobileContract {

    public interface ShareUpdateMobileView extends MvpView {

        void showError(String msg);

        void returnNeedImageCode(String mobile);

        void showImgError(String msg);

        void showTimeCountDown();

        void returnUpdateMobileSuccess();
    }

    public interface ShareUpdateMobilePresenter<V extends ShareUpdateMobileView> extends MvpPresenter<V> {

        void checkNeedImageCode(String mobile);

        /**
         * type chooses where a failed send is reported: 0 shows it on the page, any other value
         * shows it in the image code dialog.
         */
        void sendVerificationCode(String mobile, String imageCode, String uuid, int type);

        void updateMobile(String mobile, String checkCode);
    }
}
