/*
 * Declares what MainActivity may ask of its presenter: guest status, event tracking and the user's
 * tag list; the view adds nothing to MvpView.
 */
package com.dallavan.android.ui.activity.main;

import com.dallavan.android.ui.base.MvpView;
import com.dallavan.android.ui.base.MvpPresenter;

import java.util.List;

public class MainContract {
    public interface MainPresenter<V extends MainView> extends MvpPresenter<V> {
        boolean isGuest();

        void trackEvent(String event);

        List<String> getTag();
    }

    public interface MainView extends MvpView {
    }
}
