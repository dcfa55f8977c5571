/*
 * Fills the fragment's mPresenter from a provider, once per injection. The field is set directly,
 * which works because it is package-private and this class is in the same package.
 */
package com.dallavan.android.health.fragment.doctor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoctorFragmentMembersInjector implements MembersInjector<DoctorFragment> {
  private final Provider<DoctorContract.DoctorPresenter<DoctorContract.DoctorView>> presenterProvider;

  public DoctorFragmentMembersInjector(
  Provider<DoctorContract.DoctorPresenter<DoctorContract.DoctorView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DoctorFragment> create(
      Provider<DoctorContract.DoctorPresenter<DoctorContract.DoctorView>> presenterProvider) {
    return new DoctorFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DoctorFragment instance) {
    // A null instance throws before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = presenterProvider.get();
  }

  /**
   * Same assignment as injectMembers, but without the null check on instance.
   */
  public static void injectPresenter(DoctorFragment instance,
                                     Provider<DoctorContract.DoctorPresenter<DoctorContract.DoctorView>> presenterProvider) {
    instance.mPresenter = presenterProvider.get();
  }
}
