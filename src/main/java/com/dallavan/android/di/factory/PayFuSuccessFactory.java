/*
 * Dagger factory for the PayFuSuccess presenter. get() pulls a PayFuSuccessPresenter from the
 * provider, routes it through ActivityModule.providePayFuSuccess, and returns the result typed as
 * the contract's Presenter interface.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.ui.activity.paysuccess.payfusuccess.PayFuSuccessContract;
import com.dallavan.android.ui.activity.paysuccess.payfusuccess.PayFuSuccessPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PayFuSuccessFactory implements Factory<PayFuSuccessContract.Presenter<PayFuSuccessContract.View>> {
  private final ActivityModule module;

  private final Provider<PayFuSuccessPresenter<PayFuSuccessContract.View>> providerProvider;

  public PayFuSuccessFactory(ActivityModule module,
      Provider<PayFuSuccessPresenter<PayFuSuccessContract.View>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PayFuSuccessContract.Presenter<PayFuSuccessContract.View> get() {
    // This runs on each get() call. checkNotNull throws NullPointerException with this message
    // when providePayFuSuccess yields null, so the binding never supplies null.
    return Preconditions.checkNotNull(
        module.providePayFuSuccess(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PayFuSuccessContract.Presenter<PayFuSuccessContract.View>> create(
        ActivityModule module, Provider<PayFuSuccessPresenter<PayFuSuccessContract.View>> providerProvider) {
    return new PayFuSuccessFactory(module, providerProvider);
  }
}
