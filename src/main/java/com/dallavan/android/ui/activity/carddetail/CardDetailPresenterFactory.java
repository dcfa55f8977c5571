/*
 * Creates CardDetailPresenterImpl instances for injection. get pulls a Context and an ApiGateway
 * from the providers, constructs a new presenter with them, applies the members injector and
 * returns that presenter. The static create wraps the constructor and carries the view type
 * parameter through.
 */
package com.dallavan.android.ui.activity.carddetail;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CardDetailPresenterFactory<V extends CardDetailContract.CardDetailView> implements Factory<CardDetailPresenterImpl<V>> {
  private final MembersInjector<CardDetailPresenterImpl<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ApiGateway> dataManagerProvider;

  public CardDetailPresenterFactory(MembersInjector<CardDetailPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider, Provider<ApiGateway> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CardDetailPresenterImpl<V> get() {
    // A fresh presenter is built on every get call, and the providers are asked again each time.
    return MembersInjectors.injectMembers(membersInjector, new CardDetailPresenterImpl<V>(contextProvider.get(), dataManagerProvider.get()));
  }

  public static <V extends CardDetailContract.CardDetailView> Factory<CardDetailPresenterImpl<V>> create(
      MembersInjector<CardDetailPresenterImpl<V>> membersInjector, Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
    return new CardDetailPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider);
  }
}
