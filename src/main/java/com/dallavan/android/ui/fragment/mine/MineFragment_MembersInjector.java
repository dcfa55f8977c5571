/*
 * Gives a MineFragment its presenter by asking the held Provider for a value at injection time.
 * The static create and injectPresenter methods do the same assignment, either through a new
 * injector or with a provider passed per call.
 */
package com.dallavan.android.ui.fragment.mine;

import java.util.Objects;

import javax.inject.Provider;

public final class MineFragment_MembersInjector
    implements dagger.MembersInjector<MineFragment> {
  private final Provider<MineContract.MinePresenterContract<MineContract.MineView>> presenterProvider;

  public MineFragment_MembersInjector(
      Provider<MineContract.MinePresenterContract<MineContract.MineView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<MineFragment> create(
      Provider<MineContract.MinePresenterContract<MineContract.MineView>> presenterProvider) {
    return new MineFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // Throws with this message before the provider is asked, so no presenter is requested for a
    // null fragment.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, there is no null check here: provider.get() runs first, and a null
   * instance then fails with NullPointerException on the field write.
   */
  public static void injectPresenter(MineFragment instance,
      Provider<MineContract.MinePresenterContract<MineContract.MineView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
