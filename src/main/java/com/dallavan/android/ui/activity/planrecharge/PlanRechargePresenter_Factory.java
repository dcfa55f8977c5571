/*
 * Supplies PlanRechargePresenter instances through Dagger's Factory interface. Each get() call
 * creates a new presenter from the context and ApiGateway providers and runs the members injector
 * on it before returning it. create() is a static shortcut that builds the factory from the same
 * three arguments.
 */
package com.dallavan.android.ui.activity.planrecharge;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PlanRechargePresenter_Factory<V extends PayContract.PayContractView>
        implements Factory<PlanRechargePresenter<V>> {
  private final MembersInjector<PlanRechargePresenter<V>> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ApiGateway> dataManagerProvider;

  public PlanRechargePresenter_Factory(
      MembersInjector<PlanRechargePresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PlanRechargePresenter<V> get() {
    // injectMembers applies the injector to the new presenter and returns that same instance, so
    // its fields are injected before the caller gets it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PlanRechargePresenter<V>(contextProvider.get(), dataManagerProvider.get()));
  }

  public static <V extends PayContract.PayContractView> Factory<PlanRechargePresenter<V>> create(
      MembersInjector<PlanRechargePresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
    return new PlanRechargePresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider);
  }
}
