/*
 * Dagger factory that yields the card-detail presenter by taking a CardDetailPresenterImpl from
 * its provider and returning whatever ActivityModule.provideCardDetail makes of it, typed as the
 * CardDetailPresenter contract.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.ui.activity.carddetail.CardDetailContract;
import com.dallavan.android.ui.activity.carddetail.CardDetailPresenterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CardDetailFactory implements Factory<CardDetailContract.CardDetailPresenter<CardDetailContract.CardDetailView>> {
  private final ActivityModule module;

  /**
   * Provider of the implementation passed into the module. It is read once per get() call.
   */
  private final Provider<CardDetailPresenterImpl<CardDetailContract.CardDetailView>> providerProvider;

  public CardDetailFactory(ActivityModule module,
      Provider<CardDetailPresenterImpl<CardDetailContract.CardDetailView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CardDetailContract.CardDetailPresenter<CardDetailContract.CardDetailView> get() {
    // If provideCardDetail returns null, get() throws NullPointerException with this message
    // instead of returning it.
    return Preconditions.checkNotNull(
        module.provideCardDetail(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardDetailContract.CardDetailPresenter<CardDetailContract.CardDetailView>> create(
      ActivityModule module,
      Provider<CardDetailPresenterImpl<CardDetailContract.CardDetailView>> providerProvider) {
    return new CardDetailFactory(module, providerProvider);
  }
}
