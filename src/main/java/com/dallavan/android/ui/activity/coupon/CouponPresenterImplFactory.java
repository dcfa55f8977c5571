/*
 * Dagger factory for CouponPresenterImpl. Each get call builds a new presenter from the values the
 * context and gateway providers return. It then runs the members injector over that presenter and
 * returns the result. The static create method wraps the three dependencies in a factory without
 * building anything yet.
 */
package com.dallavan.android.ui.activity.coupon;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CouponPresenterImplFactory<V extends CouponContract.CouponView> implements Factory<CouponPresenterImpl<V>> {
    /**
     * Runs after construction to fill any injected fields the constructor does not set.
     */
    private final MembersInjector<CouponPresenterImpl<V>> presenterMembersInjector;
  
    private final Provider<Context> contextProvider;

  private final Provider<ApiGateway> dataManagerProvider;

  public CouponPresenterImplFactory(MembersInjector<CouponPresenterImpl<V>> presenterMembersInjector, Provider<Context> contextProvider, Provider<ApiGateway> dataManagerProvider) {
    this.presenterMembersInjector = presenterMembersInjector;  
    this.contextProvider = contextProvider;  
    this.dataManagerProvider = dataManagerProvider;
  }
  
    @Override
    public CouponPresenterImpl<V> get() {
    // Construction comes first and members injection second, so injected fields are set only once
    // the constructor has finished.
    return MembersInjectors.injectMembers(presenterMembersInjector, new CouponPresenterImpl<V>(
        contextProvider.get(), dataManagerProvider.get()));
  }
  
    /**
     * The static entry point the component calls with its providers, and it defers all
     * construction until get is called.
     */
    public static <V extends CouponContract.CouponView> Factory<CouponPresenterImpl<V>> create(MembersInjector<CouponPresenterImpl<V>> presenterMembersInjector, Provider<Context> contextProvider, Provider<ApiGateway> dataManagerProvider) {
    return new CouponPresenterImplFactory<V>(presenterMembersInjector, contextProvider, dataManagerProvider);
  }
  }
