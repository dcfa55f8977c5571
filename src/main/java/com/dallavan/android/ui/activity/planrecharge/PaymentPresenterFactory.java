/*
 * Supplies PaymentPresenter instances through Dagger's Factory interface. Each get() call builds a
 * new presenter from the current context and ApiGateway providers, then runs the members injector
 * on it before returning it. create() is a static shortcut to the constructor with the same three
 * arguments.
 */
package com.dallavan.android.ui.activity.planrecharge;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PaymentPresenterFactory<V extends PlanRechargeContract.PlanRechargeView>
        implements Factory<PaymentPresenter<V>> {
  private final MembersInjector<PaymentPresenter<V>> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ApiGateway> dataManagerProvider;

  public PaymentPresenterFactory(
      MembersInjector<PaymentPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PaymentPresenter<V> get() {
    // MembersInjectors.injectMembers applies the injector to the fresh instance and returns that
    // same instance, so field injection is done before the caller receives it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PaymentPresenter<V>(contextProvider.get(), dataManagerProvider.get()));
  }

  public static <V extends PlanRechargeContract.PlanRechargeView> Factory<PaymentPresenter<V>> create(
      MembersInjector<PaymentPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
    return new PaymentPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider);
  }
}
