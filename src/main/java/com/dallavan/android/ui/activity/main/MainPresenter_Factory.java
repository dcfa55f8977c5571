/*
 * Builds MainPresenterImpl for injection. Each get reads a Context and an ApiGateway from their
 * providers, constructs a new presenter with them, runs the members injector on it and returns it,
 * so every call yields a fresh presenter.
 */
package com.dallavan.android.ui.activity.main;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory<V extends MainContract.MainView> implements Factory<MainPresenterImpl<V>> {
  private final MembersInjector<MainPresenterImpl<V>> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ApiGateway> dataManagerProvider;

  public MainPresenter_Factory(MembersInjector<MainPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<ApiGateway> dataManagerProvider) {  
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MainPresenterImpl<V> get() {  
    return MembersInjectors.injectMembers(
        membersInjector, new MainPresenterImpl<V>(contextProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Static entry point taking the same three arguments as the constructor; the type parameter V
   * only fixes which view type the presenter accepts.
   */
  public static <V extends MainContract.MainView> Factory<MainPresenterImpl<V>> create(
      MembersInjector<MainPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<ApiGateway> dataManagerProvider) {  
      return new MainPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider);
  }
}
