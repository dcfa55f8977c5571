/*
 * Dagger factory that yields the add-people presenter. Each get() asks the injected provider for
 * an AddPeoplePresenter, hands it to ActivityModule.provideAddPeople, and returns the module's
 * result typed as the contract's Presenter interface.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.ui.activity.addpeople.AddPeopleContract;
import com.dallavan.android.ui.activity.addpeople.AddPeoplePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AddPeopleFactory implements Factory<AddPeopleContract.Presenter<AddPeopleContract.View>> {
  private final ActivityModule module;

  private final Provider<AddPeoplePresenter<AddPeopleContract.View>> providerProvider;

  public AddPeopleFactory(ActivityModule module, 
      Provider<AddPeoplePresenter<AddPeopleContract.View>> providerProvider) {
    this.module = module;

    this.providerProvider = providerProvider;
  }

  @Override
  public AddPeopleContract.Presenter<AddPeopleContract.View> get() {
    // A null from provideAddPeople becomes a NullPointerException with this message, so callers of
    // get() never receive null. The provider is consulted again on every call.
    return Preconditions.checkNotNull(
        module.provideAddPeople(providerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddPeopleContract.Presenter<AddPeopleContract.View>> create(
      ActivityModule module, 
      Provider<AddPeoplePresenter<AddPeopleContract.View>> providerProvider) {
    return new AddPeopleFactory(module, providerProvider);
  }
}
