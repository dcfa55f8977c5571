/*
 * Fills the activity's presenter field from a provider. injectMembers rejects a null activity and
 * then assigns the provider's presenter. The static injectPresenter does the same assignment
 * without the null check.
 */
package com.dallavan.android.ui.activity.myfamily;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFamilyActivityMembersInjector implements MembersInjector<MyFamilyActivity>
{
	private final Provider<MyFamilyPresenterImpl<MyFamilyContract.View>> presenterProvider;

	public MyFamilyActivityMembersInjector(
			Provider<MyFamilyPresenterImpl<MyFamilyContract.View>> presenterProvider)
	{
	
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<MyFamilyActivity> create(
			Provider<MyFamilyPresenterImpl<MyFamilyContract.View>> presenterProvider)
	{
		return new MyFamilyActivityMembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(MyFamilyActivity instance)
	{
		
		if (instance == null)
		{
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The provider is asked on every call, so whether the same presenter comes back depends on
		// that provider.
		instance.presenter = presenterProvider.get();
	}

	public static void injectPresenter(MyFamilyActivity instance,
			Provider<MyFamilyPresenterImpl<MyFamilyContract.View>> presenterProvider)
	{
		instance.presenter = presenterProvider.get();
	}
}
