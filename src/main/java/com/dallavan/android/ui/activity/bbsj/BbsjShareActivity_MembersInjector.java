/*
 * Fills the share activity's presenter field from a provider, so the activity gets its presenter
 * after it is created rather than through a constructor. injectMembers rejects a null instance
 * first, while the static injectPresenter assigns without that check. Each call takes a new value
 * from the provider, so how long a presenter is shared depends on that provider.
 */
package com.dallavan.android.ui.activity.bbsj;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BbsjShareActivity_MembersInjector implements MembersInjector<BbsjShareActivity> {
  private final Provider<BbsjSharePresenter<BbsjShareContract.BbsjShareView>> presenterProvider;

  public BbsjShareActivity_MembersInjector(
      Provider<BbsjSharePresenter<BbsjShareContract.BbsjShareView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BbsjShareActivity> create(
      Provider<BbsjSharePresenter<BbsjShareContract.BbsjShareView>> presenterProvider) {
    return new BbsjShareActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BbsjShareActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(BbsjShareActivity instance,
      Provider<BbsjSharePresenter<BbsjShareContract.BbsjShareView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
