/*
 * Loads the card detail screen's data over HTTP and passes each decoded result to the attached
 * view. Each method builds a request path and calls the inherited request with an HTTP method, a
 * loading-dialog mode, the Gson type of the expected BaseResponse and a callback. onSuccess
 * unwraps the data and calls the matching view method. Only showWhichDialog overrides onFailure,
 * and that override just defers to the default.
 */
package com.dallavan.android.ui.activity.carddetail;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.bean.Card;
import com.dallavan.android.bean.CardDetail;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.ProductDoucumentUrlsData;
import com.dallavan.android.bean.ztbpackage.WhichDialog;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.ui.base.BasePresenter;

import javax.inject.Inject;

public class CardDetailPresenterImpl<V extends CardDetailContract.CardDetailView> extends BasePresenter<V>
        implements CardDetailContract.CardDetailPresenter<V> {

    @Inject
    CardDetailPresenterImpl(Context context, ApiGateway apiService) {
        super(context, apiService);
    }

    @Override
    public void showWhichDialog(Card cardData) {
        // Without a signed-in user the method returns with no request and no view callback.
        if (getApiService().getUser() == null) {
            return;
        }
        String userId = getApiService().getUser().getID();
        // Adding an empty string turns the people and product IDs into their string form for the
        // URL builder; the last argument is fixed at 1.
        String url = ApiUrls.getMonthFeeNoticeUrl(userId, cardData.getPeopleID() + "", cardData.getProductID() + "", 1);
        request(HttpMethod.GET, url, null,
                DialogMode.NODIALOG, new TypeToken<BaseResponse<WhichDialog>>() {
                }.getType(),
                new JsonCallback<BaseResponse<WhichDialog>>() {
                    @Override
                    public void onFailure(BaseResponse errorBean) {
                        super.onFailure(errorBean);
                    }

                    @Override
                    public void onSuccess(BaseResponse<WhichDialog> response) {
                        // The data is passed to the view as received, including when it is null.
                        WhichDialog data = response.getData();
                        getView().returnShowWhichDialog(data);
                    }
                });

    }

    @Override
    public void loadAnnualDetail(int prodctId) {
        // The id travels in the query string and the body is null; for example, id 7 gives
        // api/productDocumentUrls?id=7.
        String url = "api/productDocumentUrls?id=" + prodctId;
        request(HttpMethod.POST, url, null,
                DialogMode.SMALL, new TypeToken<BaseResponse<ProductDoucumentUrlsData>>() {
                }.getType(),
                new JsonCallback<BaseResponse<ProductDoucumentUrlsData>>() {
                    @Override
                    public void onSuccess(BaseResponse<ProductDoucumentUrlsData> response) {
                        ProductDoucumentUrlsData data = response.getData();
                        // Only the annual entry of the returned URL set reaches the view.
                        String pdfUrl = data.getUrls().getAnnual();
                        getView().returnAnnualDetail(pdfUrl);
                    }

                });
    }

    @Override
    public void loadCardDetail(String carId) {
        // The v value 3.1 is fixed in the query, so card id 42 gives api/cardView?v=3.1&id=42;
        // this request uses the full-screen dialog mode.
        request(HttpMethod.GET, "api/cardView?v=3.1&id=" + carId, null,
                DialogMode.FULLSCREEN, new TypeToken<BaseResponse<CardDetail>>() {
                }.getType(),
                new JsonCallback<BaseResponse<CardDetail>>() {
                    @Override
                    public void onSuccess(BaseResponse<CardDetail> response) {
                        CardDetail data = response.getData();
                        getView().returnCardDetailData(data);
                    }
                });
    }
}
