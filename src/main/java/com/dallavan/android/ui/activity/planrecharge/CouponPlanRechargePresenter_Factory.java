/*
 * Builds CouponPlanRechargePresenter instances for Dagger. Each get() call takes a fresh Context
 * and ApiGateway from the providers, constructs a new presenter and then runs members injection on
 * it, so every call returns a separate instance. create() is the static way to wrap the injector
 * and the two providers.
 */
package com.dallavan.android.ui.activity.planrecharge;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A Dagger factory that builds CouponPlanRechargePresenter for any CouponContractView type. Members injection runs
 * after construction.
 */
public final class CouponPlanRechargePresenter_Factory<V extends CouponPlanRechargeContract.CouponContractView> implements  Factory<CouponPlanRechargePresenter<V>> {

   private final MembersInjector<CouponPlanRechargePresenter<V>> membersInjector;

   private final Provider<Context> contextProvider;

   /**
    * Supplies the ApiGateway passed as the presenter's second constructor argument.
    */
   private final Provider<ApiGateway> dataManagerProvider;

   public CouponPlanRechargePresenter_Factory(
           MembersInjector<CouponPlanRechargePresenter<V>> membersInjector,
           Provider<Context> contextProvider,
           Provider<ApiGateway> dataManagerProvider) {
      this.membersInjector = membersInjector;
      this.contextProvider = contextProvider;
      this.dataManagerProvider = dataManagerProvider;
   }

   @Override
   public CouponPlanRechargePresenter<V> get() {
      // injectMembers receives the fully constructed presenter, so constructor arguments are in
      // place before any injected members are set.
      return MembersInjectors.injectMembers(
              membersInjector, new CouponPlanRechargePresenter<V>(
                      contextProvider.get(), dataManagerProvider.get()));
   }

   public static <V extends CouponPlanRechargeContract.CouponContractView> Factory<CouponPlanRechargePresenter<V>> create(
           MembersInjector<CouponPlanRechargePresenter<V>> membersInjector,
           Provider<Context> contextProvider,
           Provider<ApiGateway> dataManagerProvider) {
      return new CouponPlanRechargePresenter_Factory<V>(
              membersInjector, contextProvider, dataManagerProvider);
   }
}
