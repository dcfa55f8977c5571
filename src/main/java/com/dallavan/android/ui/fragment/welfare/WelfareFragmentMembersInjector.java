/*
 * Dagger members injector that fills the fragment's presenter field from a provider. injectMembers
 * is the instance path; the static helpers either build the injector or set the field on an
 * instance directly.
 */
package com.dallavan.android.ui.fragment.welfare;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class WelfareFragmentMembersInjector implements MembersInjector<WelfareFragment> {
  private final Provider<WelfareContract.Presenter<WelfareContract.View>> presenterProvider;

  public WelfareFragmentMembersInjector(
      Provider<WelfareContract.Presenter<WelfareContract.View>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WelfareFragment> create(
      Provider<WelfareContract.Presenter<WelfareContract.View>> presenterProvider) {
    return new WelfareFragmentMembersInjector(presenterProvider);
  }

  public static void injectPresenter(WelfareFragment instance,
      Provider<WelfareContract.Presenter<WelfareContract.View>> presenterProvider) {
    // Each call reads the provider anew, so whether the fragment shares a presenter depends on how
    // the provider is bound.
    instance.presenter = presenterProvider.get();
  }

  @Override
  public void injectMembers(WelfareFragment instance) {
    // Rejects null before touching the field, and the given message names the failure.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }
}
