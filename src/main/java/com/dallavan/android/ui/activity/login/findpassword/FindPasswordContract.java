/*
 * Declares the two sides of the find-password screen: View methods the presenter calls to show
 * results, and Presenter methods the view calls on user actions.
 */
package com.dallavan.android.ui.activity.login.findpassword;

import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class FindPasswordContract {
    public interface View extends MvpView {
        /**
         * 显示错误信息
         *
         * @param error 错误信息
         */
        void showError(String error);

        /**
         * 开始倒数计时
         */
        void showTimeCountDown();

        /**
         * 返回需要图片验证码
         *
         * @param phone 用户手机号
         */
        void returnNeedImageCode(String phone);

        /**
         * 显示图片验证码错误
         *
         * @param error 错误信息
         */
        void showImgError(String error);

        /**
         * 打开修改密码页面
         */
        void openResetPasswordActivity(String token);
    }

    public interface Presenter<V extends View> extends MvpPresenter<V> {
        /**
         * 检测是否需要图片验证码
         *
         * @param phone 用户手机号
         */
        void checkNeedImageCode(String phone);

        /**
         * Validates phone and code, then asks the server for a token that permits a password
         * reset.
         */
        void checkCodeAndLogin(String phone, String code);

        /**
         * In FindPasswordPresenter, type 0 reports a failure through showError and any other value
         * through showImgError.
         */
        void sendCode(String phone, String verify, String token, int type);
    }
}
