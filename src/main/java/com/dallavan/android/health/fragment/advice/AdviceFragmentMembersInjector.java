/*
 * Fills the fragment's presenter field from a provider. injectMembers throws NullPointerException
 * for a null fragment and otherwise assigns whatever the provider returns; injectPresenter does
 * the same assignment for a given provider without the null check.
 */
package com.dallavan.android.health.fragment.advice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdviceFragmentMembersInjector implements MembersInjector<AdviceFragment> {
  private final Provider<AdviceContract.AdvicePresenter<AdviceContract.AdviceView>> presenterProvider;

  public AdviceFragmentMembersInjector(Provider<AdviceContract.AdvicePresenter<AdviceContract.AdviceView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdviceFragment> create(Provider<AdviceContract.AdvicePresenter<AdviceContract.AdviceView>> presenterProvider) {
    return new AdviceFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AdviceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, so whether fragments share one presenter depends
    // on that provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(AdviceFragment instance, Provider<AdviceContract.AdvicePresenter<AdviceContract.AdviceView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
