/*
 * Groups the empty view and presenter interfaces for the commend screen; neither adds methods to
 * the MVP base types.
 */
package com.dallavan.android.health.activity.commend;

import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class CommendContract {
    public interface CommendView extends MvpView {

    }

    public interface CommendPresenterContract<V extends CommendView> extends MvpPresenter<V> {

    }
}
