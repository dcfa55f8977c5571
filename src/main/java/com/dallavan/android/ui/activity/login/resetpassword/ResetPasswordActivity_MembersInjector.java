/*
 * Dagger members injector for ResetPasswordActivity. It fills the presenter field from its
 * provider. injectMembers rejects a null activity with a NullPointerException, while the static
 * injectPresenter makes the same assignment for callers that hold only a provider. Each call asks
 * the provider again.
 */
package com.dallavan.android.ui.activity.login.resetpassword;

import com.dallavan.android.ui.activity.login.resetpassword.ResetPasswordContract.ResetPasswordPresenterContract;
import com.dallavan.android.ui.activity.login.resetpassword.ResetPasswordContract.ResetPasswordView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordActivity_MembersInjector implements
        MembersInjector<ResetPasswordActivity> {
  private final Provider<ResetPasswordPresenterContract<ResetPasswordView>>
          presenterProvider;

  public ResetPasswordActivity_MembersInjector(
          Provider<ResetPasswordPresenterContract<ResetPasswordView>>
                  presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResetPasswordActivity> create(
          Provider<ResetPasswordPresenterContract<ResetPasswordView>>
                  presenterProvider) {
    return new ResetPasswordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ResetPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether activities share one presenter depends on the provider, not on this class.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
          ResetPasswordActivity instance,
          Provider<ResetPasswordPresenterContract<ResetPasswordView>>
                  presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
