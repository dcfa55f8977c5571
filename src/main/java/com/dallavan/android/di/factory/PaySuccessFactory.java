/*
 * Dagger factory for the pay-success presenter. Its constructor and static create only record the
 * ActivityModule and implementation provider, and get() does all the work on demand.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.ui.activity.paysuccess.PaySuccessContract;
import com.dallavan.android.ui.activity.paysuccess.PaySuccessPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies PaySuccessPresenter&lt;PaySuccessView&gt; by passing a provided PaySuccessPresenter
 * through the module's providePaySuccess.
 */
public final class PaySuccessFactory implements Factory<PaySuccessContract.PaySuccessPresenter<PaySuccessContract.PaySuccessView>> {
  private final ActivityModule module;

  /**
   * The concrete class here and the contract's nested interface returned by get() share the
   * PaySuccessPresenter name but are different types. The imported class is what the provider
   * yields.
   */
  private final Provider<PaySuccessPresenter<PaySuccessContract.PaySuccessView>> providerProvider;

  public PaySuccessFactory(ActivityModule module, 
      Provider<PaySuccessPresenter<PaySuccessContract.PaySuccessView>> providerProvider) {
    this.module = module;
    
    this.providerProvider = providerProvider;
  }

  @Override
  public PaySuccessContract.PaySuccessPresenter<PaySuccessContract.PaySuccessView> get() {
    // A null from providePaySuccess throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePaySuccess(providerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaySuccessContract.PaySuccessPresenter<PaySuccessContract.PaySuccessView>> create(
      ActivityModule module, 
      Provider<PaySuccessPresenter<PaySuccessContract.PaySuccessView>> providerProvider) {
    return new PaySuccessFactory(module, providerProvider);
  }
}
