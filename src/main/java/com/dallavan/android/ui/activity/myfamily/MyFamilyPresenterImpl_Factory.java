/*
 * Builds presenters for injection. get creates a new MyFamilyPresenterImpl from a context and an
 * ApiGateway pulled fresh from their providers. It then runs the members injector on that
 * presenter and returns it. create is a static shortcut to the constructor. The factory keeps no
 * instance, so each get call gives a new presenter.
 */
package com.dallavan.android.ui.activity.myfamily;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyFamilyPresenterImpl_Factory<V extends MyFamilyContract.View>
		implements Factory<MyFamilyPresenterImpl<V>>
{
	private final MembersInjector<MyFamilyPresenterImpl<V>> membersInjector;
	private final Provider<Context> contextProvider;
	/**
	 * Despite its name, this supplies the ApiGateway that becomes the presenter's second
	 * constructor argument.
	 */
	private final Provider<ApiGateway> dataManagerProvider;

	public MyFamilyPresenterImpl_Factory(MembersInjector<MyFamilyPresenterImpl<V>> membersInjector,
			Provider<Context> contextProvider,
			Provider<ApiGateway> dataManagerProvider)
	{
	
		this.membersInjector = membersInjector;
		this.contextProvider = contextProvider;
		this.dataManagerProvider = dataManagerProvider;
	}

	@Override
	public MyFamilyPresenterImpl<V> get()
	{
		// Members are injected after construction, so any injected fields are set before the
		// presenter is returned.
		return MembersInjectors
				.injectMembers(
						membersInjector,
						new MyFamilyPresenterImpl<V>(contextProvider.get(), dataManagerProvider.get()));
	}

	public static <V extends MyFamilyContract.View> Factory<MyFamilyPresenterImpl<V>> create(
			MembersInjector<MyFamilyPresenterImpl<V>> membersInjector,
			Provider<Context> contextProvider,
			Provider<ApiGateway> dataManagerProvider)
	{
		return new MyFamilyPresenterImpl_Factory<V>(membersInjector, contextProvider,
				dataManagerProvider);
	}
}
