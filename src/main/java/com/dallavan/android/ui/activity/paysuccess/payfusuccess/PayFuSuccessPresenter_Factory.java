/*
 * Builds PayFuSuccessPresenter for Dagger. get() takes a Context and an ApiGateway from their
 * providers, constructs a new presenter with them, and runs the members injector over it before
 * returning it. Every call to get() constructs a fresh presenter.
 */
package com.dallavan.android.ui.activity.paysuccess.payfusuccess;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PayFuSuccessPresenter_Factory<V extends PayFuSuccessContract.View> implements Factory<PayFuSuccessPresenter<V>> {
  private final MembersInjector<PayFuSuccessPresenter<V>> membersInjector;
  private final Provider<Context> contextProvider;
  /**
   * Supplies the ApiGateway that is passed as the presenter's second constructor argument.
   */
  private final Provider<ApiGateway> networkManagerProvider;

  public PayFuSuccessPresenter_Factory(MembersInjector<PayFuSuccessPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> networkManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  public static <V extends PayFuSuccessContract.View> Factory<PayFuSuccessPresenter<V>> create(MembersInjector<PayFuSuccessPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<ApiGateway> networkManagerProvider) {
    return new PayFuSuccessPresenter_Factory<V>(membersInjector, contextProvider, networkManagerProvider);
  }

  @Override
  public PayFuSuccessPresenter<V> get() {
    // The constructor runs before membersInjector, so anything the injector sets is not yet
    // present during construction; MembersInjectors.injectMembers returns the same instance once
    // it has been injected.
    return MembersInjectors.injectMembers(membersInjector, new PayFuSuccessPresenter<V>(contextProvider.get(), networkManagerProvider.get()));
  }
}
