/*
 * Fills PayResultActivity's injected presenter field from a provider. injectMembers asks the
 * provider for a value on each call and assigns it, and it throws NullPointerException for a null
 * activity. The static injectPresenter does the same assignment without an injector instance and
 * without the null check.
 */
package com.dallavan.android.health.activity.payresult;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PayResultActivity_MembersInjector implements MembersInjector<PayResultActivity> {
    private final Provider<PayResultContract.PayResultPresenter<PayResultContract.PayResultView>> presenterProvider;

    public PayResultActivity_MembersInjector(Provider<PayResultContract.PayResultPresenter<PayResultContract.PayResultView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PayResultActivity> create(Provider<PayResultContract.PayResultPresenter<PayResultContract.PayResultView>> presenterProvider) {
        return new PayResultActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PayResultActivity instance) {
        if (instance != null) {
            instance.presenter = this.presenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    public static void injectPresenter(PayResultActivity instance, Provider<PayResultContract.PayResultPresenter<PayResultContract.PayResultView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
