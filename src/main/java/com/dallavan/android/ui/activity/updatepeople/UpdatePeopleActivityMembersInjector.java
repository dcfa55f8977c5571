/*
 * Sets the presenter field of an UpdatePeopleActivity from a presenter provider, either through an
 * instance made by create or through the static injectPresenter.
 */
package com.dallavan.android.ui.activity.updatepeople;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UpdatePeopleActivityMembersInjector implements MembersInjector<UpdatePeopleActivity> {
  private final Provider<UpdatePeoplePresenterImpl<UpdatePeopleContract.UpdatePeopleView>> presenterProvider;

  public UpdatePeopleActivityMembersInjector(
      Provider<UpdatePeoplePresenterImpl<UpdatePeopleContract.UpdatePeopleView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpdatePeopleActivity> create(
      Provider<UpdatePeoplePresenterImpl<UpdatePeopleContract.UpdatePeopleView>> presenterProvider) {  
      return new UpdatePeopleActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UpdatePeopleActivity instance) {
    // A null activity fails at once with a message instead of with a bare error on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whatever the provider returns at this call is stored, and repeated injection asks the
    // provider again each time.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      UpdatePeopleActivity instance,
      Provider<UpdatePeoplePresenterImpl<UpdatePeopleContract.UpdatePeopleView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
