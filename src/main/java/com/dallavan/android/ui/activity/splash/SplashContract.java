/*
 * Declares the two sides of the splash screen's presenter and view. The presenter loads the launch
 * ad and syncs the user id, and the view receives the ad, or null, through returnSucceess.
 */
package com.dallavan.android.ui.activity.splash;

import com.dallavan.android.bean.ALBean;
import com.dallavan.android.ui.base.MvpView;
import com.dallavan.android.ui.base.MvpPresenter;

public class SplashContract {
    public interface Presenter<V extends TeacherView> extends MvpPresenter<V> {
        void setUserId();

        void loadLaunchAd();
    }

    public interface TeacherView extends MvpView {
        void returnSucceess(ALBean data);
    }
}
