/*
 * Builds SendEmployPresenter instances for injection. On each call, get pulls a Context and an
 * ApiGateway from their providers, constructs a new presenter and runs the members injector on it
 * before returning it. create is the static entry point that wires the three collaborators into a
 * factory.
 */
package com.dallavan.android.ui.activity.ztbpackage.sendemploy;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.dallavan.android.repository.ApiGateway;

public final class SendEmployPresenter_Factory<V extends SendEmployContract.View> implements Factory<SendEmployPresenter<V>> {
  private final MembersInjector<SendEmployPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ApiGateway> apiServiceProvider;

  public SendEmployPresenter_Factory(
      MembersInjector<SendEmployPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SendEmployPresenter<V> get() {
    // Each get call yields a separate presenter, because nothing here caches the result.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SendEmployPresenter<V>(contextProvider.get(), apiServiceProvider.get()));
  }

  public static <V extends SendEmployContract.View> Factory<SendEmployPresenter<V>> create(
      MembersInjector<SendEmployPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> apiServiceProvider) {
    return new SendEmployPresenter_Factory<V>(membersInjector, contextProvider, apiServiceProvider);
  }
}
