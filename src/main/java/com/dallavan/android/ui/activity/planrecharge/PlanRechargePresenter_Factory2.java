package com.dallavan.android.ui.activity.planrecharge;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A Dagger factory that builds PlanRechargePresenter2 for any CouponContractView type. Members injection runs
 * after construction.
 */
public final class PlanRechargePresenter_Factory2<V extends CouponPlanRechargeContract.CouponContractView> implements  Factory<PlanRechargePresenter2<V>> {

   private final MembersInjector<PlanRechargePresenter2<V>> membersInjector;

   private final Provider<Context> contextProvider;

   private final Provider<ApiGateway> dataManagerProvider;

   public PlanRechargePresenter_Factory2(
           MembersInjector<PlanRechargePresenter2<V>> membersInjector,
           Provider<Context> contextProvider,
           Provider<ApiGateway> dataManagerProvider) {
      this.membersInjector = membersInjector;
      this.contextProvider = contextProvider;
      this.dataManagerProvider = dataManagerProvider;
   }

   @Override
   public PlanRechargePresenter2<V> get() {
      // Each call builds a new presenter from fresh provider values and then injects its members,
      // so no instance is shared between calls.
      return MembersInjectors.injectMembers(
              membersInjector, new PlanRechargePresenter2<V>(
                      contextProvider.get(), dataManagerProvider.get()));
   }

   /**
    * This static entry point builds the factory from the members injector and the two providers.
    */
   public static <V extends CouponPlanRechargeContract.CouponContractView> Factory<PlanRechargePresenter2<V>> create(
           MembersInjector<PlanRechargePresenter2<V>> membersInjector,
           Provider<Context> contextProvider,
           Provider<ApiGateway> dataManagerProvider) {
      return new PlanRechargePresenter_Factory2<V>(
              membersInjector, contextProvider, dataManagerProvider);
   }
}
