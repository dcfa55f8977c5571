/*
 * Dagger factory for the advice presenter. get() pulls an AdvicePresenterImpl from the stored
 * provider, passes it through ActivityModule.provideAdvice, and returns it as the AdvicePresenter
 * contract type.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.health.fragment.advice.AdviceContract;
import com.dallavan.android.health.fragment.advice.AdvicePresenterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AdviceFactory implements Factory<AdviceContract.AdvicePresenter<AdviceContract.AdviceView>> {
  private final ActivityModule module;

  private final Provider<AdvicePresenterImpl<AdviceContract.AdviceView>> providerProvider;

  public AdviceFactory(ActivityModule module,
      Provider<AdvicePresenterImpl<AdviceContract.AdviceView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AdviceContract.AdvicePresenter<AdviceContract.AdviceView> get() {
    // The module call runs on each get(), not once at construction. A null result fails with a
    // NullPointerException carrying the message below instead of being returned.
    return Preconditions.checkNotNull(
        module.provideAdvice(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdviceContract.AdvicePresenter<AdviceContract.AdviceView>> create(
      ActivityModule module,
      Provider<AdvicePresenterImpl<AdviceContract.AdviceView>> providerProvider) {
    return new AdviceFactory(module, providerProvider);
  }
}
