/*
 * Dagger factory for MyAttentionPresenterImpl. get pulls a Context and an ApiGateway from their
 * providers, constructs a presenter with them, then runs it through the members injector before
 * returning it. create is the static entry point that wraps the three dependencies into a factory.
 */
package com.dallavan.android.health.activity.attention;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyAttentionPresenterImpl_Factory<V extends MyAttentionContract.MyAttentionView> implements Factory<MyAttentionPresenterImpl<V>> {
  private final MembersInjector<MyAttentionPresenterImpl<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ApiGateway> dataManagerProvider;

  public MyAttentionPresenterImpl_Factory(
      MembersInjector<MyAttentionPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MyAttentionPresenterImpl<V> get() {
    // Each call constructs a fresh presenter, so the factory keeps no instance between calls.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MyAttentionPresenterImpl<V>(contextProvider.get(), dataManagerProvider.get()));
  }

  public static <V extends MyAttentionContract.MyAttentionView> Factory<MyAttentionPresenterImpl<V>> create(
      MembersInjector<MyAttentionPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
    return new MyAttentionPresenterImpl_Factory<V>(membersInjector, contextProvider, dataManagerProvider);
  }
}
