/*
 * Assigns a presenter to ManyCardsRechargeActivity: injectMembers takes one from the provider and
 * sets the activity's field, throwing NullPointerException for a null activity. create wraps a
 * provider in a new injector. injectPresenter makes the same assignment statically, without the
 * null check.
 */
package com.dallavan.android.ui.activity.planrecharge.manycardpay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManyCardsRechargeActivity_MembersInjector implements MembersInjector<ManyCardsRechargeActivity> {
  private final Provider<ManyCardsRechargeContract.Presenter<ManyCardsRechargeContract.View>>
      presenterProvider;

  public ManyCardsRechargeActivity_MembersInjector(
      Provider<ManyCardsRechargeContract.Presenter<ManyCardsRechargeContract.View>>
          presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ManyCardsRechargeActivity> create(
      Provider<ManyCardsRechargeContract.Presenter<ManyCardsRechargeContract.View>>
          presenterProvider) {
    return new ManyCardsRechargeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ManyCardsRechargeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so whether the presenter is shared depends on how the
    // provider was scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ManyCardsRechargeActivity instance,
      Provider<ManyCardsRechargeContract.Presenter<ManyCardsRechargeContract.View>>
          presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
