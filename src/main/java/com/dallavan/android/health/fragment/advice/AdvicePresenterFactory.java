/*
 * Builds AdvicePresenterImpl instances for dependency injection. Each get pulls a Context and an
 * ApiGateway from the providers, constructs the presenter with them and runs the members injector
 * on it before returning it. create is a static shortcut to the constructor.
 */
package com.dallavan.android.health.fragment.advice;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AdvicePresenterFactory<V extends AdviceContract.AdviceView> implements Factory<AdvicePresenterImpl<V>> {
  private final MembersInjector<AdvicePresenterImpl<V>> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ApiGateway> dataManagerProvider;

  public AdvicePresenterFactory(MembersInjector<AdvicePresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider, Provider<ApiGateway> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AdvicePresenterImpl<V> get() {
    // Constructor injection runs first and field injection through membersInjector second, so
    // injected fields are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, new AdvicePresenterImpl<V>(contextProvider.get(), dataManagerProvider.get()));
  }

  public static <V extends AdviceContract.AdviceView> Factory<AdvicePresenterImpl<V>> create(
      MembersInjector<AdvicePresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
    return new AdvicePresenterFactory<>(membersInjector, contextProvider, dataManagerProvider);
  }
}
