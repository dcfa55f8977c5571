/*
 * Sits between the injection graph and ActivityModule for the Doctor presenter. Each get does a
 * new lookup from the provider and returns whatever the module maps that result to.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.health.fragment.doctor.DoctorContract;
import com.dallavan.android.health.fragment.doctor.DoctorPresenterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the Doctor presenter contract by passing a provided DoctorPresenterImpl to the module's
 * provideDoctor.
 */
public final class DoctorPresenterFactory implements Factory<DoctorContract.DoctorPresenter<DoctorContract.DoctorView>> {
  private final ActivityModule module;

  /**
   * The provider is held but not invoked until get runs, so building this factory does not create
   * a presenter.
   */
  private final Provider<DoctorPresenterImpl<DoctorContract.DoctorView>> providerProvider;

  public DoctorPresenterFactory(ActivityModule module,
      Provider<DoctorPresenterImpl<DoctorContract.DoctorView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DoctorContract.DoctorPresenter<DoctorContract.DoctorView> get() {
    // A null result from the module is rejected here with NullPointerException rather than being
    // returned.
    return Preconditions.checkNotNull(
        module.provideDoctor(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DoctorContract.DoctorPresenter<DoctorContract.DoctorView>> create(
      ActivityModule module,
      Provider<DoctorPresenterImpl<DoctorContract.DoctorView>> providerProvider) {
    return new DoctorPresenterFactory(module, providerProvider);
  }
}
