/*
 * Supplies the activity's presenter from a provider: injectMembers rejects a null activity with a
 * NullPointerException, then stores presenterProvider.get() in its presenter field, while create
 * and injectPresenter offer the same assignment as a factory method and as a static one-off call.
 */
package com.dallavan.android.ui.activity.updateidcard;

import javax.inject.Provider;

public final class IdCardActivityMembersInjector
    implements dagger.MembersInjector<UpdateIDcardActivity> {
  private final Provider<IdCardPresenterImpl<IdCardContract.IdCardView>> presenterProvider;

  public IdCardActivityMembersInjector(Provider<IdCardPresenterImpl<IdCardContract.IdCardView>> presenterProvider) {  
    this.presenterProvider = presenterProvider; 
  }

  public static dagger.MembersInjector<UpdateIDcardActivity> create(Provider<IdCardPresenterImpl<IdCardContract.IdCardView>> presenterProvider) {  
    return new IdCardActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UpdateIDcardActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Writes whatever the given provider returns, without the null check that injectMembers makes.
   */
  public static void injectPresenter(UpdateIDcardActivity instance, Provider<IdCardPresenterImpl<IdCardContract.IdCardView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
