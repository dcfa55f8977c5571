/*
 * Builds update-people presenters for dependency injection. get pulls a context and an ApiGateway
 * from their providers and constructs the presenter with them. It then runs the members injector
 * over the presenter before returning it. create is a static shortcut to the constructor.
 */
package com.dallavan.android.ui.activity.updatepeople;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdatePeoplePresenterFactory<V extends UpdatePeopleContract.UpdatePeopleView> implements Factory<UpdatePeoplePresenterImpl<V>> {
  private final MembersInjector<UpdatePeoplePresenterImpl<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ApiGateway> dataManagerProvider;

  public UpdatePeoplePresenterFactory(
      MembersInjector<UpdatePeoplePresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UpdatePeoplePresenterImpl<V> get() {  
    // Each get call asks both providers again and builds a new presenter, and field injection then
    // runs on that constructor-built instance before it is returned.
    return MembersInjectors.injectMembers(
        membersInjector, new UpdatePeoplePresenterImpl<V>(contextProvider.get(), dataManagerProvider.get()));
  }

  public static <V extends UpdatePeopleContract.UpdatePeopleView> Factory<UpdatePeoplePresenterImpl<V>> create(
      MembersInjector<UpdatePeoplePresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {  
    return new UpdatePeoplePresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider);
  }
}
