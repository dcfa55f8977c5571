/*
 * Fills the step-settings activity's mPresenter field from a provider after the activity is
 * created. injectMembers throws on a null instance before assigning, while the static
 * injectPresenter assigns without checking. Each call takes a fresh value from the provider, so
 * whether instances are shared depends on that provider. The activity then attaches itself to this
 * presenter in initInjector.
 */
package com.dallavan.android.ui.activity.bbsj;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BbsjStepAdapterActivity_MembersInjector implements MembersInjector<BbsjStepAdapterActivity> {
  private final Provider<BbsjStepAdapterPresenter<BbsjStepAdapterContract.BbsjStepAdapterView>> presenterProvider;

  public BbsjStepAdapterActivity_MembersInjector(
      Provider<BbsjStepAdapterPresenter<BbsjStepAdapterContract.BbsjStepAdapterView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BbsjStepAdapterActivity> create(
      Provider<BbsjStepAdapterPresenter<BbsjStepAdapterContract.BbsjStepAdapterView>> presenterProvider) {
    return new BbsjStepAdapterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BbsjStepAdapterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectPresenter(BbsjStepAdapterActivity instance,
      Provider<BbsjStepAdapterPresenter<BbsjStepAdapterContract.BbsjStepAdapterView>> presenterProvider) {
    instance.mPresenter = presenterProvider.get();
  }
}
