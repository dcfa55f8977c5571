/*
 * Builds VoucherPresenterImpl instances for Dagger. Each get() makes a new presenter from the
 * current Context and ApiGateway provider values, runs the members injector on it, and returns
 * that same instance. The static create method wraps the three dependencies in a factory.
 */
package com.dallavan.android.ui.activity.coupon.fragment;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VoucherPresenterImpl_Factory<V extends VoucherContract.VoucherView>
    implements Factory<VoucherPresenterImpl<V>> {
    private final MembersInjector<VoucherPresenterImpl<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<ApiGateway> dataManagerProvider;

    public VoucherPresenterImpl_Factory(MembersInjector<VoucherPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider, Provider<ApiGateway> dataManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public VoucherPresenterImpl<V> get() {
        // The object is constructed first, so field injection works on a finished instance.
        // MembersInjectors.injectMembers returns the instance it was given.
        return MembersInjectors.injectMembers(
          this.membersInjector,
          new VoucherPresenterImpl<V>(contextProvider.get(), dataManagerProvider.get()));
    }

    public static <V extends VoucherContract.VoucherView> Factory<VoucherPresenterImpl<V>> create(
      MembersInjector<VoucherPresenterImpl<V>> membersInjector, Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
        return new VoucherPresenterImpl_Factory<V>(membersInjector, contextProvider, dataManagerProvider);
    }
}
