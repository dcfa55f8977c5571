/*
 * Makes the FreePassword presenter contract available to injection. Each request runs the provider
 * and then provideFreePassword, in that order, and keeps nothing afterwards.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.ui.activity.login.freepassword.FreePasswordContract;
import com.dallavan.android.ui.activity.login.freepassword.FreePasswordPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the FreePassword presenter contract by passing a provided FreePasswordPresenter to the module's
 * provideFreePassword.
 */
public final class FreePasswordPresenterFactory implements Factory<FreePasswordContract.FreePasswordPresenter<FreePasswordContract.FreePasswordView>> {
  /**
   * Final and set once. A null module is not caught here and only fails when get calls it.
   */
  private final ActivityModule module;

  private final Provider<FreePasswordPresenter<FreePasswordContract.FreePasswordView>> providerProvider;

  public FreePasswordPresenterFactory(ActivityModule module,
      Provider<FreePasswordPresenter<FreePasswordContract.FreePasswordView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  /**
   * The module receives exactly the object the provider returned on this call. A null result from
   * the module raises NullPointerException with the message shown.
   */
  @Override
  public FreePasswordContract.FreePasswordPresenter<FreePasswordContract.FreePasswordView> get() {
    return Preconditions.checkNotNull(
        module.provideFreePassword(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a factory identical to one made with new.
   */
  public static Factory<FreePasswordContract.FreePasswordPresenter<FreePasswordContract.FreePasswordView>> create(
      ActivityModule module,
      Provider<FreePasswordPresenter<FreePasswordContract.FreePasswordView>> providerProvider) {
    return new FreePasswordPresenterFactory(module, providerProvider);
  }
}
