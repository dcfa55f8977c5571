/*
 * Dagger factory for ResetPasswordPresenter. Each get() pulls a Context and an ApiGateway from the
 * providers, calls the package-private @Inject constructor, and then applies the members injector
 * to the new instance before returning it. The static create method only wraps the three
 * arguments.
 */
package com.dallavan.android.ui.activity.login.resetpassword;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.ui.activity.login.resetpassword.ResetPasswordContract.ResetPasswordView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ResetPasswordPresenter_Factory<V extends ResetPasswordView>
    implements Factory<ResetPasswordPresenter<V>> {
  private final MembersInjector<ResetPasswordPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ApiGateway> dataManagerProvider;

  public ResetPasswordPresenter_Factory(
      MembersInjector<ResetPasswordPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ResetPasswordPresenter<V> get() {
    // A new presenter is built on each call, so sharing one instance has to come from the binding
    // that uses this factory.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ResetPasswordPresenter<V>(contextProvider.get(), dataManagerProvider.get()));
  }

  public static <V extends ResetPasswordView> Factory<ResetPasswordPresenter<V>> create(
      MembersInjector<ResetPasswordPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
    return new ResetPasswordPresenter_Factory<V>(
            membersInjector, contextProvider, dataManagerProvider);
  }
}
