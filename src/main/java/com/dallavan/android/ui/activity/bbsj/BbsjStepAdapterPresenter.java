/*
 * Presenter for the step-settings screen. loadPhoneList sends a GET with the device code as a
 * query parameter, shows a small progress dialog, and later hands the first inner list of the
 * nested response to the view.
 */
package com.dallavan.android.ui.activity.bbsj;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.StepPhoneData;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.ui.base.BasePresenter;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

public class BbsjStepAdapterPresenter<V extends BbsjStepAdapterContract.BbsjStepAdapterView> extends BasePresenter<V> implements BbsjStepAdapterContract.BbsjStepAdapterPresenterContract<V> {
    @Inject
    BbsjStepAdapterPresenter(Context context, ApiGateway apiService) {
        super(context, apiService);
    }

    @Override
    public void loadPhoneList(String deviceCode) {
        // For example, device code "acme" gives api/getAndroidSet?v=3.0&deviceCode=acme.
        String subUrl = "api/getAndroidSet?v=3.0&deviceCode=" + deviceCode;
        // The response data is a list of lists; only the outer entry at index 0 goes to the view.
        Type mType = new TypeToken<BaseResponse<List<List<StepPhoneData>>>>() {
        }.getType();

        request(HttpMethod.GET, subUrl, null, DialogMode.SMALL, mType, new JsonCallback<BaseResponse<List<List<StepPhoneData>>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<List<StepPhoneData>>> response) {
                        List<List<StepPhoneData>> data = response.getData();
                        getView().returnStepPhoneList(data.get(0));
                    }

                }
        );
    }
}
