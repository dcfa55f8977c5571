/*
 * Lets Dagger obtain the main screen's presenter interface: get() takes a MainPresenterImpl from
 * the provider, hands it to ActivityModule.provideMain, which returns it unchanged, and throws a
 * NullPointerException if the result is null.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.ui.activity.main.MainContract;
import com.dallavan.android.ui.activity.main.MainPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainContract.MainPresenter<MainContract.MainView>> {
  private final ActivityModule module;

  private final Provider<MainPresenterImpl<MainContract.MainView>> providerProvider;

  public MainPresenterFactory(
      ActivityModule module,
      Provider<MainPresenterImpl<MainContract.MainView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public MainContract.MainPresenter<MainContract.MainView> get() {
    // Nothing is stored between calls, so whether repeated get() calls return one presenter or
    // several depends only on the provider supplied to the constructor.
    return Preconditions.checkNotNull(module.provideMain(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainContract.MainPresenter<MainContract.MainView>> create(ActivityModule module,
      Provider<MainPresenterImpl<MainContract.MainView>> providerProvider) {
    return new MainPresenterFactory(module, providerProvider);
  }
}
