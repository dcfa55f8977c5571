/*
 * Produces the Mine screen's presenter interface: get() takes a MinePresenter from the provider,
 * passes it to ActivityModule.provideMine, which returns it unchanged, and throws a
 * NullPointerException if the result is null.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.ui.fragment.mine.MineContract;
import com.dallavan.android.ui.fragment.mine.MinePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MinePresenterFactory implements Factory<MineContract.MinePresenterContract<MineContract.MineView>> {
  private final ActivityModule module;

  private final Provider<MinePresenter<MineContract.MineView>> providerProvider;

  public MinePresenterFactory(
      ActivityModule module,
      Provider<MinePresenter<MineContract.MineView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public MineContract.MinePresenterContract<MineContract.MineView> get() {
    // Nothing is cached here; repeated calls return the same presenter only if the supplied
    // provider does.
    return Preconditions.checkNotNull(module.provideMine(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineContract.MinePresenterContract<MineContract.MineView>> create(
      ActivityModule module,
      Provider<MinePresenter<MineContract.MineView>> providerProvider) {
    return new MinePresenterFactory(module, providerProvider);
  }
}
