/*
 * Fills SetPasswordActivity's injected presenter field from a Provider. It does this either
 * through an instance made by create or through the static injectPresenter. injectMembers throws
 * NullPointerException for a null activity and asks the provider for the presenter on each call.
 */
package com.dallavan.android.ui.activity.login.setpassword;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SetPasswordActivity_MembersInjector implements MembersInjector<SetPasswordActivity> {
  private final Provider<SetPasswordContract.SetPasswordPresenter<SetPasswordContract.SetPasswordView>> provider;

  public SetPasswordActivity_MembersInjector(Provider<SetPasswordContract.SetPasswordPresenter<SetPasswordContract.SetPasswordView>> provider) {
    this.provider = provider;
  }

  public static MembersInjector<SetPasswordActivity> create(Provider<SetPasswordContract.SetPasswordPresenter<SetPasswordContract.SetPasswordView>> provider) {
    return new SetPasswordActivity_MembersInjector(provider);
  }

  /**
   * Unlike injectMembers, this does no null check on instance before writing the field.
   */
  public static void injectPresenter(SetPasswordActivity instance,
      Provider<SetPasswordContract.SetPasswordPresenter<SetPasswordContract.SetPasswordView>> provider) {
    instance.presenter = provider.get();
  }

  @Override
  public void injectMembers(SetPasswordActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = provider.get();
  }
}
