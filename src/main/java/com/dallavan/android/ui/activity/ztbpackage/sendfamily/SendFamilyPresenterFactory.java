/*
 * Builds SendFamilyPresenter instances. Each get() takes a Context and an ApiGateway from their
 * providers, constructs a presenter, then runs membersInjector on it before returning it. create
 * is a static shortcut for the constructor that keeps the view type parameter V.
 */
package com.dallavan.android.ui.activity.ztbpackage.sendfamily;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SendFamilyPresenterFactory<V extends SendFamilyContract.SendFamilyView>
        implements Factory<SendFamilyPresenter<V>> {
  private final MembersInjector<SendFamilyPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ApiGateway> apiGatewayProvider;

  public SendFamilyPresenterFactory(
      MembersInjector<SendFamilyPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> apiGatewayProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.apiGatewayProvider = apiGatewayProvider;
  }

  @Override
  public SendFamilyPresenter<V> get() {
    // Field injection runs after construction, so the constructor sees only the two provided
    // values; every call returns a newly built presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SendFamilyPresenter<V>(contextProvider.get(), apiGatewayProvider.get()));
  }

  public static <V extends SendFamilyContract.SendFamilyView> Factory<SendFamilyPresenter<V>> create(
      MembersInjector<SendFamilyPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> apiGatewayProvider) {
    return new SendFamilyPresenterFactory<V>(
        membersInjector, contextProvider, apiGatewayProvider);
  }
}
