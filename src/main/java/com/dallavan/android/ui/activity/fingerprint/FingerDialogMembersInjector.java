/*
 * Dagger members injector that fills the presenter field of FingerDialogAcitivty from a Provider,
 * calling get each time injection runs. create builds the injector, and injectPresenter does the
 * same assignment for a given instance and provider.
 */
package com.dallavan.android.ui.activity.fingerprint;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FingerDialogMembersInjector implements MembersInjector<FingerDialogAcitivty> {
  private final Provider<FingerprintContract.FingerprintPresenter<FingerprintContract.FingerprintView>> presenterProvider;

  public FingerDialogMembersInjector(
      Provider<FingerprintContract.FingerprintPresenter<FingerprintContract.FingerprintView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FingerDialogAcitivty> create(
      Provider<FingerprintContract.FingerprintPresenter<FingerprintContract.FingerprintView>> presenterProvider) {
    return new FingerDialogMembersInjector(presenterProvider);
  }

  public static void injectPresenter(
        FingerDialogAcitivty instance,
        Provider<FingerprintContract.FingerprintPresenter<FingerprintContract.FingerprintView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  @Override
  public void injectMembers(FingerDialogAcitivty instance) {
    // A null instance fails at once with an explicit message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

}
