/*
 * Builds step presenters for injection. get() takes a context and an API gateway from their
 * providers, constructs a new presenter, and runs it through the members injector before returning
 * it, so each call yields a separate instance. create() only wraps the constructor, and the type
 * parameter only narrows which view the presenter may attach to.
 */
package com.dallavan.android.ui.activity.bbsj;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BbsjStepPresenter_Factory<V extends BbsjStepContract.BbsjStepView> implements Factory<BbsjStepPresenter<V>> {
  private final MembersInjector<BbsjStepPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ApiGateway> dataManagerProvider;

  public BbsjStepPresenter_Factory(MembersInjector<BbsjStepPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<ApiGateway> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BbsjStepPresenter<V> get() {
    return MembersInjectors.injectMembers(membersInjector, new BbsjStepPresenter<V>(contextProvider.get(), dataManagerProvider.get()));
  }

  public static <V extends BbsjStepContract.BbsjStepView> Factory<BbsjStepPresenter<V>> create(MembersInjector<BbsjStepPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<ApiGateway> dataManagerProvider) {
    return new BbsjStepPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider);
  }
}
