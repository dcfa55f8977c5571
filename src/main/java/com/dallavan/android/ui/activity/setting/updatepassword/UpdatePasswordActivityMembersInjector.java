/*
 * Fills the activity's presenter field from a Provider. injectMembers rejects a null activity with
 * NullPointerException and draws a value from the provider on each call. injectPresenter makes the
 * same assignment with a provider passed in directly, and skips the null check.
 */
package com.dallavan.android.ui.activity.setting.updatepassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdatePasswordActivityMembersInjector
    implements MembersInjector<UpdatePasswordActivity> {
  private final Provider<UpdatePasswordContract.Presenter<UpdatePasswordContract.View>>
      presenterProvider;

  public UpdatePasswordActivityMembersInjector(
      Provider<UpdatePasswordContract.Presenter<UpdatePasswordContract.View>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpdatePasswordActivity> create(
      Provider<UpdatePasswordContract.Presenter<UpdatePasswordContract.View>> presenterProvider) {
    return new UpdatePasswordActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UpdatePasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(UpdatePasswordActivity instance,
      Provider<UpdatePasswordContract.Presenter<UpdatePasswordContract.View>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
