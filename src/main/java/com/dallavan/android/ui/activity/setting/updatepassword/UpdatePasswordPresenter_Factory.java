/*
 * Supplies UpdatePasswordPresenter instances to the injection graph for any view type V. create
 * only stores the three dependencies. The Context and ApiGateway providers are called at each get,
 * not at construction, so each presenter receives whatever the providers return at that moment.
 */
package com.dallavan.android.ui.activity.setting.updatepassword;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter from the Context and ApiGateway providers, then runs members
 * injection on it.
 */
public final class UpdatePasswordPresenter_Factory<V extends UpdatePasswordContract.View>
    implements Factory<UpdatePasswordPresenter<V>> {
  private final MembersInjector<UpdatePasswordPresenter<V>> membersInjector;
  private final Provider<Context> contextProvider;
  /**
   * Despite its name, this supplies the ApiGateway that becomes the presenter's second constructor
   * argument.
   */
  private final Provider<ApiGateway> dataManagerProvider;

  public UpdatePasswordPresenter_Factory(
      MembersInjector<UpdatePasswordPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<ApiGateway> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UpdatePasswordPresenter<V> get() {
    // Members injection runs on the fully constructed presenter, and the call returns that same
    // instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UpdatePasswordPresenter<V>(contextProvider.get(), dataManagerProvider.get()));
  }

  public static <V extends UpdatePasswordContract.View> Factory<UpdatePasswordPresenter<V>> create(
      MembersInjector<UpdatePasswordPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<ApiGateway> dataManagerProvider) {
    return new UpdatePasswordPresenter_Factory<V>(
        membersInjector, contextProvider, dataManagerProvider);
  }
}
