/*
 * Fetches card-screen data for a CardContract.CardView through BasePresenter.request and hands
 * each result back through the matching view callback. reloadUserInfo instead merges the fetched
 * user into the stored one and calls the view back nothing. The gateway's stored user is shared
 * state: loadDialogInfo needs it to build its URL, reloadUserInfo updates and saves it, and both
 * verification checks read it. Each request pairs an HTTP method, an endpoint, a dialog mode and a
 * Gson TypeToken with a JsonCallback whose onSuccess receives the decoded BaseResponse.
 */
package com.dallavan.android.ui.activity.card;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.bean.RenewalRemind;
import com.dallavan.android.bean.User;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.CardListData;
import com.dallavan.android.bean.data.UserData;
import com.dallavan.android.bean.ztbpackage.WhichDialog;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.ui.base.BasePresenter;

import javax.inject.Inject;

public class CardPresenterImpl<V extends CardContract.CardView> extends BasePresenter<V>
        implements CardContract.Presenter<V> {

    /**
     * Dagger reaches this constructor through CardPresenterImpl_Factory, which supplies the
     * context and gateway for BasePresenter.
     */
    @Inject
    CardPresenterImpl(Context context, ApiGateway apiService) {
        super(context, apiService);
    }

    @Override
    public void loadCardList() {
        // The anonymous TypeToken subclass keeps the generic type BaseResponse<CardListData> at
        // runtime, so the response can be decoded into it.
        request(HttpMethod.GET, ApiUrls.PATH_CARD_LIST, null, DialogMode.FULLSCREEN,
                new TypeToken<BaseResponse<CardListData>>() {}.getType(),
                new JsonCallback<BaseResponse<CardListData>>() {
                    @Override
                    public void onSuccess(BaseResponse<CardListData> response) {
                        // A response with no data passes null to the view, not an empty list, so
                        // returnCardListData must accept null.
                        getView().returnCardListData(response.getData() == null ? null : response.getData().getCards());
                    }
                });
    }

    /**
     * The month-fee notice for the user as a whole: no person and no product.
     */
    @Override
    public void loadDialogInfo() {
        // Without a stored user no URL can be built, so the call ends quietly and the view gets no
        // callback.
        if (getApiService().getUser() == null) {
            return;
        }
        String url = ApiUrls.getMonthFeeNoticeUrl(getApiService().getUser().getID(), "0", "0", 1);
        request(HttpMethod.GET, url, null, DialogMode.NODIALOG,
                new TypeToken<BaseResponse<WhichDialog>>() {}.getType(),
                new JsonCallback<BaseResponse<WhichDialog>>() {
                    @Override
                    public void onSuccess(BaseResponse<WhichDialog> response) {
                        getView().returnShowWhichDialog(response.getData());
                    }
                });
    }

    @Override
    public void reloadUserInfo() {
        request(HttpMethod.GET, ApiUrls.PATH_GET_MINE, null, DialogMode.NODIALOG,
                new TypeToken<BaseResponse<UserData>>() {}.getType(),
                new JsonCallback<BaseResponse<UserData>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserData> response) {
                        // The stored user is read when the response arrives, not when the request
                        // was sent, so if no user is stored by then the callback does nothing.
                        User user = getApiService().getUser();
                        if (user == null || response.getData() == null) {
                            return;
                        }
                        // The fetched user is passed to updateUser on the stored object, and that
                        // same object is saved back so later getUser() calls see the merged
                        // values.
                        user.updateUser(response.getData().getUser());
                        getApiService().saveUser(user);
                    }
                });
    }

    @Override
    public void loadRenewalRemind() {
        request(HttpMethod.GET, ApiUrls.PATH_NEED_REMIND, null, DialogMode.NODIALOG,
                new TypeToken<BaseResponse<RenewalRemind>>() {}.getType(),
                new JsonCallback<BaseResponse<RenewalRemind>>() {
                    @Override
                    public void onSuccess(BaseResponse<RenewalRemind> response) {
                        getView().returnRenewalRemind(response.getData());
                    }
                });
    }

    @Override
    public boolean isMobileUnverified() {
        // A missing user counts as unverified, as does a mobile status of 0. Any other value, such
        // as 1, counts as verified.
        return getApiService().getUser() == null || getApiService().getUser().getStatusMobile() == 0;
    }

    @Override
    public boolean isIdCardUnverified() {
        // Same rule as isMobileUnverified, applied to the ID-card status: a null user or a status
        // of 0 gives true.
        return getApiService().getUser() == null || getApiService().getUser().getStatusSFZ() == 0;
    }
}
