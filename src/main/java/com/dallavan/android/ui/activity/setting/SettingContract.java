/*
 * Declares the setting screen's MVP pair: an empty view interface and a presenter that serves the
 * settings rows, the stored user and logout.
 */
package com.dallavan.android.ui.activity.setting;

import com.dallavan.android.bean.Setting;
import com.dallavan.android.bean.User;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

import java.util.List;

public class SettingContract {
    public interface View extends MvpView {
    }

    public interface Presenter<V extends View> extends MvpPresenter<V> {
        /**
         * The rows in SettingAdapter's order, read from the stored user.
         */
        List<Setting> getSettingList();

        User getUser();

        /**
         * In SettingPresenter this clears the user held by the API gateway.
         */
        void logout();
    }
}
