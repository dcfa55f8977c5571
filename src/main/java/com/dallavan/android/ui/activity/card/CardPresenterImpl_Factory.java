/*
 * Dagger factory that constructs CardPresenterImpl from two providers, then runs a members
 * injector over the new instance before returning it. No instance is cached, and the view type V
 * is fixed by whoever calls create.
 */
package com.dallavan.android.ui.activity.card;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new CardPresenterImpl with a context and gateway taken from the providers.
 */
public final class CardPresenterImpl_Factory<V extends CardContract.CardView> implements Factory<CardPresenterImpl<V>> {
  private final MembersInjector<CardPresenterImpl<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ApiGateway> dataManagerProvider;

  public CardPresenterImpl_Factory(
      MembersInjector<CardPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CardPresenterImpl<V> get() {
    // Both providers are queried on every call, and members injection runs only after the
    // constructor has finished.
    return MembersInjectors.injectMembers(
        membersInjector, new CardPresenterImpl<V>(contextProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Static entry point for the component. It only wraps the three arguments in a new factory.
   */
  public static <V extends CardContract.CardView> Factory<CardPresenterImpl<V>> create(
      MembersInjector<CardPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
    return new CardPresenterImpl_Factory<V>(membersInjector, contextProvider, dataManagerProvider);
  }
}
