/*
 * Fills the activity's presenter field from a Provider, either on an instance through
 * injectMembers or through the static injectPresenter. Each call takes a new value from the
 * provider, so whether the presenter is shared depends on that provider.
 */
package com.dallavan.android.ui.activity.updatemobile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateMobileActivity_MembersInjector implements MembersInjector<UpdateMobileActivity> {
  private final Provider<UpdateMobilePresenter<UpdateMobileContract.View>> presenterProvider;

  public UpdateMobileActivity_MembersInjector(Provider<UpdateMobilePresenter<UpdateMobileContract.View>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpdateMobileActivity> create(Provider<UpdateMobilePresenter<UpdateMobileContract.View>> presenterProvider) {
    return new UpdateMobileActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UpdateMobileActivity instance) {
    // A null instance is rejected up front with a clear message rather than failing at the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this does no null check on instance.
   */
  public static void injectPresenter(UpdateMobileActivity instance, Provider<UpdateMobilePresenter<UpdateMobileContract.View>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
