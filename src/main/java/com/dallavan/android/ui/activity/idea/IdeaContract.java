/*
 * Declares the feedback presenter's single submit action and the view's single result callback,
 * which reports success or failure along with a message.
 */
package com.dallavan.android.ui.activity.idea;

import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

/**
 * MVP pair for the help and feedback screen.
 */
public class IdeaContract {
    public interface IdeaPresenter<V extends IdeaView> extends MvpPresenter<V> {
        void submitFeedback(String comment);
    }

    public interface IdeaView extends MvpView {
        void showResult(boolean success, String msg);
    }
}
