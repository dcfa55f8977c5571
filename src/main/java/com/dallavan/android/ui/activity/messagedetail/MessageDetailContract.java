/*
 * Declares the empty view and presenter roles for the message detail screen, with the presenter
 * typed by the view it drives.
 */
package com.dallavan.android.ui.activity.messagedetail;

import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class MessageDetailContract {

    public interface View extends MvpView {

    }

    public interface Presenter<V extends View> extends MvpPresenter<V> {

    }
}
