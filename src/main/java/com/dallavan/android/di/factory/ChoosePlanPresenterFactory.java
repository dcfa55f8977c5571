/*
 * Lets the injection graph obtain a ChoosePlan presenter through the ActivityModule binding rather
 * than through the concrete class. Each call to get runs the whole chain again.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.ui.activity.chooseplan.ChoosePlanContract;
import com.dallavan.android.ui.activity.chooseplan.ChoosePlanPresenterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ChoosePlan presenter contract by passing a provided ChoosePlanPresenterImpl to the module's
 * provideChoosePlan.
 */
public final class ChoosePlanPresenterFactory implements Factory<ChoosePlanContract.ChoosePlanPresenter<ChoosePlanContract.ChoosePlanView>> {
  /**
   * The module whose provideChoosePlan decides which object is handed out for the contract type.
   */
  private final ActivityModule module;

  private final Provider<ChoosePlanPresenterImpl<ChoosePlanContract.ChoosePlanView>> providerProvider;

  public ChoosePlanPresenterFactory(ActivityModule module,
      Provider<ChoosePlanPresenterImpl<ChoosePlanContract.ChoosePlanView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  /**
   * Asks the provider for the concrete presenter first, then hands it to the module. A null from
   * the module ends in NullPointerException carrying the message below.
   */
  @Override
  public ChoosePlanContract.ChoosePlanPresenter<ChoosePlanContract.ChoosePlanView> get() {
    return Preconditions.checkNotNull(
        module.provideChoosePlan(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChoosePlanContract.ChoosePlanPresenter<ChoosePlanContract.ChoosePlanView>> create(
      ActivityModule module,
      Provider<ChoosePlanPresenterImpl<ChoosePlanContract.ChoosePlanView>> providerProvider) {
    return new ChoosePlanPresenterFactory(module, providerProvider);
  }
}
