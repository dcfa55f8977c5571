/*
 * Dagger factory for the choose-age presenter. get() asks the provider for a
 * ChooseAgePresenterImpl, passes it to ActivityModule.provideChooseAge, and returns the result as
 * the ChooseAgePresenter contract type.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.ui.activity.chooseage.ChooseAgeContract;
import com.dallavan.android.ui.activity.chooseage.ChooseAgePresenterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChooseAgeFactory implements Factory<ChooseAgeContract.ChooseAgePresenter<ChooseAgeContract.ChooseAgeView>> {
  private final ActivityModule module;

  /**
   * Held unresolved until get() runs, and each get() call reads it once. Whether the same
   * implementation comes back twice is decided by this provider.
   */
  private final Provider<ChooseAgePresenterImpl<ChooseAgeContract.ChooseAgeView>> providerProvider;

  public ChooseAgeFactory(ActivityModule module, 
      Provider<ChooseAgePresenterImpl<ChooseAgeContract.ChooseAgeView>> providerProvider) {
    this.module = module;
    
    this.providerProvider = providerProvider;
  }

  @Override
  public ChooseAgeContract.ChooseAgePresenter<ChooseAgeContract.ChooseAgeView> get() {
    // checkNotNull enforces the non-@Nullable binding: a null from provideChooseAge throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideChooseAge(providerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChooseAgeContract.ChooseAgePresenter<ChooseAgeContract.ChooseAgeView>> create(
        ActivityModule module, 
        Provider<ChooseAgePresenterImpl<ChooseAgeContract.ChooseAgeView>> providerProvider) {
    return new ChooseAgeFactory(module, providerProvider);
  }
}
