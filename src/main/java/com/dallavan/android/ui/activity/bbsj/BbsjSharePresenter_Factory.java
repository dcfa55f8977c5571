/*
 * Builds share presenters for injection. get() takes a context and an API gateway from their
 * providers, constructs a new presenter, then runs it through the members injector before
 * returning it, so each get() yields a separate instance. create() only wraps the constructor, and
 * the type parameter only narrows which view the presenter may attach to.
 */
package com.dallavan.android.ui.activity.bbsj;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BbsjSharePresenter_Factory<V extends BbsjShareContract.BbsjShareView> implements Factory<BbsjSharePresenter<V>> {
  private final MembersInjector<BbsjSharePresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ApiGateway> dataManagerProvider;

  public BbsjSharePresenter_Factory(MembersInjector<BbsjSharePresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<ApiGateway> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BbsjSharePresenter<V> get() {
    return MembersInjectors.injectMembers(membersInjector, new BbsjSharePresenter<V>(contextProvider.get(), dataManagerProvider.get()));
  }

  public static <V extends BbsjShareContract.BbsjShareView> Factory<BbsjSharePresenter<V>> create(MembersInjector<BbsjSharePresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<ApiGateway> dataManagerProvider) {
    return new BbsjSharePresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider);
  }
}
