/*
 * Dagger members injector for ManyCardsPaySuccessActivity: it holds a Provider for the presenter
 * and, in injectMembers, sets the activity's presenter field from it. Each call asks the provider
 * again, so whether activities share one presenter depends on how that provider is scoped.
 */
package com.dallavan.android.ui.activity.paysuccess.manycardpaysuccess;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import com.dallavan.android.ui.activity.paysuccess.PaySuccessContract;

public final class ManyCardsPaySuccessActivityMembersInjector implements
    MembersInjector<ManyCardsPaySuccessActivity> {
  private final Provider<PaySuccessContract.PaySuccessPresenter<PaySuccessContract.PaySuccessView>> presenterProvider;

  public ManyCardsPaySuccessActivityMembersInjector(
      Provider<PaySuccessContract.PaySuccessPresenter<PaySuccessContract.PaySuccessView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ManyCardsPaySuccessActivity> create(
      Provider<PaySuccessContract.PaySuccessPresenter<PaySuccessContract.PaySuccessView>> presenterProvider) {
    return new ManyCardsPaySuccessActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ManyCardsPaySuccessActivity instance) {
    // A null activity fails fast with this message instead of a bare NullPointerException on the
    // field write.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form for setting only this field from a given provider; unlike injectMembers, it has no
   * null check.
   */
  public static void injectPresenter(
      ManyCardsPaySuccessActivity instance,
      Provider<PaySuccessContract.PaySuccessPresenter<PaySuccessContract.PaySuccessView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
