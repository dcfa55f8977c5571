/*
 * Builds presenter instances for injection. Each get constructs a new presenter from the current
 * context and gateway providers, then runs the members injector on it before returning it. create
 * is a static form of the constructor that keeps the view type parameter.
 */
package com.dallavan.android.ui.activity.shareupdatemobile;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShareUpdateMobilePresenter_Factory<V extends ShareUpdateMobileContract.ShareUpdateMobileView> implements Factory<ShareUpdateMobilePresenterImpl<V>> {
    private final MembersInjector<ShareUpdateMobilePresenterImpl<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<ApiGateway> dataManagerProvider;


    public ShareUpdateMobilePresenter_Factory(MembersInjector<ShareUpdateMobilePresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<ApiGateway> dataManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ShareUpdateMobilePresenterImpl<V> get() {
        // A new presenter is built on every call with nothing cached here, so sharing one instance
        // depends on how this factory is wrapped.
        return MembersInjectors.injectMembers(membersInjector, new ShareUpdateMobilePresenterImpl<V>(contextProvider.get(), dataManagerProvider.get()));
    }

    public static <V extends ShareUpdateMobileContract.ShareUpdateMobileView> Factory<ShareUpdateMobilePresenterImpl<V>> create(MembersInjector<ShareUpdateMobilePresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<ApiGateway> dataManagerProvider) {
        return new ShareUpdateMobilePresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider);
    }
}
