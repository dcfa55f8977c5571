/*
 * Fills SendFamilyActivity's presenter field from a provider. create builds the injector, and
 * injectMembers rejects a null activity before assigning the field.
 */
package com.dallavan.android.ui.activity.ztbpackage.sendfamily;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SendFamilyActivityMembersInjector implements MembersInjector<SendFamilyActivity> {
  private final Provider<SendFamilyPresenter<SendFamilyContract.SendFamilyView>> provider;

  public SendFamilyActivityMembersInjector(Provider<SendFamilyPresenter<SendFamilyContract.SendFamilyView>> provider) {
    this.provider = provider;
  }

  public static MembersInjector<SendFamilyActivity> create(Provider<SendFamilyPresenter<SendFamilyContract.SendFamilyView>> provider) {
    return new SendFamilyActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(SendFamilyActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Each call asks the provider again, so whether activities share a presenter depends on that
    // provider.
    instance.presenter = provider.get();
  }

  /**
   * Unlike injectMembers, this static form skips the null check on the activity.
   */
  public static void injectPresenter(SendFamilyActivity instance, Provider<SendFamilyPresenter<SendFamilyContract.SendFamilyView>> provider) {
    instance.presenter = provider.get();
  }

}
