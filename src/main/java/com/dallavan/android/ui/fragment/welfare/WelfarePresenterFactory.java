/*
 * Dagger factory that builds WelfarePresenter instances. Each get call takes a context and an API
 * gateway from their providers, constructs a presenter with them, and then runs the members
 * injector on it before returning it. The static create method wraps the same three dependencies,
 * which lets generated components obtain a factory for any view type V.
 */
package com.dallavan.android.ui.fragment.welfare;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.dallavan.android.repository.ApiGateway;

public final class WelfarePresenterFactory<V extends WelfareContract.View>
    implements Factory<WelfarePresenter<V>> {
  private final MembersInjector<WelfarePresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ApiGateway> dataManagerProvider;

  public WelfarePresenterFactory(
      MembersInjector<WelfarePresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Construction comes first and member injection second, so the constructor arguments are set
   * before any injected members are applied.
   */
  @Override
  public WelfarePresenter<V> get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new WelfarePresenter<>(contextProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Spells out the type argument V so the returned factory matches the caller's view type.
   */
  public static <V extends WelfareContract.View> Factory<WelfarePresenter<V>> create(
      MembersInjector<WelfarePresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
    return new WelfarePresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider);
  }
}
