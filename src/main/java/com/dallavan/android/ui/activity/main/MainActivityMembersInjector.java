/*
 * Fills MainActivity's presenter field from the presenter provider given at construction.
 * injectMembers rejects a null activity with a NullPointerException, while the static
 * injectPresenter sets the field without that check; both ask the provider for a value on every
 * call.
 */
package com.dallavan.android.ui.activity.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainContract.MainPresenter<MainContract.MainView>> presenterProvider;

  public MainActivityMembersInjector(Provider<MainContract.MainPresenter<MainContract.MainView>> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainContract.MainPresenter<MainContract.MainView>> presenterProvider) {  
      return new MainActivityMembersInjector(presenterProvider);
  }

  @Override

  public void injectMembers(MainActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(MainActivity instance, Provider<MainContract.MainPresenter<MainContract.MainView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
