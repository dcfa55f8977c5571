/*
 * Fetches one page of the group list from the yizhuOrgList endpoint, sending type and page as
 * query parameters, and hands the result to the attached view. loadGroups shows a full-screen
 * dialog and replaces the view's list, while loadMoreGroups shows none and appends. Both treat a
 * null or empty page as the end of the data and turn load-more off instead of passing the list on.
 */
package com.dallavan.android.health.fragment.group;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.healthy.GroupBean;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

public class GroupPresenter<V extends GroupContract.GroupView> extends BasePresenter<V> implements GroupContract.GroupPresenterApi<V> {
    /**
     * Context and gateway arrive by injection and go straight to the base presenter, which
     * supplies the request and getView methods used below.
     */
    @Inject
    public GroupPresenter(Context context, ApiGateway dataManager) {
        super(context, dataManager);
    }

    @Override
    public void loadMoreGroups(int type,int page) {
        HttpParams params=new HttpParams();
        params.put("type",type);
        params.put("page",page);
        request(HttpMethod.GET, "api/yizhuOrgList?v=2.0", params, DialogMode.NODIALOG, new TypeToken<BaseResponse<List<GroupBean>>>() {
        }.getType(), new JsonCallback<BaseResponse<List<GroupBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<GroupBean>> listBaseResponse) {
                List<GroupBean> beanList = listBaseResponse.getData();
                // onLoadComplete is called only when rows arrived; a null or empty page only
                // disables load-more, so appendGroupData never receives null from here.
                if (beanList != null && beanList.size() > 0) {
                    getView().appendGroupData(beanList);
                    getView().onLoadComplete();
                } else
                    getView().disableLoadMore();
            }
        });
    }

    @Override
    public void loadGroups(int type,int page) {
        HttpParams params=new HttpParams();
        params.put("type",type);
        params.put("page",page);
        request(HttpMethod.GET, "api/yizhuOrgList?v=2.0", params,DialogMode.FULLSCREEN, new TypeToken<BaseResponse<List<GroupBean>>>() {
        }.getType(), new JsonCallback<BaseResponse<List<GroupBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<GroupBean>> listBaseResponse) {
                List<GroupBean> beanList = listBaseResponse.getData();
                // On a first-page load, an empty result also disables load-more and leaves the
                // view's current rows untouched, since returnGroupData is not called.
                if (beanList != null && beanList.size() > 0) {
                    getView().returnGroupData(beanList);
                    getView().onLoadComplete();
                } else
                    getView().disableLoadMore();
            }
        });
    }

}
