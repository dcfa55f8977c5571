/*
 * Builds PayResultPresenterImpl instances. On each get call, the factory asks the Context and
 * ApiGateway providers for values and passes them to the constructor. It then runs the new
 * presenter through MembersInjectors.injectMembers with the stored members injector and returns
 * the result. The static create method is a shortcut for the constructor.
 */
package com.dallavan.android.health.activity.payresult;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.dallavan.android.repository.ApiGateway;

import javax.inject.Provider;

public final class PayResultPresenterImpl_Factory<V extends PayResultContract.PayResultView> implements Factory<PayResultPresenterImpl<V>> {
    private final Provider<Context> contextProvider;
    /**
     * Despite its name, this holds the ApiGateway provider, whose value becomes the presenter's
     * second constructor argument.
     */
    private final Provider<ApiGateway> dataManagerProvider;
    private final MembersInjector<PayResultPresenterImpl<V>> membersInjector;

    public PayResultPresenterImpl_Factory(MembersInjector<PayResultPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<ApiGateway> dataManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public PayResultPresenterImpl<V> get() {
        return MembersInjectors.injectMembers(this.membersInjector, new PayResultPresenterImpl<>(this.contextProvider.get(), this.dataManagerProvider.get()));
    }

    public static <V extends PayResultContract.PayResultView> Factory<PayResultPresenterImpl<V>> create(MembersInjector<PayResultPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<ApiGateway> dataManagerProvider) {
        return new PayResultPresenterImpl_Factory<>(membersInjector, contextProvider, dataManagerProvider);
    }
}
