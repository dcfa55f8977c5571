/*
 * Fetches message pages and message details through the gateway and reports the results to the
 * attached view. Both page loads call the same endpoint with the page number and differ only in
 * dialog mode. On success they pass the list to the view and then end its load-more footer. The
 * detail request gives the original message back to the view whatever the outcome.
 */
package com.dallavan.android.ui.activity.message;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.bean.Message;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

public class MessagePresenterImpl<V extends MessageContract.MessageView> extends BasePresenter<V> implements MessageContract.MessagePresenter<V> {
    @Inject
    MessagePresenterImpl(Context context, ApiGateway dataManager) {
        super(context, dataManager);
    }

    @Override
    public void loadMessages(int page) {
        // Example: page 2 produces api/getMessage?v=3.1&page=2. The returned data may be null or
        // empty, and the view handles both.
        String url = "api/getMessage?v=3.1&page=" + page;

        // Uses the full-screen dialog mode. loadMessagesSilently passes NODIALOG for load-more
        // requests instead.
        request(HttpMethod.GET, url, null, DialogMode.FULLSCREEN, new TypeToken<BaseResponse<List<Message>>>() {
        }.getType(), new JsonCallback<BaseResponse<List<Message>>>() {
            @Override
            public void onSuccess(BaseResponse<List<Message>> response) {
                List<Message> messages = response.getData();
                getView().returnMessageData(messages);
                getView().returnOnFooterRefreshComplete();
            }
        });
    }

    @Override
    public void loadMessagesSilently(int page) {
        String url = "api/getMessage?v=3.1&page=" + page;

        request(HttpMethod.GET, url, null, DialogMode.NODIALOG, new TypeToken<BaseResponse<List<Message>>>() {
        }.getType(), new JsonCallback<BaseResponse<List<Message>>>() {
            @Override
            public void onSuccess(BaseResponse<List<Message>> response) {
                List<Message> messages = response.getData();
                getView().returnMessageData(messages);
                getView().returnOnFooterRefreshComplete();
            }
        });
    }

    @Override
    public void loadMessageDetail(final Message message) {
        // The message's ID selects the detail. The reply body is never read.
        String url = "api/messageDetail?v=3.0&ID=" + message.getID();

        request(HttpMethod.GET, url, null, DialogMode.NODIALOG, new TypeToken<BaseResponse<List<String>>>() {
        }.getType(), new JsonCallback<BaseResponse<List<String>>>() {
            // Failure, error and success all call returnMessageById with the message captured
            // above, so the go-type action runs whether or not the request succeeds.
            @Override
            public void onFailure(BaseResponse response) {
                getView().returnMessageById(message);
            }

            @Override
            public void onError(Throwable error) {
                getView().returnMessageById(message);
            }

            @Override
            public void onSuccess(BaseResponse<List<String>> response) {
                getView().returnMessageById(message);
            }
        });
    }
}
