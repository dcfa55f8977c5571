/*
 * Loads the package list for the Ztb package screen. Both methods send the same GET with
 * full-screen dialog mode and parse the reply into a BaseResponse of ZtbPackage. They differ only
 * in which view callback gets the data, so the view can rebuild its tabs on a load and only update
 * them on a refresh.
 */
package com.dallavan.android.ui.activity.ztbpackage;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.ztbpackage.ZtbPackage;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.ui.base.BasePresenter;

import java.lang.reflect.Type;

import javax.inject.Inject;

public class ZtbPackagePresenterImpl<V extends ZtbPackageContract.ZtbPackageView>
    extends BasePresenter<V>
    implements ZtbPackageContract.ZtbPackagePresenter<V> {


    @Inject ZtbPackagePresenterImpl(Context context,
                                    ApiGateway apiGateway) {
        super(context, apiGateway);

    }

    @Override
    public void loadPackages() {
        Type typeObject =new TypeToken<BaseResponse<ZtbPackage>>() {}.getType();
        // The endpoint takes no extra parameters, so null is passed for them.
        request(HttpMethod.GET, "api/packageList?v=3.0", null, DialogMode.FULLSCREEN,  typeObject, new JsonCallback<BaseResponse<ZtbPackage>>(){
            @Override
            public void onSuccess(BaseResponse<ZtbPackage> ztbPackageBaseResponse) {
                ZtbPackage mZtbPackage= ztbPackageBaseResponse.getData();
                // The data is passed on unchecked; the view's returnZtbPackageData copes with a
                // null value.
                getView().returnZtbPackageData(mZtbPackage);
            }
        });
    }

    @Override
    public void refreshPackages() {
        Type typeObject =new TypeToken<BaseResponse<ZtbPackage>>() {}.getType();
        request(HttpMethod.GET, "api/packageList?v=3.0", null, DialogMode.FULLSCREEN,  typeObject, new JsonCallback<BaseResponse<ZtbPackage>>(){

            @Override
            public void onSuccess(BaseResponse<ZtbPackage> ztbPackageBaseResponse) {
                ZtbPackage mZtbPackage= ztbPackageBaseResponse.getData();
                // Routed to the refresh callback, which updates the lists and tab titles without
                // rebuilding the fragments.
                getView().returnZtbPackageRefreshData(mZtbPackage);
            }
        });

    }
}
