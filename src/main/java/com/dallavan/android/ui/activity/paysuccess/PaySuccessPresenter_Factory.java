/*
 * Builds PaySuccessPresenter instances for injection. Each get() takes a Context and an ApiGateway
 * from their providers, constructs a new presenter, and runs the members injector on it before
 * returning. Nothing is cached here, so every get() yields a fresh presenter unless an outer scope
 * wraps this factory. create is a static entry point that just calls the constructor.
 */
package com.dallavan.android.ui.activity.paysuccess;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PaySuccessPresenter_Factory<V extends PaySuccessContract.PaySuccessView> implements Factory<PaySuccessPresenter<V>> {
  private final MembersInjector<PaySuccessPresenter<V>> paySuccessPresenterMembersInjector;

  private final Provider<Context> mContextProvider;

  private final Provider<ApiGateway> clientProvider;

  public PaySuccessPresenter_Factory(MembersInjector<PaySuccessPresenter<V>> paySuccessPresenterMembersInjector, Provider<Context> mContextProvider, Provider<ApiGateway> clientProvider) {  
    this.paySuccessPresenterMembersInjector = paySuccessPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public PaySuccessPresenter<V> get() {  
    // Construction comes first because the constructor receives the injected arguments. Any field
    // or method injection is applied afterwards through the members injector.
    return MembersInjectors.injectMembers(
        paySuccessPresenterMembersInjector, new PaySuccessPresenter<V>(mContextProvider.get(), clientProvider.get()));
  }

  public static <V extends PaySuccessContract.PaySuccessView> Factory<PaySuccessPresenter<V>> create(MembersInjector<PaySuccessPresenter<V>> paySuccessPresenterMembersInjector, Provider<Context> mContextProvider, Provider<ApiGateway> clientProvider) {  
    return new PaySuccessPresenter_Factory<V>(paySuccessPresenterMembersInjector, mContextProvider, clientProvider);
  }
}
