/*
 * Dagger factory for the card presenter. create and the constructor both just store the module and
 * implementation provider, and all the work happens in get().
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.ui.fragment.card.CardContract;
import com.dallavan.android.ui.fragment.card.CardPresenterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies CardPresenter&lt;CardView&gt; by passing a provided CardPresenterImpl to the
 * module's provideCard.
 */
public final class CardFactory implements Factory<CardContract.CardPresenter<CardContract.CardView>> {
  private final ActivityModule module;

  /**
   * Consulted anew on each get(), so whether callers share one CardPresenterImpl depends on this
   * provider, not on the factory.
   */
  private final Provider<CardPresenterImpl<CardContract.CardView>> providerProvider;

  public CardFactory(ActivityModule module, 
      Provider<CardPresenterImpl<CardContract.CardView>> providerProvider) {
    this.module = module;

    this.providerProvider = providerProvider;
  }

  @Override
  public CardContract.CardPresenter<CardContract.CardView> get() {
    // A null from provideCard surfaces as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCard(providerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardContract.CardPresenter<CardContract.CardView>> create(
      ActivityModule module, 
      Provider<CardPresenterImpl<CardContract.CardView>> providerProvider) {
    return new CardFactory(module, providerProvider);
  }
}
