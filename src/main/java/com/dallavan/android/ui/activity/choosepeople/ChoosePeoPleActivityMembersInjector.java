/*
 * Sets the activity's presenter field from a Provider. injectMembers rejects a null activity and
 * then calls the provider; the static injectPresenter does the same assignment without the null
 * check. Each call asks the provider anew, so whether the activity receives a shared or a fresh
 * presenter depends on that provider.
 */
package com.dallavan.android.ui.activity.choosepeople;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ChoosePeoPleActivityMembersInjector implements MembersInjector<ChoosePeoPleActivity> {
  private final Provider<ChoosePeopleContract.ChoosePeoplePresenter<ChoosePeopleContract.ChoosePeopleView>> presenterProvider;

  public ChoosePeoPleActivityMembersInjector(
      Provider<ChoosePeopleContract.ChoosePeoplePresenter<ChoosePeopleContract.ChoosePeopleView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChoosePeoPleActivity> create(
      Provider<ChoosePeopleContract.ChoosePeoplePresenter<ChoosePeopleContract.ChoosePeopleView>> presenterProvider) {
    return new ChoosePeoPleActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChoosePeoPleActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Must run before presenter.attachView in initInjector, which reads this field.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ChoosePeoPleActivity instance,
      Provider<ChoosePeopleContract.ChoosePeoplePresenter<ChoosePeopleContract.ChoosePeopleView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
