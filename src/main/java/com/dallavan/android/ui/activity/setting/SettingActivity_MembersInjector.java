/*
 * Hands SettingActivity its presenter: create wraps a provider, and injectMembers writes the
 * provider's value into the activity's presenter field.
 */
package com.dallavan.android.ui.activity.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SettingActivity.presenter from a provider.
 */
public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<SettingPresenter<SettingContract.View>> presenterProvider;

  public SettingActivity_MembersInjector(Provider<SettingPresenter<SettingContract.View>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingActivity> create(Provider<SettingPresenter<SettingContract.View>> presenterProvider) {
    return new SettingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // A null activity fails here with a message, before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is read once per injection, so injecting the same activity again replaces its
    // presenter with whatever the provider returns then.
    instance.presenter = presenterProvider.get();
  }
}
