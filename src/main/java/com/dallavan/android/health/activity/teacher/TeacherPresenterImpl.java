/*
 * Presenter for the teacher screen that adds no behavior of its own and only forwards the Context
 * and ApiGateway to BasePresenter.
 */
package com.dallavan.android.health.activity.teacher;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.ui.base.BasePresenter;

import javax.inject.Inject;

public class TeacherPresenterImpl<V extends TeacherContract.TeacherView> extends BasePresenter<V> implements TeacherContract.TeacherPresenter<V> {

    @Inject
    public TeacherPresenterImpl(Context context, ApiGateway dataManager) {
        super(context, dataManager);
    }
}
