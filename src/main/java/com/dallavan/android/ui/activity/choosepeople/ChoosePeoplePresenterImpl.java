/*
 * Implements the member-choosing presenter by sending HTTP requests through the inherited request
 * helper and passing the decoded results to the attached view. Each method builds a URL with query
 * parameters. It also passes a Gson TypeToken so the JSON body decodes to BaseResponse of the
 * right data class. On success it hands one field of that data to the view through getView().
 * Member lists go to returnPeopleList, and document URLs are picked by a type code and go to
 * returnProductDoucUrlDetail.
 */
package com.dallavan.android.ui.activity.choosepeople;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.PeopleListData;
import com.dallavan.android.bean.data.ProductDoucumentUrlsData;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.ui.base.BasePresenter;

import javax.inject.Inject;

public class ChoosePeoplePresenterImpl<V extends ChoosePeopleContract.ChoosePeopleView> extends BasePresenter<V> implements ChoosePeopleContract.ChoosePeoplePresenter<V> {

    @Inject
    ChoosePeoplePresenterImpl(Context context, ApiGateway dataManager) {
        super(context, dataManager);
    }

    @Override
    public void loadPeopleList(int pid, int ptype) {
        // Only pid goes into the URL, with activityNo fixed at 99, and a full-screen dialog mode
        // is passed along with the request.
        request(HttpMethod.GET, "api/getPeopleList?pid=" + pid + "&activityNo=99", null, DialogMode.FULLSCREEN, new TypeToken<BaseResponse<PeopleListData>>() {
        }.getType(), new JsonCallback<BaseResponse<PeopleListData>>() {
            @Override
            public void onSuccess(BaseResponse<PeopleListData> response) {
                PeopleListData data = response.getData();

                getView().returnPeopleList(data.getPeopleList());
            }
        });
    }

    @Override
    public void loadPeopleListV3(int uid) {
        // Sends v=3.0 and uses uid as the pid query value. The response is handled exactly as in
        // loadPeopleList, so both methods feed the same view method.
        request(HttpMethod.GET, "api/getPeopleList?v=3.0&pid=" + uid, null, DialogMode.FULLSCREEN, new TypeToken<BaseResponse<PeopleListData>>() {
        }.getType(), new JsonCallback<BaseResponse<PeopleListData>>() {
            @Override
            public void onSuccess(BaseResponse<PeopleListData> response) {
                PeopleListData data = response.getData();
                getView().returnPeopleList(data.getPeopleList());
            }
        });
    }

    /**
     * 获取文件资料数据
     *
     * @param pId    项目id
     * @param typeId 获取哪类资料数据 0:jkcn 1:desc 2:article 3:fwsm
     */
    @Override
    public void loadProductDocumentUrl(int pId, final int typeId) {
        // A POST with the id in the query string and no body. typeId is final so the anonymous
        // callback can still read it when the response arrives.
        request(HttpMethod.POST, "api/productDocumentUrls?id=" + pId, null, DialogMode.SMALL, new TypeToken<BaseResponse<ProductDoucumentUrlsData>>() {
        }.getType(), new JsonCallback<BaseResponse<ProductDoucumentUrlsData>>() {
            @Override
            public void onSuccess(BaseResponse<ProductDoucumentUrlsData> response) {
                ProductDoucumentUrlsData data = response.getData();
                // Picks one URL field by typeId; for example, typeId 2 sends getArticle() to the
                // view. Any value outside 0 to 3 matches no branch, so the view receives nothing.
                if (typeId == 0) {
                    getView().returnProductDoucUrlDetail(data.getUrls().getJkcn());
                } else if (typeId == 1) {
                    //项目说明
                    getView().returnProductDoucUrlDetail(data.getUrls().getDesc());
                } else if (typeId == 2) {
                    //文章
                    getView().returnProductDoucUrlDetail(data.getUrls().getArticle());
                }else if (typeId==3){
                    //服务说明
                    getView().returnProductDoucUrlDetail(data.getUrls().getFwsm());
                }
            }

        });
    }
}
