/*
 * Resolves the Commend presenter contract for whoever injects it. ActivityModule chooses the
 * object, while the concrete CommendPresenter comes from a separate provider.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.health.activity.commend.CommendContract;
import com.dallavan.android.health.activity.commend.CommendPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the Commend presenter contract by passing a provided CommendPresenter to the module's
 * provideCommend.
 */
public final class CommendFactory implements Factory<CommendContract.CommendPresenterContract<CommendContract.CommendView>> {
  private final ActivityModule module;

  private final Provider<CommendPresenter<CommendContract.CommendView>> providerProvider;

  /**
   * Neither argument is checked here, so a null module or provider only shows up as
   * NullPointerException on the first get.
   */
  public CommendFactory(ActivityModule module,
      Provider<CommendPresenter<CommendContract.CommendView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CommendContract.CommendPresenterContract<CommendContract.CommendView> get() {
    // The provider runs before provideCommend. A null return is turned into NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideCommend(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommendContract.CommendPresenterContract<CommendContract.CommendView>> create(
      ActivityModule module,
      Provider<CommendPresenter<CommendContract.CommendView>> providerProvider) {
    return new CommendFactory(module, providerProvider);
  }
}
