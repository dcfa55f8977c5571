/*
 * Dagger factory that builds a new FingerprintPresenterImpl on every get. It takes a Context and
 * an ApiGateway from their providers, passes them to the constructor, then runs the members
 * injector over the new object before returning it. V only carries the view type through, and
 * create is the static way to build the factory.
 */
package com.dallavan.android.ui.activity.fingerprint;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FingerprintPresenterFactory<V extends FingerprintContract.FingerprintView> implements Factory<FingerprintPresenterImpl<V>> {
  private final MembersInjector<FingerprintPresenterImpl<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ApiGateway> dataManagerProvider;

  public FingerprintPresenterFactory(
      MembersInjector<FingerprintPresenterImpl<V>> membersInjector,
       Provider<Context> contextProvider,
       Provider<ApiGateway> dataManagerProvider) {
    this.membersInjector = membersInjector;

    this.contextProvider = contextProvider;

    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FingerprintPresenterImpl<V> get() {
    // Constructor injection runs first and field injection second, so injected fields are not yet
    // set while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, new FingerprintPresenterImpl<V>(contextProvider.get(), dataManagerProvider.get()));
  }

  public static <V extends FingerprintContract.FingerprintView> Factory<FingerprintPresenterImpl<V>> create(
      MembersInjector<FingerprintPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
    return new FingerprintPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider);
  }
}
