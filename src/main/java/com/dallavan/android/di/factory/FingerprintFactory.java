/*
 * Works as a two-step chain on each get: provider first, module second, then a null check. No
 * state is kept between calls beyond the two final references.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.ui.activity.fingerprint.FingerprintContract;
import com.dallavan.android.ui.activity.fingerprint.FingerprintPresenterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the Fingerprint presenter contract by passing a provided FingerprintPresenterImpl to the module's
 * provideFingerprint.
 */
public final class FingerprintFactory implements Factory<FingerprintContract.FingerprintPresenter<FingerprintContract.FingerprintView>> {
  /**
   * Kept for the life of the factory. Its provideFingerprint chooses what the contract resolves
   * to.
   */
  private final ActivityModule module;

  private final Provider<FingerprintPresenterImpl<FingerprintContract.FingerprintView>> providerProvider;

  public FingerprintFactory(ActivityModule module,
      Provider<FingerprintPresenterImpl<FingerprintContract.FingerprintView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public FingerprintContract.FingerprintPresenter<FingerprintContract.FingerprintView> get() {
    // If provideFingerprint returns null, NullPointerException is thrown with this text instead of
    // null being returned.
    return Preconditions.checkNotNull(
        module.provideFingerprint(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor.
   */
  public static Factory<FingerprintContract.FingerprintPresenter<FingerprintContract.FingerprintView>> create(
      ActivityModule module,
      Provider<FingerprintPresenterImpl<FingerprintContract.FingerprintView>> providerProvider) {
    return new FingerprintFactory(module, providerProvider);
  }
}
