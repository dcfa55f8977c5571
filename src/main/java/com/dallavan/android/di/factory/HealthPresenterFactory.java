/*
 * Gives the injection graph the Health presenter contract and produces it lazily. Nothing happens
 * until get is called, when the provider and provideHealth run in turn.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.ui.fragment.health.HealthContract;
import com.dallavan.android.ui.fragment.health.HealthPresenterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the Health presenter contract by passing a provided HealthPresenterImpl to the module's
 * provideHealth.
 */
public final class HealthPresenterFactory implements Factory<HealthContract.HealthPresenter<HealthContract.HealthView>> {
  private final ActivityModule module;

  /**
   * Typed to the concrete HealthPresenterImpl, while get returns the contract type, so the module
   * performs the conversion from one to the other.
   */
  private final Provider<HealthPresenterImpl<HealthContract.HealthView>> providerProvider;

  public HealthPresenterFactory(ActivityModule module,
      Provider<HealthPresenterImpl<HealthContract.HealthView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public HealthContract.HealthPresenter<HealthContract.HealthView> get() {
    // A null from provideHealth throws NullPointerException here with the message given.
    return Preconditions.checkNotNull(
        module.provideHealth(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as calling the constructor.
   */
  public static Factory<HealthContract.HealthPresenter<HealthContract.HealthView>> create(
      ActivityModule module,
      Provider<HealthPresenterImpl<HealthContract.HealthView>> providerProvider) {
    return new HealthPresenterFactory(module, providerProvider);
  }
}
