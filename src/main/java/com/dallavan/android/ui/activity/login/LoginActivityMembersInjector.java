/*
 * Fills LoginActivity's presenter field with an object taken from the provider, calling the
 * provider again on each injection.
 */
package com.dallavan.android.ui.activity.login;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginContract.LoginPresenter<LoginContract.LoginView>> presenterProvider;

  public LoginActivityMembersInjector(Provider<LoginContract.LoginPresenter<LoginContract.LoginView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginContract.LoginPresenter<LoginContract.LoginView>> presenterProvider) {
     return new LoginActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null activity fails fast with a clear message instead of a bare dereference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Same assignment as injectMembers, but it takes the provider from the caller and has no null
   * check.
   */
  public static void injectPresenter(LoginActivity instance, Provider<LoginContract.LoginPresenter<LoginContract.LoginView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
