/*
 * Supplies the ResetPassword presenter contract lazily. The ResetPasswordPresenter provider and
 * provideResetPassword run only when get is called, and neither result is kept.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.ui.activity.login.resetpassword.ResetPasswordContract;
import com.dallavan.android.ui.activity.login.resetpassword.ResetPasswordPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ResetPassword presenter contract by passing a provided ResetPasswordPresenter to the module's
 * provideResetPassword.
 */
public final class ResetPasswordPresenterFactory implements Factory<ResetPasswordContract.ResetPasswordPresenterContract<ResetPasswordContract.ResetPasswordView>> {
  /**
   * Supplies provideResetPassword, the step that turns the concrete presenter into the contract
   * type.
   */
  private final ActivityModule module;

  private final Provider<ResetPasswordPresenter<ResetPasswordContract.ResetPasswordView>> providerProvider;

  /**
   * Stores both arguments as they are, with no null check, so a bad argument only shows up on the
   * first get.
   */
  public ResetPasswordPresenterFactory(ActivityModule module,
      Provider<ResetPasswordPresenter<ResetPasswordContract.ResetPasswordView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ResetPasswordContract.ResetPasswordPresenterContract<ResetPasswordContract.ResetPasswordView> get() {
    // A null from provideResetPassword ends in NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideResetPassword(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Shortcut for the constructor.
   */
  public static Factory<ResetPasswordContract.ResetPasswordPresenterContract<ResetPasswordContract.ResetPasswordView>> create(
      ActivityModule module,
      Provider<ResetPasswordPresenter<ResetPasswordContract.ResetPasswordView>> providerProvider) {
    return new ResetPasswordPresenterFactory(module, providerProvider);
  }
}
