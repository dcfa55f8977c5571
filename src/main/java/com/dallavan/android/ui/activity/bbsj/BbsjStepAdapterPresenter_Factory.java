/*
 * Builds step-settings presenters for injection. get() takes a context and an API gateway from
 * their providers, constructs a new presenter, and runs it through the members injector before
 * returning it, so each call yields a separate instance. create() only wraps the constructor, and
 * the type parameter only narrows which view the presenter may attach to.
 */
package com.dallavan.android.ui.activity.bbsj;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BbsjStepAdapterPresenter_Factory<V extends BbsjStepAdapterContract.BbsjStepAdapterView>
    implements Factory<BbsjStepAdapterPresenter<V>> {
  private final MembersInjector<BbsjStepAdapterPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ApiGateway> dataManagerProvider;

  public BbsjStepAdapterPresenter_Factory(MembersInjector<BbsjStepAdapterPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<ApiGateway> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BbsjStepAdapterPresenter<V> get() {
    return MembersInjectors.injectMembers(membersInjector, new BbsjStepAdapterPresenter<V>(contextProvider.get(), dataManagerProvider.get()));
  }

  public static <V extends BbsjStepAdapterContract.BbsjStepAdapterView> Factory<BbsjStepAdapterPresenter<V>> create(
      MembersInjector<BbsjStepAdapterPresenter<V>> membersInjector, Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
    return new BbsjStepAdapterPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider);
  }
}
