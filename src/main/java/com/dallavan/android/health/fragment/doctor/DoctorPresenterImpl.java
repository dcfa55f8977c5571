/*
 * Turns the fragment's list and follow requests into GET calls through BasePresenter.request and
 * feeds each parsed BaseResponse back to the attached view. It passes DialogMode FULLSCREEN for
 * the first page, NODIALOG for later pages and SMALL for follow. Each call builds its own params,
 * names the endpoint and passes a TypeToken, so the JSON is read into the right generic type.
 */
package com.dallavan.android.health.fragment.doctor;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.healthy.DoctorBean;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

public class DoctorPresenterImpl<V extends DoctorContract.DoctorView> extends BasePresenter<V> implements
        DoctorContract.DoctorPresenter<V> {

    @Inject
    public DoctorPresenterImpl(Context mContext,ApiGateway mData) {
        super(mContext,mData);
    }

    @Override
    public void loadDoctors(int type,int page) {
        HttpParams params = new HttpParams();
        params.put("type", type,new boolean[0]);
        params.put("page", page,new boolean[0]);

        request(HttpMethod.GET,"api/yizhuTeacherList?v=2.0", params, DialogMode.FULLSCREEN,new
                TypeToken<BaseResponse<List<DoctorBean>>>(){ }.getType(), new JsonCallback<BaseResponse<List<DoctorBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<DoctorBean>> tBaseResponse) {
                // The list may be null; setDoctors then steps the fragment's page back instead of
                // replacing rows.
                List<DoctorBean> list = tBaseResponse.getData();
                getView().setDoctors(list);
                getView().onLoadComplete();
            }
        });

    }

    @Override
    public void loadMoreDoctors(int type,int page) {
        HttpParams params = new HttpParams();
        params.put("type", type,new boolean[0]);
        params.put("page", page,new boolean[0]);

        request(HttpMethod.GET,"api/yizhuTeacherList?v=2.0", params, DialogMode.NODIALOG,new TypeToken<BaseResponse<List<DoctorBean>>>() {}.getType(), new JsonCallback<BaseResponse<List<DoctorBean>>>() {
        @Override
            public void onSuccess(BaseResponse<List<DoctorBean>> tBaseResponse) {
                List<DoctorBean> list = tBaseResponse.getData();
                // A null page and an empty page both count as the end of the list.
                if (list != null&&list.size()>0) {
                    getView().addDoctors(list);
                    getView().onLoadComplete();
                } else {
                    // Ends load-more and turns it off, then passes null so the fragment steps
                    // mPage back to the last page that had rows; for example, an empty page 4
                    // leaves mPage at 3.
                    getView().loadMoreEnd();
                    getView().disableLoadMore();
                    getView().addDoctors(null);
                }
            }
        });
    }

    @Override
    public void followDoctor(String type, String focus,String docID) {

        HttpParams params = new HttpParams();
        params.put("type",type,new boolean[0]);
        params.put("focus",focus,new boolean[0]);
        // The doctor id goes out under the key typeID. type and focus are sent as passed: the
        // fragment sends type "1", with focus "1" to follow or "0" to unfollow.
        params.put("typeID",docID,new boolean[0]);

        request(HttpMethod.GET,"api/yizhuFocus?v=2.0", params, DialogMode.SMALL,new
                TypeToken<BaseResponse> (){}.getType(), new JsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse tBaseResponse) {
                // A null or empty message becomes "", which returnFollow treats as no change, so
                // the row updates only when the server sends a message.
                getView().onToast(!TextUtils.isEmpty(tBaseResponse.getMessage())?tBaseResponse.getMessage():"");
                getView().returnFollow(!TextUtils.isEmpty(tBaseResponse.getMessage())?tBaseResponse.getMessage():"");
            }
        });
    }


}
