/*
 * Sets MyAttentionActivity's presenter field from a Dagger Provider. injectMembers rejects a null
 * activity with a NullPointerException before assigning, while the static injectPresenter makes
 * the same assignment without that check.
 */
package com.dallavan.android.health.activity.attention;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAttentionActivity_MembersInjector implements MembersInjector<MyAttentionActivity> {
  private final Provider<MyAttentionContract.MyAttentionPresenter<MyAttentionContract.MyAttentionView>> presenterProvider;

  public MyAttentionActivity_MembersInjector(Provider<MyAttentionContract.MyAttentionPresenter<MyAttentionContract.MyAttentionView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyAttentionActivity> create(Provider<MyAttentionContract.MyAttentionPresenter<MyAttentionContract.MyAttentionView>> presenterProvider) {
    return new MyAttentionActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyAttentionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection; whether that yields a new presenter or a shared
    // one depends on its binding.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(MyAttentionActivity instance, Provider<MyAttentionContract.MyAttentionPresenter<MyAttentionContract.MyAttentionView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
