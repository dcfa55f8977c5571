/*
 * Fills the activity's presenter field from a Provider. injectMembers and the static
 * injectPresenter each assign a fresh provider.get() value, and create wraps a provider in a new
 * injector.
 */
package com.dallavan.android.ui.activity.ztbpackage.sendemploy;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SendEmployActivityMembersInjector implements MembersInjector<SendEmployActivity> {

  public SendEmployActivityMembersInjector(Provider<SendEmployPresenter<SendEmployContract.View>> provider) {
    this.provider = provider;
  }

  private final Provider<SendEmployPresenter<SendEmployContract.View>> provider;

  public static MembersInjector<SendEmployActivity> create(Provider<SendEmployPresenter<SendEmployContract.View>> provider) {
    return new SendEmployActivityMembersInjector(provider);
  }

  public static void injectPresenter(SendEmployActivity instance, Provider<SendEmployPresenter<SendEmployContract.View>> provider) {
    instance.presenter = provider.get();
  }

  @Override
  public void injectMembers(SendEmployActivity instance) {
    // A null activity is refused with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
