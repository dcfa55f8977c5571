/*
 * Fills PaySuccessActivity's presenter field from a provider. injectMembers rejects a null
 * instance, while the static injectPresenter sets the field without that check. Each call asks the
 * provider again, so whether activities share a presenter depends on how that provider is scoped.
 */
package com.dallavan.android.ui.activity.paysuccess;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaySuccessActivity_MembersInjector implements MembersInjector<PaySuccessActivity> {
  private final Provider<PaySuccessContract.PaySuccessPresenter<PaySuccessContract.PaySuccessView>> presenterProvider;

  public PaySuccessActivity_MembersInjector(Provider<PaySuccessContract.PaySuccessPresenter<PaySuccessContract.PaySuccessView>> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaySuccessActivity> create(Provider<PaySuccessContract.PaySuccessPresenter<PaySuccessContract.PaySuccessView>> presenterProvider) {  
    return new PaySuccessActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaySuccessActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Called from the activity's initInjector through the component, before attachView uses the
    // field.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(PaySuccessActivity instance, Provider<PaySuccessContract.PaySuccessPresenter<PaySuccessContract.PaySuccessView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
