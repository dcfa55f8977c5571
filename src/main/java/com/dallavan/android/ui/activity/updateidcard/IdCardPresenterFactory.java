/*
 * Builds presenters for the ID card screen: each get() call makes a new IdCardPresenterImpl from
 * the current context and API gateway providers, then passes it through the members injector so
 * any field injection runs before the presenter is returned. The type parameter V only narrows
 * which view the presenter serves.
 */
package com.dallavan.android.ui.activity.updateidcard;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IdCardPresenterFactory<V extends IdCardContract.IdCardView> 
    implements Factory<IdCardPresenterImpl<V>> {
  private final MembersInjector<IdCardPresenterImpl<V>> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ApiGateway> dataManagerProvider;

  public IdCardPresenterFactory(MembersInjector<IdCardPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<ApiGateway> dataManagerProvider) {  
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public IdCardPresenterImpl<V> get() {  
    // injectMembers hands back the same instance it injected, so construction and field injection
    // happen in one expression.
    return MembersInjectors.injectMembers(
        membersInjector, new IdCardPresenterImpl<V>(contextProvider.get(), dataManagerProvider.get()));
  }

  public static <V extends IdCardContract.IdCardView> Factory<IdCardPresenterImpl<V>> create(MembersInjector<IdCardPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<ApiGateway> dataManagerProvider) {  
    return new IdCardPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider);
  }
}
