/*
 * Provides the FindPassword presenter contract on demand. The concrete presenter and the module
 * method are combined only when get is called, never at construction.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.ui.activity.login.findpassword.FindPasswordContract;
import com.dallavan.android.ui.activity.login.findpassword.FindPasswordPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the FindPassword presenter contract by passing a provided FindPasswordPresenter to the module's
 * provideFindPassword.
 */
public final class FindPasswordPresenterFactory implements Factory<FindPasswordContract.Presenter<FindPasswordContract.View>> {
  private final ActivityModule module;

  /**
   * Source of the concrete FindPasswordPresenter. It is asked once per get call, so repeated gets
   * ask it repeatedly.
   */
  private final Provider<FindPasswordPresenter<FindPasswordContract.View>> providerProvider;

  public FindPasswordPresenterFactory(ActivityModule module,
      Provider<FindPasswordPresenter<FindPasswordContract.View>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  /**
   * The provider result goes straight into provideFindPassword. The check turns a null module
   * result into NullPointerException with a constant message.
   */
  @Override
  public FindPasswordContract.Presenter<FindPasswordContract.View> get() {
    return Preconditions.checkNotNull(
        module.provideFindPassword(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equal to the constructor, returning the instance as a plain Factory.
   */
  public static Factory<FindPasswordContract.Presenter<FindPasswordContract.View>> create(
      ActivityModule module,
      Provider<FindPasswordPresenter<FindPasswordContract.View>> providerProvider) {
    return new FindPasswordPresenterFactory(module, providerProvider);
  }
}
