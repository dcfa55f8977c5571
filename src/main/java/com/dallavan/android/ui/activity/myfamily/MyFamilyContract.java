/*
 * Defines both sides of the family screen: the presenter's loadFamilyList answers through the
 * view's returnFamilyList with the members and a total amount.
 */
package com.dallavan.android.ui.activity.myfamily;

import com.dallavan.android.bean.Family;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

import java.util.List;

public class MyFamilyContract
{
	public interface View extends MvpView
	{
		void openChoosePlanActivity(int position);

		void returnFamilyList(List<Family> list, double totalQY);
	}

	public interface Presenter<V extends MyFamilyContract.View> extends MvpPresenter<V>
	{
		void loadFamilyList();
	}
}
