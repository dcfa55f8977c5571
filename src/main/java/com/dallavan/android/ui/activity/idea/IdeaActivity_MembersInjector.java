/*
 * Dagger members injector that fills IdeaActivity's package-private presenter field from a
 * provider. IdeaActivity.initInjector depends on this running before it calls attachView.
 */
package com.dallavan.android.ui.activity.idea;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets IdeaActivity.presenter from a provider.
 */
public final class IdeaActivity_MembersInjector implements MembersInjector<IdeaActivity> {
  private final Provider<IdeaPresenterImpl<IdeaContract.IdeaView>> presenterProvider;

  public IdeaActivity_MembersInjector(Provider<IdeaPresenterImpl<IdeaContract.IdeaView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IdeaActivity> create(Provider<IdeaPresenterImpl<IdeaContract.IdeaView>> presenterProvider) {
    return new IdeaActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IdeaActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, so injecting twice can give a different presenter.
    instance.presenter = presenterProvider.get();
  }
}
