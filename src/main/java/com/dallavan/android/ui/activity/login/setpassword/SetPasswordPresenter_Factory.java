/*
 * Builds SetPasswordPresenterImpl instances for injection. get takes a Context and an ApiGateway
 * from the two providers and calls the constructor. It then runs the new presenter through
 * membersInjector before returning it, so each get call builds a fresh presenter. The static
 * create only wraps the constructor.
 */
package com.dallavan.android.ui.activity.login.setpassword;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SetPasswordPresenter_Factory<V extends SetPasswordContract.SetPasswordView> implements Factory<SetPasswordPresenterImpl<V>> {
  private final MembersInjector<SetPasswordPresenterImpl<V>> membersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the ApiGateway that becomes the presenter's second constructor argument.
   */
  private final Provider<ApiGateway> presenterProvider;

  public SetPasswordPresenter_Factory(MembersInjector<SetPasswordPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider, Provider<ApiGateway> presenterProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SetPasswordPresenterImpl<V> get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SetPasswordPresenterImpl<V>(contextProvider.get(), presenterProvider.get()));
  }

  public static <V extends SetPasswordContract.SetPasswordView> Factory<SetPasswordPresenterImpl<V>> create(
          MembersInjector<SetPasswordPresenterImpl<V>> membersInjector, Provider<Context> contextProvider,
      Provider<ApiGateway> presenterProvider) {
    return new SetPasswordPresenter_Factory<V>(membersInjector, contextProvider, presenterProvider);
  }
}
