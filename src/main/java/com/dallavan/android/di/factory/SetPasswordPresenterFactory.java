/*
 * Resolves the SetPassword presenter contract for injection. Every get asks the provider for a
 * SetPasswordPresenterImpl and then calls provideSetPassword, storing nothing between requests.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.ui.activity.login.setpassword.SetPasswordContract;
import com.dallavan.android.ui.activity.login.setpassword.SetPasswordPresenterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the SetPassword presenter contract by passing a provided SetPasswordPresenterImpl to the module's
 * provideSetPassword.
 */
public final class SetPasswordPresenterFactory implements Factory<SetPasswordContract.SetPasswordPresenter<SetPasswordContract.SetPasswordView>> {
  private final ActivityModule module;

  /**
   * Kept unevaluated until get, so creating the factory does not build a presenter.
   */
  private final Provider<SetPasswordPresenterImpl<SetPasswordContract.SetPasswordView>> providerProvider;

  public SetPasswordPresenterFactory(ActivityModule module,
      Provider<SetPasswordPresenterImpl<SetPasswordContract.SetPasswordView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  /**
   * The module call receives the object from this call's provider lookup. A null it returns throws
   * NullPointerException with the message given.
   */
  @Override
  public SetPasswordContract.SetPasswordPresenter<SetPasswordContract.SetPasswordView> get() {
    return Preconditions.checkNotNull(
        module.provideSetPassword(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Produces the same factory the constructor would.
   */
  public static Factory<SetPasswordContract.SetPasswordPresenter<SetPasswordContract.SetPasswordView>> create(
      ActivityModule module,
      Provider<SetPasswordPresenterImpl<SetPasswordContract.SetPasswordView>> providerProvider) {
    return new SetPasswordPresenterFactory(module, providerProvider);
  }
}
