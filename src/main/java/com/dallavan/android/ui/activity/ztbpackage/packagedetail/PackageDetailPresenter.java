/*
 * Loads one package's detail over HTTP and hands it to the attached view. loadPackageDetail sends
 * a GET to the packageView endpoint with the ID appended to the query string and, on success,
 * unwraps the response's data and passes it to returnPackageDatailData.
 */
package com.dallavan.android.ui.activity.ztbpackage.packagedetail;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.ztbpackage.PackageDetail;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.ui.base.BasePresenter;

import java.lang.reflect.Type;

import javax.inject.Inject;

/**
 * Describe: MVP中事件处理转发器
 */

public class PackageDetailPresenter <V extends PackageDetailContract.View> extends BasePresenter<V> implements PackageDetailContract.Presenter<V> {



    @Inject
    PackageDetailPresenter(Context context, ApiGateway dataManager) {
        super(context, dataManager);
    }


    @Override
    public void loadPackageDetail(String packageId) {
        // The anonymous TypeToken subclass keeps the generic BaseResponse<PackageDetail> type,
        // which erasure would otherwise lose, so the JSON can be parsed into it.
        Type packageDetailType = new TypeToken<BaseResponse<PackageDetail>>() {
        }.getType();
        // The ID is appended as given, e.g. id 42 gives api/packageView?v=3.0&id=42.
        request(HttpMethod.GET, "api/packageView?v=3.0&id=" + packageId , null, DialogMode.FULLSCREEN,packageDetailType, new JsonCallback<BaseResponse<PackageDetail>>() {

            @Override
            public void onSuccess(BaseResponse<PackageDetail> response) {
                PackageDetail packageDetail= response.getData();
                // The data can be null here; the activity's handler ignores a null detail.
                getView().returnPackageDatailData(packageDetail);
            }

        });
    }
}
