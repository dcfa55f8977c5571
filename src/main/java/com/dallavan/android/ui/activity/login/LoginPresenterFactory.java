/*
 * Builds LoginPresenterImpl objects for Dagger. Each get call creates a new presenter from the
 * current Context and ApiGateway providers, then runs the members injector on it before returning
 * it. create is the static entry point that wires in the three dependencies.
 */
package com.dallavan.android.ui.activity.login;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.dallavan.android.repository.ApiGateway;

public final class LoginPresenterFactory<V extends LoginContract.LoginView> implements Factory<LoginPresenterImpl<V>> {
  private final MembersInjector<LoginPresenterImpl<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ApiGateway> dataManagerProvider;

  public LoginPresenterFactory(MembersInjector<LoginPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<ApiGateway> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LoginPresenterImpl<V> get() {
    // Constructor arguments come first and field injection after, so injected members are set on a
    // fully constructed presenter.
    return MembersInjectors.injectMembers(membersInjector, new LoginPresenterImpl<V>(contextProvider.get(), dataManagerProvider.get()));
  }

  public static <V extends LoginContract.LoginView> Factory<LoginPresenterImpl<V>> create(MembersInjector<LoginPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<ApiGateway> dataManagerProvider) {
    return new LoginPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider);
  }
}
