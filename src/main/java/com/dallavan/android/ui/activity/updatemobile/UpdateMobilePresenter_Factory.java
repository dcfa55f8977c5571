/*
 * Creates UpdateMobilePresenter instances for dependency injection: each get builds a new
 * presenter from the context and ApiGateway providers, then runs the members injector on it.
 */
package com.dallavan.android.ui.activity.updatemobile;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdateMobilePresenter_Factory<V extends UpdateMobileContract.View> implements Factory<UpdateMobilePresenter<V>> {
  private final MembersInjector<UpdateMobilePresenter<V>> membersInjector;
  private final Provider<Context> contextProvider;
  /**
   * Supplies the ApiGateway that is passed to the presenter as its second constructor argument.
   */
  private final Provider<ApiGateway> dataManagerProvider;

  public UpdateMobilePresenter_Factory(MembersInjector<UpdateMobilePresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<ApiGateway> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static <V extends UpdateMobileContract.View> Factory<UpdateMobilePresenter<V>> create(MembersInjector<UpdateMobilePresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<ApiGateway> dataManagerProvider) {
    return new UpdateMobilePresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider);
  }

  @Override
  public UpdateMobilePresenter<V> get() {
    // Constructor injection runs first and membersInjector second, the injected instance is
    // returned, and nothing is cached between calls, so each get yields a separate presenter.
    return MembersInjectors.injectMembers(membersInjector, new UpdateMobilePresenter<V>(contextProvider.get(), dataManagerProvider.get()));
  }
}
