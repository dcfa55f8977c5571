/*
 * Dagger factory for the red-package presenter. get() feeds a RedPackagePresenterImpl from its
 * provider into ActivityModule.provideRedPackage and returns the result as the RedPackagePresenter
 * contract type.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.ui.activity.paysuccess.redpackage.RedPackageContract;
import com.dallavan.android.ui.activity.paysuccess.redpackage.RedPackagePresenterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RedPackageFactory implements Factory<RedPackageContract.RedPackagePresenter<RedPackageContract.RedPackageView>> {
  private final ActivityModule module;

  /**
   * Held unresolved until get(), and read once per get() call.
   */
  private final Provider<RedPackagePresenterImpl<RedPackageContract.RedPackageView>> providerProvider;

  public RedPackageFactory(ActivityModule module,
      Provider<RedPackagePresenterImpl<RedPackageContract.RedPackageView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public RedPackageContract.RedPackagePresenter<RedPackageContract.RedPackageView> get() {
    // Instead of returning null, get() throws NullPointerException with this message when
    // provideRedPackage yields null. It repeats the provider and module calls each time.
    return Preconditions.checkNotNull(
        module.provideRedPackage(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RedPackageContract.RedPackagePresenter<RedPackageContract.RedPackageView>> create(
      ActivityModule module,
      Provider<RedPackagePresenterImpl<RedPackageContract.RedPackageView>> providerProvider) {
    return new RedPackageFactory(module, providerProvider);
  }
}
