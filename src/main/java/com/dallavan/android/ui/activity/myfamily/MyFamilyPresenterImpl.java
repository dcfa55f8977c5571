/*
 * Loads the family list with a GET request through the base presenter's request helper, using a
 * full-screen dialog mode. The reply is parsed into a response that wraps FamilyData. On success,
 * the people list and the total amount go to the attached view.
 */
package com.dallavan.android.ui.activity.myfamily;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.FamilyData;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.ui.base.BasePresenter;

import javax.inject.Inject;

public class MyFamilyPresenterImpl<V extends MyFamilyContract.View> extends BasePresenter<V> implements MyFamilyContract.Presenter<V>
{
	@Inject
	MyFamilyPresenterImpl(Context context,ApiGateway apiGateway)
	{
		super(context,apiGateway);
	}

	@Override
	public void loadFamilyList()
	{
		// The version and pid query values are fixed, so every load asks for the same list.
		String url = "api/getPeopleList?v=3.0&pid=0";
		// The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson can
		// build BaseResponse<FamilyData> and not a raw map.
		request(HttpMethod.GET, url, null, DialogMode.FULLSCREEN, new TypeToken<BaseResponse<FamilyData>>(){}.getType(), new JsonCallback<BaseResponse<FamilyData>>()
		{
			@Override
			public void onSuccess(BaseResponse<FamilyData> response)
			{
				FamilyData data = response.getData();
				// Uses the response data and the attached view directly; neither is checked for
				// null here.
				getView().returnFamilyList(data.getPeoples(),data.getTotalQY());
			}
		});
	}
}
