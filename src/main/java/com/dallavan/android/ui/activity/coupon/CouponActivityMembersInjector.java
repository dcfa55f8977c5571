/*
 * Dagger members injector that fills CouponActivity's presenter field from a provider.
 * injectMembers rejects a null instance with NullPointerException and then assigns provider.get().
 * The static injectPresenter does the same assignment without the check. Each call asks the
 * provider again, so the provider's binding decides whether instances are shared.
 */
package com.dallavan.android.ui.activity.coupon;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CouponActivityMembersInjector implements MembersInjector<CouponActivity> {
    private final Provider<CouponPresenterImpl<CouponContract.CouponView>> presenterProvider;
  
    public CouponActivityMembersInjector(Provider<CouponPresenterImpl<CouponContract.CouponView>> presenterProvider) {  
    
    this.presenterProvider = presenterProvider;
  }
  
    public static MembersInjector<CouponActivity> create(Provider<CouponPresenterImpl<CouponContract.CouponView>> presenterProvider) {
      return new CouponActivityMembersInjector(presenterProvider);
  }
  
    @Override
    public void injectMembers(CouponActivity instance) {
    // Failing fast on null keeps the field assignment below from throwing a less clear error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  instance.presenter = presenterProvider.get();
    
  }
  
    /**
     * Static form used for direct injection; it has no null check, so a null instance throws on
     * the assignment.
     */
    public static void injectPresenter(CouponActivity instance, Provider<CouponPresenterImpl<CouponContract.CouponView>> presenterProvider) {  instance.presenter = presenterProvider.get();
  
  }
  }
