/*
 * Home-screen presenter. Each load method sends a GET through the inherited request helper,
 * passing a Gson TypeToken for the BaseResponse wrapper and a JsonCallback. The callback's
 * onSuccess unwraps getData() and hands the payload, or one field of it, to the attached view. The
 * status checks and event recording read the user from getApiService(), and they treat a missing
 * user as unverified or as having an empty ID.
 */
package com.dallavan.android.ui.fragment.home;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.bean.data.ApkUpdataData;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.HomeJoinNumData;
import com.dallavan.android.bean.data.ProductBannerData;
import com.dallavan.android.bean.data.TProduct;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.ui.base.BasePresenter;
import com.dallavan.android.util.EventTracker;

import java.util.List;

import javax.inject.Inject;

public class HomePresenter<V extends HomeContract.HomeView> extends BasePresenter<V> implements HomeContract.HomePresenterContract<V> {

    @Inject
    HomePresenter(Context context, ApiGateway apiGateway) {
        super(context, apiGateway);
    }

    @Override
    public void loadJoinNum() {
        // The anonymous TypeToken subclass keeps the full generic type
        // BaseResponse<HomeJoinNumData>, which erasure would drop from a plain class literal, so
        // Gson can parse the reply into that shape.
        request(HttpMethod.GET, "api/joinNum?easy=0&v=3.0", null, DialogMode.NODIALOG,
                new TypeToken<BaseResponse<HomeJoinNumData>>() {}.getType(),
                new JsonCallback<BaseResponse<HomeJoinNumData>>() {
                    @Override
                    public void onSuccess(BaseResponse<HomeJoinNumData> response) {
                        HomeJoinNumData data = response.getData();
                        getView().showJoinNum(data.getTotalNumber());
                    }
                });
    }

    @Override
    public boolean isUserEmpty() {
        // True whenever no user is stored. The three checks below begin with the same test, so
        // they also answer true in that case.
        return getApiService().getUser() == null;
    }


    @Override
    public void recordEvent(String eventId) {
        // getUser() is called twice, once for the null test and once for the ID. With no user an
        // empty ID is passed, and the third argument is always an empty string.
        EventTracker.getInstance().track(
                getApiService().getUser() != null ? getApiService().getUser().getID() : "",
                eventId,"");
    }

    @Override
    public boolean hasNoCard() {
        // Short-circuit OR: with no user the result is true and getCardNum is never called. With a
        // user, a card count of 0 gives true and a count of 2 gives false.
        return getApiService().getUser() == null  || getApiService().getUser().getCardNum() == 0;
    }

    @Override
    public boolean isMobileUnverified() {
        // Same pattern: only a status of exactly 0 counts as unverified, and any other value,
        // negatives included, counts as verified.
        return getApiService().getUser() == null  || getApiService().getUser().getStatusMobile() == 0;
    }

    @Override
    public boolean isIdCardUnverified() {
        return getApiService().getUser() == null || getApiService().getUser().getStatusSFZ() == 0;
    }

    @Override
    public void checkAppVersion(String storeSource, String deviceid, String version, int versionCode) {
        // The four arguments go out as query parameters under the keys shown, in addition to the
        // v=4.0 already in the URL. The key is spelled deviceid even though the interface calls
        // the argument deviceId.
        HttpParams params = new HttpParams();
        params.put("storeSource", storeSource);
        params.put("deviceid", deviceid);
        params.put("version", version);
        params.put("versionCode", versionCode);
        request(HttpMethod.GET, "api/androidversion?v=4.0", params, DialogMode.NODIALOG,
                new TypeToken<BaseResponse<ApkUpdataData>>() {}.getType(),
                new JsonCallback<BaseResponse<ApkUpdataData>>() {
                    @Override
                    public void onSuccess(BaseResponse<ApkUpdataData> response) {
                        ApkUpdataData data = response.getData();
                        // All three values come from the same response and reach the view in a
                        // single call.
                        getView().showUpdate(data.getVersion(), data.getDialog(), data.getDialog2());
                    }
                });
    }

    @Override
    public void loadBanners() {
        // No params are sent, whereas MinePresenter.loadBanners adds type=mine to this same URL.
        // Both forward getBanners() to their view.
        request(HttpMethod.GET, "api/getBanner?v=3.0&scene=androidApp", null, DialogMode.NODIALOG,
                new TypeToken<BaseResponse<ProductBannerData>>() {}.getType(),
                new JsonCallback<BaseResponse<ProductBannerData>>() {
                    @Override
                    public void onSuccess(BaseResponse<ProductBannerData> response) {
                        ProductBannerData data = response.getData();
                        getView().showBanners(data.getBanners());
                    }
                });
    }
    @Override
    public void loadAppPackages() {
        request(HttpMethod.GET, "api/cancerAppPackage?type=2", null, DialogMode.NODIALOG,
                new TypeToken<BaseResponse<List<String>>>() {}.getType(),
                new JsonCallback<BaseResponse<List<String>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<String>> response) {
                    }
                });
    }

    @Override
    public void loadProducts() {
        // The whole TProduct payload goes to the view unchanged, so any filtering happens in the
        // view's showProducts.
        request(HttpMethod.GET, "api/indexProdList?v=3.8", null, DialogMode.NODIALOG,
                new TypeToken<BaseResponse<TProduct>>() {}.getType(),
                new JsonCallback<BaseResponse<TProduct>>() {
                    @Override
                    public void onSuccess(BaseResponse<TProduct> response) {
                        TProduct data = response.getData();
                        getView().showProducts(data);
                    }
                });
    }

}
