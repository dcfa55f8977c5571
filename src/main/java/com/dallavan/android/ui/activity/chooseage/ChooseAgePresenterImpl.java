/*
 * Presenter for the choose-age screen; it only hands a context and API gateway to BasePresenter
 * and adds no behaviour of its own.
 */
package com.dallavan.android.ui.activity.chooseage;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.ui.base.BasePresenter;

import javax.inject.Inject;

public class ChooseAgePresenterImpl<V extends ChooseAgeContract.ChooseAgeView> extends BasePresenter<V> implements ChooseAgeContract.ChooseAgePresenter<V> {

    /**
     * Marked for injection so the factory can build it from the context and gateway providers.
     */
    @Inject
    ChooseAgePresenterImpl(Context context, ApiGateway apiService) {
        super(context, apiService);
    }

}
