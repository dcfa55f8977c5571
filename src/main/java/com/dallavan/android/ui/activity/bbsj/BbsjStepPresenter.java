/*
 * Presenter for the main step screen; it combines server calls with record access through the API
 * gateway. The two fetch methods send GET requests and pass results to the view later. addStep
 * builds a signed, encrypted payload and POSTs it, then hands the server's record list to the
 * view. deleteRecord and loadTodayRecords call the gateway directly and return its result on the
 * calling thread.
 */
package com.dallavan.android.ui.activity.bbsj;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallavan.android.bean.bbsj.StepJson;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.StepInfoData;
import com.dallavan.android.bean.data.StepTotalData;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.step.model.StepRecord;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.ui.base.BasePresenter;
import com.dallavan.android.util.AesUtil;
import com.dallavan.android.util.Md5Utils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class BbsjStepPresenter<V extends BbsjStepContract.BbsjStepView> extends BasePresenter<V>
        implements BbsjStepContract.BbsjStepPresenterContract<V> {

    @Inject
    BbsjStepPresenter(Context context, ApiGateway apiService) {
        super(context, apiService);
    }

    /**
     * Formats the current time in the default time zone as year-month-day; loadTodayRecords uses
     * this string as its lookup key.
     */
    private String getTodayDate() {
        long current = System.currentTimeMillis();
        java.util.Date todayDate = new java.util.Date(current);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(todayDate);
    }

    @Override
    public void fetchTotalStep() {
        String subUrl = "api/getBbsjTotalStep?v=3.0";
        Type mType = new TypeToken<BaseResponse<List<StepTotalData>>>() {
        }.getType();
        request(HttpMethod.GET, subUrl, null, DialogMode.SMALL, mType, new JsonCallback<BaseResponse<List<StepTotalData>>>() {
            @Override
            public void onSuccess(BaseResponse<List<StepTotalData>> response) {
                List<StepTotalData> data = response.getData();
                // A missing or empty list skips the view call.
                if (data == null || data.isEmpty()) {
                    return;
                }
                getView().returnStepTotal(data.get(0));
            }

        });
    }

    @Override
    public void fetchStepInfo() {
        String subUrl = "api/getBbsjStepInfo?v=3.0";
        Type mType = new TypeToken<BaseResponse<StepInfoData>>() {
        }.getType();
        request(HttpMethod.GET, subUrl, null, DialogMode.SMALL, mType, new JsonCallback<BaseResponse<StepInfoData>>() {
            @Override
            public void onSuccess(BaseResponse<StepInfoData> response) {
                StepInfoData data = response.getData();
                // The data is passed on even when it is null, so the view receives whatever the
                // server sent.
                getView().returnStepInfo(data);
            }

        });
    }

    @Override
    public boolean isUserLoggedOut() {
        return getApiService().getUser() == null;
    }

    @Override
    public void addStep(String count, String date) {
        try {
            HttpParams params = new HttpParams();
            Date now = new Date();
            // Seconds since the epoch, as a decimal string, serve both as the payload's time field
            // and as the first part of the signed text.
            String day = Long.toString(now.getTime() / 1000);
            String userId = getApiService().getUser().getID();
            // signature: md5(seconds + md5(date + userId) + salt)
            String timestamp = day + Md5Utils.md5(date + userId) + "SIGN_SALT_PLACEHOLDER";
            // The token is the hash of the combined text, so it changes with the second, the date
            // and the user.
            String token = Md5Utils.md5(timestamp);
            StepJson stepJson = new StepJson(date, day, count, token);

            Gson gson = new Gson();
            String jsonStr = gson.toJson(stepJson);
            // The same user ID that goes into the signature is also the key for encrypting the
            // JSON, which is sent as the single form field "data".
            String key = getApiService().getUser().getID();
            params.put("data", AesUtil.encrypt(jsonStr, key));

            String subUrl = "api/addBbsjStep?v=3.0";
            Type mType = new TypeToken<BaseResponse<StepInfoData>>() {
            }.getType();
            request(HttpMethod.POST, subUrl, params, DialogMode.SMALL, mType, new JsonCallback<BaseResponse<StepInfoData>>() {
                @Override
                public void onSuccess(BaseResponse<StepInfoData> response) {
                    StepInfoData data = response.getData();
                    getView().returnRecordList(data.getRecord());
                }

            });
        } catch (Exception e) {
            // Errors while building the payload are printed and not rethrown, so no request goes
            // out and the view gets no callback.
            e.printStackTrace();
        }
    }

    @Override
    public boolean deleteRecord(StepRecord record) {
        return getApiService().deleteStepRecord(record);
    }

    @Override
    public List<StepRecord> loadTodayRecords() {
        // Looks records up under the date string computed at call time, so a call after midnight
        // reads the new day's records.
        return getApiService().queryByKey(getTodayDate());
    }

}
