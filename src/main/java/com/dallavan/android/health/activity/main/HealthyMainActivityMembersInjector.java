/*
 * Sets the presenter field of a HealthyMainActivity from a Provider, as Dagger's MembersInjector
 * for that activity. Each injection calls the provider's get once, so the provider's scope decides
 * whether activities share a presenter.
 */
package com.dallavan.android.health.activity.main;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HealthyMainActivityMembersInjector
    implements MembersInjector<HealthyMainActivity> {
  private final Provider<HealthyMainMvpPresenter<HealthyMainMvpView>> provider;


  public HealthyMainActivityMembersInjector(
      Provider<HealthyMainMvpPresenter<HealthyMainMvpView>> provider) {
    this.provider = provider;
  }

  public static MembersInjector<HealthyMainActivity> create(
      Provider<HealthyMainMvpPresenter<HealthyMainMvpView>> provider) {
    return new HealthyMainActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(HealthyMainActivity instance) {
    // A null target throws here, before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }

  /**
   * Does the same field write as injectMembers, but without the null check.
   */
  public static void injectPresenter(HealthyMainActivity instance,
      Provider<HealthyMainMvpPresenter<HealthyMainMvpView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
