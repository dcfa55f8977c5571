/*
 * Sets the activity's @Inject presenter field from a Dagger Provider, either through injectMembers
 * or through the static injectPresenter. Each call asks the provider again, so whether instances
 * are shared depends on how the provider is bound.
 */
package com.dallavan.android.ui.activity.paysuccess.payfusuccess;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayFuSuccessActivity_MembersInjector implements MembersInjector<PayFuSuccessActivity> {
  private final Provider<PayFuSuccessContract.Presenter<PayFuSuccessContract.View>> presenterProvider;

  public PayFuSuccessActivity_MembersInjector(
      Provider<PayFuSuccessContract.Presenter<PayFuSuccessContract.View>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayFuSuccessActivity> create(
      Provider<PayFuSuccessContract.Presenter<PayFuSuccessContract.View>> presenterProvider) {
    return new PayFuSuccessActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PayFuSuccessActivity instance) {
    // injectMembers rejects a null activity with a NullPointerException, while injectPresenter
    // makes no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PayFuSuccessActivity instance, Provider<PayFuSuccessContract.Presenter<PayFuSuccessContract.View>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
