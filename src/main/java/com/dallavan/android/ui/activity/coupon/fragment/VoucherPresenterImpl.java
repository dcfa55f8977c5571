/*
 * Sends a use-voucher request and gives the returned VoucherList to the attached view. The
 * injected Context and ApiGateway go to BasePresenter, whose request method makes the call.
 */
package com.dallavan.android.ui.activity.coupon.fragment;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.bean.coupon.VoucherList;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.ui.base.BasePresenter;

import javax.inject.Inject;

public class VoucherPresenterImpl<V extends VoucherContract.VoucherView> extends BasePresenter<V>
        implements VoucherContract.VoucherPresenter<V> {

    @Inject
    VoucherPresenterImpl(Context context, ApiGateway dataManager) {
        super(context, dataManager);
    }

    @Override
    public void useVoucher(String id) {
        // The id is appended unchanged, so id "42" gives "api/useVoucher?v=3.0&id=42".
        String USE_VOUCHER = "api/useVoucher?v=3.0&id=";
        // This is a GET with null parameters and the SMALL dialog mode. The anonymous TypeToken
        // subclass keeps the full generic type BaseResponse<VoucherList>, so the response can be
        // parsed into it.
        request(HttpMethod.GET, USE_VOUCHER + id, null, DialogMode.SMALL,
                new TypeToken<BaseResponse<VoucherList>>() {
                }.getType(), new JsonCallback<BaseResponse<VoucherList>>() {
                    @Override
                    public void onSuccess(BaseResponse<VoucherList> response) {
                        // On success, only the data part of the response reaches the view.
                        VoucherList vouchers = response.getData();
                        getView().showVoucher(vouchers);
                    }
                });

    }
}
