/*
 * Builds BillPresenter instances for injection. get creates a new presenter on every call, using
 * the context and ApiGateway providers as constructor arguments. It then passes the presenter
 * through the members injector before returning it. Constructor dependencies are therefore
 * supplied first and any field injection runs second.
 */
package com.dallavan.android.ui.activity.bill;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BillPresenter_Factory<V extends BillContract.BillView>
implements Factory<BillPresenter<V>> {
  private final MembersInjector<BillPresenter<V>>
      membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ApiGateway> clientProvider;


  public BillPresenter_Factory(
      MembersInjector<BillPresenter<V>>
          membersInjector, Provider<Context> contextProvider,
      Provider<ApiGateway> clientProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  public static <V extends BillContract.BillView> Factory<BillPresenter<V>> create(MembersInjector<BillPresenter<V>> membersInjectorProvider, Provider<Context> contextProvider, Provider<ApiGateway> clientProvider) {
    return new BillPresenter_Factory<>(membersInjectorProvider, contextProvider, clientProvider);
  }

  @Override
  public BillPresenter<V> get() {
    // MembersInjectors.injectMembers runs the injector on the new presenter and returns that same
    // object.
    return MembersInjectors.injectMembers(
        membersInjector, new BillPresenter<V>(contextProvider.get(), clientProvider.get()));
  }
}
