/*
 * Dagger factory that builds a WebPayPresenterImpl for any view type V. Each get() constructs a
 * new presenter from the current Context and ApiGateway providers, then runs the members injector
 * on it before handing it back.
 */
package com.dallavan.android.ui.activity.webview;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WebPayPresenterFactory<V extends WebPayContract.WebPayView>
    implements Factory<WebPayPresenterImpl<V>> {

  /**
   * Fills the presenter's injectable members after construction; the constructor arguments come
   * from the two providers instead.
   */
  private final MembersInjector<WebPayPresenterImpl<V>>
      membersInjector;

  private final Provider<Context>
      contextProvider;

  private final Provider<ApiGateway>
      dataManagerProvider;

  public WebPayPresenterFactory(
      MembersInjector<WebPayPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {

    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;

  }

  public static <V extends WebPayContract.WebPayView>
      Factory<WebPayPresenterImpl<V>> create(
          MembersInjector<WebPayPresenterImpl<V>> membersInjector,
          Provider<Context> contextProvider,
          Provider<ApiGateway> dataManagerProvider) {

    return new WebPayPresenterFactory<V>(
        membersInjector, contextProvider, dataManagerProvider);

  }

  @Override
  public WebPayPresenterImpl<V> get() {
    // Nothing is cached, so every call yields a fresh presenter and any scoping is up to whoever
    // wraps this factory.
    return MembersInjectors.injectMembers(
        membersInjector, new WebPayPresenterImpl<V>(
            contextProvider.get(), dataManagerProvider.get()));

  }
}
