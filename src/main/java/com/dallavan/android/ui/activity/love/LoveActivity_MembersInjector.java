/*
 * Sets LoveActivity's injected presenter field from a Provider of LovePresenterImpl. It does this
 * through injectMembers on an instance from create, or through the static injectPresenter.
 * injectMembers throws NullPointerException for a null activity, and injectPresenter does no such
 * check. Each call asks the provider for the presenter.
 */
package com.dallavan.android.ui.activity.love;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class LoveActivity_MembersInjector implements MembersInjector<LoveActivity> {

  private final Provider<LovePresenterImpl<LoveContract.LoveView>> provider;

  public LoveActivity_MembersInjector(Provider<LovePresenterImpl<LoveContract.LoveView>> provider) {
    this.provider = provider;
  }

  public static MembersInjector<LoveActivity> create(
      Provider<LovePresenterImpl<LoveContract.LoveView>> provider) {
    return new LoveActivity_MembersInjector(provider);
  }

  public static void injectPresenter(LoveActivity instance,
      Provider<LovePresenterImpl<LoveContract.LoveView>> provider) {
    instance.presenter = provider.get();
  }

  @Override
  public void injectMembers(LoveActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = provider.get();
  }
}
