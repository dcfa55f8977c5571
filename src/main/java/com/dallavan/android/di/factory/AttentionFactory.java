/*
 * Dagger factory that produces the attention presenter. create or the constructor stores the
 * ActivityModule and a provider of MyAttentionPresenterImpl, and get() combines them by feeding
 * the provided implementation into provideAttention.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.health.activity.attention.MyAttentionContract;
import com.dallavan.android.health.activity.attention.MyAttentionPresenterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AttentionFactory implements Factory<MyAttentionContract.MyAttentionPresenter<MyAttentionContract.MyAttentionView>> {
  private final ActivityModule module;

  /**
   * Source of the concrete implementation. It is not read at construction, only inside get(), so
   * its own dependencies are resolved per request.
   */
  private final Provider<MyAttentionPresenterImpl<MyAttentionContract.MyAttentionView>> providerProvider;

  public AttentionFactory(ActivityModule module,
      Provider<MyAttentionPresenterImpl<MyAttentionContract.MyAttentionView>> providerProvider) {
    this.module = module;

    this.providerProvider = providerProvider;
  }

  @Override
  public MyAttentionContract.MyAttentionPresenter<MyAttentionContract.MyAttentionView> get() {
    // A null from provideAttention raises NullPointerException with this text.
    return Preconditions.checkNotNull(
        module.provideAttention(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyAttentionContract.MyAttentionPresenter<MyAttentionContract.MyAttentionView>> create(
      ActivityModule module,
      Provider<MyAttentionPresenterImpl<MyAttentionContract.MyAttentionView>> providerProvider) {
    return new AttentionFactory(module, providerProvider);
  }
}
