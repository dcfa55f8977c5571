/*
 * Profile-screen presenter. Each network method sends its request through the inherited request or
 * postWithFiles helper, with a Gson TypeToken for the BaseResponse wrapper. The success callbacks
 * update the view, the stored user, or both. Where both are updated, the callback reads the stored
 * user from getApiService(), changes it with server data and saves it with saveUser before calling
 * the view, so the view is shown the saved object. The synchronous checks read the same stored
 * user and treat a missing one as empty, unverified or zero.
 */
package com.dallavan.android.ui.fragment.mine;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.bean.RenewalRemind;
import com.dallavan.android.bean.User;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.MedalsBeanData;
import com.dallavan.android.bean.data.ProductBannerData;
import com.dallavan.android.bean.data.UserData;
import com.dallavan.android.bean.people.UserEmergency;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.ui.base.BasePresenter;
import com.dallavan.android.util.EventTracker;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

public class MinePresenter<V extends MineContract.MineView> extends BasePresenter<V> implements MineContract.MinePresenterContract<V> {

    @Inject
    MinePresenter(Context context, ApiGateway apiGateway) {
        super(context, apiGateway);
    }

    @Override
    public double getRedPackAmount() {
        // getUser() is called twice, once for the test and once for the amount. With no stored
        // user the result is 0.0.
        if (getApiService().getUser() != null) {
            return getApiService().getUser().getRedPack();
        } else {
            return 0;
        }
    }

    @Override
    public void loadEmergencyContact() {
        // The callback writes the emergency contact onto the stored user and saves it without
        // calling the view, so the result is only reachable through the saved user. A stored user
        // must exist when the response arrives, because getUser() is used here without a null
        // check.
        request(HttpMethod.GET, "api/emDetail?v=3.0", null, DialogMode.NODIALOG,
                new TypeToken<BaseResponse<UserEmergency>>() {}.getType(),
                new JsonCallback<BaseResponse<UserEmergency>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserEmergency> response) {
                        UserEmergency data = response.getData();
                        User user = getApiService().getUser();
                        user.setUserEmergency(data);
                        getApiService().saveUser(user);
                    }
                });
    }

    @Override
    public boolean isUserEmpty() {
        return getApiService().getUser() == null;
    }


    @Override
    public void recordEvent(String eventId) {
        EventTracker.getInstance().track(
                getApiService().getUser() != null ? getApiService().getUser().getID() : "",
                eventId,"");
    }

    @Override
    public void loadUserInfo() {
        // FULLSCREEN is the only difference from refreshUserInfo, which sends the same GET with
        // NODIALOG.
        request(HttpMethod.GET, "api/getMine?v=3.0", null, DialogMode.FULLSCREEN,
                new TypeToken<BaseResponse<UserData>>() {}.getType(),
                new JsonCallback<BaseResponse<UserData>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserData> response) {
                        UserData data = response.getData();
                        User userRemote = data.getUser();
                        // The stored user, not userRemote, is the object passed updateUser, saved
                        // and shown. It must be non-null when the response arrives.
                        User user = getApiService().getUser();
                        user.updateUser(userRemote);
                        getApiService().saveUser(user);
                        getView().showUser(user);
                    }
                });
    }

    @Override
    public void loadBanners() {
        // Adds type=mine on top of the fixed query in the URL. HomePresenter.loadBanners calls the
        // same URL without it.
        HttpParams params = new HttpParams();
        params.put("type", "mine");
        request(HttpMethod.GET, "api/getBanner?v=3.0&scene=androidApp", params, DialogMode.NODIALOG,
                new TypeToken<BaseResponse<ProductBannerData>>() {}.getType(),
                new JsonCallback<BaseResponse<ProductBannerData>>() {
                    @Override
                    public void onSuccess(BaseResponse<ProductBannerData> response) {
                        getView().showBanners(response.getData().getBanners());
                    }
                });
    }

    @Override
    public boolean hasNoCard() {
        // Same three checks as in HomePresenter: no stored user, or a value of exactly 0, yields
        // true. Short-circuiting keeps the getter from being reached when the user is null.
        return getApiService().getUser() == null  || getApiService().getUser().getCardNum() == 0;
    }

    @Override
    public boolean isMobileUnverified() {
        return getApiService().getUser() == null  || getApiService().getUser().getStatusMobile() == 0;
    }

    @Override
    public boolean isIdCardUnverified() {
        return getApiService().getUser() == null || getApiService().getUser().getStatusSFZ() == 0;
    }

    @Override
    public void loadMedals() {
        request(HttpMethod.GET, "api/getMedals?v=3.0&check=0", null, DialogMode.NODIALOG,
                new TypeToken<BaseResponse<MedalsBeanData>>() {}.getType(),
                new JsonCallback<BaseResponse<MedalsBeanData>>() {
                    @Override
                    public void onSuccess(BaseResponse<MedalsBeanData> response) {
                        // Forwards getMedalsData() from the payload rather than the payload
                        // itself.
                        getView().showMedals(response.getData().getMedalsData());
                    }
                });
    }

    @Override
    public void loadRenewalRemind() {
        // Unlike the other requests here, the URL carries no version parameter. The whole
        // RenewalRemind payload goes to the view.
        request(HttpMethod.GET, "api/needRemind", null, DialogMode.NODIALOG,
                new TypeToken<BaseResponse<RenewalRemind>>() {}.getType(),
                new JsonCallback<BaseResponse<RenewalRemind>>() {
                    @Override
                    public void onSuccess(BaseResponse<RenewalRemind> response) {
                        RenewalRemind renewalRemind = response.getData();
                        getView().showRenewalRemind(renewalRemind);
                    }
                });
    }

    @Override
    public void refreshUserInfo() {
        // Same GET and callback as loadUserInfo but with NODIALOG. Both merge the reply into the
        // stored user, save it and show it.
        request(HttpMethod.GET, "api/getMine?v=3.0", null, DialogMode.NODIALOG,
                new TypeToken<BaseResponse<UserData>>() {}.getType(),
                new JsonCallback<BaseResponse<UserData>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserData> response) {
                        UserData data = response.getData();
                        User remoteUser = data.getUser();
                        User user = getApiService().getUser();
                        user.updateUser(remoteUser);
                        getApiService().saveUser(user);
                        getView().showUser(user);
                    }
                });
    }

    @Override
    public void uploadHeadImage(String path) {
        // The single path is wrapped in a one-element list because postWithFiles takes a List of
        // File. The file is not checked for existence before sending.
        ArrayList<File> fileList = new ArrayList<>();
        fileList.add(new File(path));
        HttpParams params = new HttpParams();
        params.put("PhotoSingle", "");
        postWithFiles("api/uploadHeadimg?v=3.0", fileList,
                params, DialogMode.NODIALOG, new TypeToken<BaseResponse>() {}.getType(),
                new JsonCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        User user = getApiService().getUser();
                        // The response message, not the local path, becomes the user's header
                        // image value. It is saved first and then handed to the view.
                        user.setHeadimgurl(response.getMessage());
                        getApiService().saveUser(user);
                        getView().returnHeaderImg(response.getMessage());
                    }
                });
    }

}
