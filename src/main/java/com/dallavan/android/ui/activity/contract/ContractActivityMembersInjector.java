/*
 * Dagger members injector that fills ContractActivity's presenter field from a provider.
 * injectMembers rejects a null instance with NullPointerException and then assigns provider.get().
 * injectPresenter does the same assignment without the null check. Each call asks the provider
 * again, so the provider's binding decides whether instances are shared.
 */
package com.dallavan.android.ui.activity.contract;

import com.dallavan.android.ui.base.BasePresenter;
import com.dallavan.android.ui.base.MvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContractActivityMembersInjector implements MembersInjector<ContractActivity> {
    private final Provider<BasePresenter<MvpView>> presenterProvider;
  
    public ContractActivityMembersInjector(Provider<BasePresenter<MvpView>> presenterProvider) {  
    
    this.presenterProvider = presenterProvider;
  }
  
    public static MembersInjector<ContractActivity> create(Provider<BasePresenter<MvpView>> presenterProvider) {
      return new ContractActivityMembersInjector(presenterProvider);
  }
  
    @Override
    public void injectMembers(ContractActivity instance) {
    // Failing fast on null keeps the field assignment below from throwing a less clear error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  instance.presenter = presenterProvider.get();
    
  }
  
    /**
     * Static form used for direct injection; it has no null check, so a null instance throws on
     * the assignment.
     */
    public static void injectPresenter(ContractActivity instance, Provider<BasePresenter<MvpView>> presenterProvider) {  instance.presenter = presenterProvider.get();
  
  }
  }
