/*
 * Pairs the block screen's view and presenter types; the presenter's one operation returns the
 * current User, and the view adds nothing to MvpView.
 */
package com.dallavan.android.ui.activity.block;

import com.dallavan.android.bean.User;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class BlockContract {
    public interface BlockPresenter<V extends BlockView> extends MvpPresenter<V> {
        User getUser();
    }

    public interface BlockView extends MvpView {
    }
}
