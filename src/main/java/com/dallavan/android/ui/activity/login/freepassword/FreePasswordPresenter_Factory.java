/*
 * Dagger factory for FreePasswordPresenter. Each get() pulls a Context and an ApiGateway from the
 * providers, calls the package-private @Inject constructor, and then runs the members injector on
 * the new instance. The static create method only wraps the three arguments into a factory.
 */
package com.dallavan.android.ui.activity.login.freepassword;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.ui.activity.login.freepassword.FreePasswordContract.FreePasswordView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FreePasswordPresenter_Factory<V extends FreePasswordView>
    implements Factory<FreePasswordPresenter<V>> {
  /**
   * Applied after construction to fill any injectable fields inherited by the presenter.
   */
  private final MembersInjector<FreePasswordPresenter<V>> freePasswordPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ApiGateway> dataManagerProvider;

  public FreePasswordPresenter_Factory(
      MembersInjector<FreePasswordPresenter<V>> freePasswordPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
    this.freePasswordPresenterMembersInjector = freePasswordPresenterMembersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FreePasswordPresenter<V> get() {
    // Constructor injection runs first and member injection second; the providers are asked again
    // on every call, so whether instances are shared depends on how those providers were built.
    return MembersInjectors.injectMembers(
        freePasswordPresenterMembersInjector,
        new FreePasswordPresenter<V>(contextProvider.get(), dataManagerProvider.get()));
  }

  public static <V extends FreePasswordView> Factory<FreePasswordPresenter<V>> create(
      MembersInjector<FreePasswordPresenter<V>> freePasswordPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
    return new FreePasswordPresenter_Factory<V>(
            freePasswordPresenterMembersInjector, contextProvider, dataManagerProvider);
  }
}
