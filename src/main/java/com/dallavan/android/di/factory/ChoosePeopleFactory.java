/*
 * Dagger factory for the choose-people presenter, built by create or the constructor from an
 * ActivityModule and a provider of ChoosePeoplePresenterImpl. get() feeds one provided instance
 * into provideChoosePeople and returns the module's result as the ChoosePeoplePresenter contract.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.ui.activity.choosepeople.ChoosePeopleContract;
import com.dallavan.android.ui.activity.choosepeople.ChoosePeoplePresenterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChoosePeopleFactory implements Factory<ChoosePeopleContract.ChoosePeoplePresenter<ChoosePeopleContract.ChoosePeopleView>> {
  private final ActivityModule module;

  private final Provider<ChoosePeoplePresenterImpl<ChoosePeopleContract.ChoosePeopleView>> providerProvider;

  public ChoosePeopleFactory(ActivityModule module, 
      Provider<ChoosePeoplePresenterImpl<ChoosePeopleContract.ChoosePeopleView>> providerProvider) {
    this.module = module;
    
    this.providerProvider = providerProvider;
  }

  @Override
  public ChoosePeopleContract.ChoosePeoplePresenter<ChoosePeopleContract.ChoosePeopleView> get() {
    // The provider is read and the module invoked on every get(). A null return is not passed on
    // but raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideChoosePeople(providerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChoosePeopleContract.ChoosePeoplePresenter<ChoosePeopleContract.ChoosePeopleView>> create(
      ActivityModule module, 
      Provider<ChoosePeoplePresenterImpl<ChoosePeopleContract.ChoosePeopleView>> providerProvider) {
    return new ChoosePeopleFactory(module, providerProvider);
  }
}
