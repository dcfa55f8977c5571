/*
 * Dagger factory for the pay-result presenter. get() takes a PayResultPresenterImpl from the
 * provider, passes it to ActivityModule.providePayResult, and returns what the module gives back
 * as the PayResultPresenter contract type.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.health.activity.payresult.PayResultContract;
import com.dallavan.android.health.activity.payresult.PayResultPresenterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PayResultFactory implements Factory<PayResultContract.PayResultPresenter<PayResultContract.PayResultView>> {
  private final ActivityModule module;

  /**
   * Read only inside get(), once per call.
   */
  private final Provider<PayResultPresenterImpl<PayResultContract.PayResultView>> providerProvider;

  public PayResultFactory(ActivityModule module, 
      Provider<PayResultPresenterImpl<PayResultContract.PayResultView>> providerProvider) {
    this.module = module;
    
    this.providerProvider = providerProvider;
  }

  @Override
  public PayResultContract.PayResultPresenter<PayResultContract.PayResultView> get() {
    // A null result from providePayResult throws NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.providePayResult(providerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PayResultContract.PayResultPresenter<PayResultContract.PayResultView>> create(
      ActivityModule module, 
      Provider<PayResultPresenterImpl<PayResultContract.PayResultView>> providerProvider) {
    return new PayResultFactory(module, providerProvider);
  }
}
