/*
 * Builds a ManyCardsRechargePresenter each time get is called. It takes a Context and an
 * ApiGateway from their providers for the constructor, then runs the members injector on the new
 * instance. create builds the factory from the same three dependencies.
 */
package com.dallavan.android.ui.activity.planrecharge.manycardpay;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.dallavan.android.repository.ApiGateway;

import javax.inject.Provider;

public final class ManyCardsRechargePresenter_Factory<V extends ManyCardsRechargeContract.View> implements Factory<ManyCardsRechargePresenter<V>> {
  private final MembersInjector<ManyCardsRechargePresenter<V>> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ApiGateway> componentProvider;

  public ManyCardsRechargePresenter_Factory(
      MembersInjector<ManyCardsRechargePresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> componentProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider; //Activity上下文
    this.componentProvider = componentProvider; //ApiGateway获取到执行网络执行的类
  }

  public static < V extends ManyCardsRechargeContract.View>
  Factory < ManyCardsRechargePresenter<V>> create(
      MembersInjector< ManyCardsRechargePresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> componentProvider) {
    return new ManyCardsRechargePresenter_Factory<>(membersInjector, contextProvider, componentProvider);
  }

  @Override
  public ManyCardsRechargePresenter<V> get() {
    // Each call constructs a new presenter; the factory keeps no instance of its own.
    return MembersInjectors.injectMembers(
        membersInjector, new ManyCardsRechargePresenter<V>(contextProvider.get(), componentProvider.get()));
  }
}
