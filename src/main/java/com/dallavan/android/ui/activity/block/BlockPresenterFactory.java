/*
 * Builds BlockPresenterImpl instances for injection. get takes a Context and an ApiGateway from
 * their providers, passes them to the constructor, then runs the members injector on the new
 * presenter and returns it. Each get call constructs a new presenter, and create is a static
 * shortcut for the constructor.
 */
package com.dallavan.android.ui.activity.block;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BlockPresenterFactory<V extends BlockContract.BlockView> implements Factory<BlockPresenterImpl<V>> {
  private final MembersInjector<BlockPresenterImpl<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ApiGateway> dataManagerProvider;

  public BlockPresenterFactory(MembersInjector<BlockPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider, Provider<ApiGateway> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BlockPresenterImpl<V> get() {
    // Constructor arguments are fetched first, so field injection runs on a fully constructed
    // presenter.
    return MembersInjectors.injectMembers(membersInjector, new BlockPresenterImpl<V>(contextProvider.get(), dataManagerProvider.get()));
  }

  public static <V extends BlockContract.BlockView> Factory<BlockPresenterImpl<V>> create(
      MembersInjector<BlockPresenterImpl<V>> membersInjector, Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
    return new BlockPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider);
  }
}
