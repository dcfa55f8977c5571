/*
 * Declares an empty view and presenter pair for the teacher screen that adds nothing beyond the
 * base MVP contracts.
 */
package com.dallavan.android.health.activity.teacher;

import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class TeacherContract {
    public interface TeacherView extends MvpView {
    }

    public interface TeacherPresenter<V extends TeacherView> extends MvpPresenter<V> {

    }
}
