/*
 * Requests the plans a person can add and passes them to the plan-choosing view. The GET request
 * carries v=3.2 and the person id. The response is decoded through a Gson TypeToken into
 * BaseResponse of ChoosePlanData. On success, each product is logged before the whole list is
 * passed to returnChoosePlanListData.
 */
package com.dallavan.android.ui.activity.chooseplan;

import android.content.Context;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.ChoosePlanData;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.ui.base.BasePresenter;

import javax.inject.Inject;

/**
 * 选择计划界面
 */

public class ChoosePlanPresenterImpl<V extends ChoosePlanContract.ChoosePlanView> extends BasePresenter<V> implements ChoosePlanContract.ChoosePlanPresenter<V> {

    @Inject
    ChoosePlanPresenterImpl(Context context, ApiGateway dataManager) {
        super(context, dataManager);
    }

    @Override
    public void requestPlanList(int peopleId) {
        request(HttpMethod.GET, "api/peopleAddProduct?v=3.2&peopleID=" + peopleId, null, DialogMode.FULLSCREEN, new TypeToken<BaseResponse<ChoosePlanData>>() {
        }.getType(), new JsonCallback<BaseResponse<ChoosePlanData>>() {
            @Override
            public void onSuccess(BaseResponse<ChoosePlanData> response) {
                ChoosePlanData data = response.getData();
                // Writes each product's toString() to the debug log under the peopleaddp tag. The
                // view receives the same list object afterwards.
                for (int i = 0; i < data.getProducts().size(); i++) {
                    Log.d("peopleaddp", "onSuccess: " + data.getProducts().get(i).toString());
                }

                getView().returnChoosePlanListData(data.getProducts());
            }
        });
    }
}
