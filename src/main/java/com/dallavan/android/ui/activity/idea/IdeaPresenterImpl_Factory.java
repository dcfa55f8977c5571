/*
 * Dagger factory that constructs IdeaPresenterImpl from two providers, then runs a members
 * injector over the new instance before returning it. No instance is cached, and the view type V
 * is fixed by whoever calls create.
 */
package com.dallavan.android.ui.activity.idea;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new IdeaPresenterImpl with a context and gateway taken from the providers.
 */
public final class IdeaPresenterImpl_Factory<V extends IdeaContract.IdeaView> implements Factory<IdeaPresenterImpl<V>> {
  private final MembersInjector<IdeaPresenterImpl<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ApiGateway> dataManagerProvider;

  public IdeaPresenterImpl_Factory(
      MembersInjector<IdeaPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public IdeaPresenterImpl<V> get() {
    // Both providers are queried on every call, and members injection runs only after the
    // constructor has finished.
    return MembersInjectors.injectMembers(
        membersInjector, new IdeaPresenterImpl<V>(contextProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Static entry point for the component. It only wraps the three arguments in a new factory.
   */
  public static <V extends IdeaContract.IdeaView> Factory<IdeaPresenterImpl<V>> create(
      MembersInjector<IdeaPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
    return new IdeaPresenterImpl_Factory<V>(membersInjector, contextProvider, dataManagerProvider);
  }
}
