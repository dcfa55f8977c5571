/*
 * Lets the injection graph obtain MinePresenter instances for any MineView subtype. Nothing is
 * cached in this class, so each get call asks both providers again and constructs a separate
 * presenter.
 */
package com.dallavan.android.ui.fragment.mine;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a MinePresenter from the context and ApiGateway providers. It then runs the members
 * injector so any injected fields are set before the presenter is returned.
 */
public final class MinePresenter_Factory<V extends MineContract.MineView>
    implements Factory<MinePresenter<V>> {
  /**
   * MembersInjectors.injectMembers returns the same instance it receives, which lets get return
   * its result directly.
   */
  private final MembersInjector<MinePresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the ApiGateway that becomes the presenter's second constructor argument.
   */
  private final Provider<ApiGateway> dataManagerProvider;

  public MinePresenter_Factory(
      MembersInjector<MinePresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MinePresenter<V> get() {
    // The providers are asked in argument order, context first and then ApiGateway. The members
    // injector runs only after the constructor has returned.
    return MembersInjectors.injectMembers(
        membersInjector, new MinePresenter<V>(contextProvider.get(), dataManagerProvider.get()));
  }

  /**
   * A generic static method lets callers fix V at the call site instead of naming the class's type
   * argument.
   */
  public static <V extends MineContract.MineView> Factory<MinePresenter<V>> create(
      MembersInjector<MinePresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
    return new MinePresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider);
  }
}
