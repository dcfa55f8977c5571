/*
 * Gives the block screen the user that the ApiGateway from construction returns; the result may be
 * null, which the activity checks before showing it.
 */
package com.dallavan.android.ui.activity.block;

import android.content.Context;

import com.dallavan.android.bean.User;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.ui.base.BasePresenter;

import javax.inject.Inject;

public class BlockPresenterImpl<V extends BlockContract.BlockView> extends BasePresenter<V>
        implements BlockContract.BlockPresenter<V> {

    @Inject
    BlockPresenterImpl(Context context, ApiGateway apiService) {
        super(context, apiService);
    }

    @Override
    public User getUser() {
        return getApiService().getUser();
    }
}
