/*
 * Builds LovePresenterImpl instances for injection. get takes a Context and an ApiGateway from the
 * two providers and calls the constructor. It runs membersInjector on the result and returns it,
 * so each get call yields a new presenter. The static create only wraps the constructor.
 */
package com.dallavan.android.ui.activity.love;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LovePresenter_Factory<V extends LoveContract.LoveView> implements Factory<LovePresenterImpl<V>> {
  private final MembersInjector<LovePresenterImpl<V>> membersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the ApiGateway passed as the presenter's second constructor argument.
   */
  private final Provider<ApiGateway> presenterProvider;

  public LovePresenter_Factory(MembersInjector<LovePresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider, Provider<ApiGateway> presenterProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LovePresenterImpl<V> get() {
    return MembersInjectors.injectMembers(
        membersInjector, new LovePresenterImpl<V>(contextProvider.get(), presenterProvider.get()));
  }

  public static <V extends LoveContract.LoveView> Factory<LovePresenterImpl<V>> create(
          MembersInjector<LovePresenterImpl<V>> membersInjector, Provider<Context> contextProvider,
      Provider<ApiGateway> presenterProvider) {
    return new LovePresenter_Factory<V>(membersInjector, contextProvider, presenterProvider);
  }
}
