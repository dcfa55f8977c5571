/*
 * Pairs the update-people presenter, which takes a real name, an ID number and a people ID, with
 * the view it reports back to through an error message or a success call.
 */
package com.dallavan.android.ui.activity.updatepeople;

import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

/**
 * mvp updatepeople契约类
 */

public class UpdatePeopleContract {

    public interface UpdatePeoplePresenter<V extends UpdatePeopleContract.UpdatePeopleView> extends MvpPresenter<V> {

        void saveIdCardDraft(String realName, String idCard);

        /**
         * @param realName 真实姓名
         * @param idCard   身份证号
         * @param peopleId peopleId
         */
        void updatePeople(String realName, String idCard, int peopleId);


    }

    public interface UpdatePeopleView extends MvpView {
        /**
         * 展示错误信息
         *
         * @param errorMessage 错误信息
         */
        void showError(String errorMessage);

        /**
         * Called once the server accepts the update.
         */
        void updatePeopleSuccess();
    }
}
