/*
 * Gives a HomeFragment its presenter by asking the held Provider for a value at injection time.
 * The static create and injectPresenter methods do the same assignment, either through a new
 * injector or with a provider passed per call.
 */
package com.dallavan.android.ui.fragment.home;

import java.util.Objects;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector
    implements dagger.MembersInjector<HomeFragment> {
  private final Provider<HomeContract.HomePresenterContract<HomeContract.HomeView>> presenterProvider;

  public HomeFragment_MembersInjector(
      Provider<HomeContract.HomePresenterContract<HomeContract.HomeView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<HomeFragment> create(
      Provider<HomeContract.HomePresenterContract<HomeContract.HomeView>> presenterProvider) {
    return new HomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Throws with this message before the provider is asked, so no presenter is requested for a
    // null fragment.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, there is no null check here: provider.get() runs first, and a null
   * instance then fails with NullPointerException on the field write.
   */
  public static void injectPresenter(HomeFragment instance,
      Provider<HomeContract.HomePresenterContract<HomeContract.HomeView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
