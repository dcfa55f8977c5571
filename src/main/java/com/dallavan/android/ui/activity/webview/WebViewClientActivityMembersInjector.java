/*
 * Dagger members injector for WebViewClientActivity. It sets the activity's presenter field from a
 * provider of WebPayPresenterImpl, either through injectMembers on an instance or through the
 * static injectPresenter helper.
 */
package com.dallavan.android.ui.activity.webview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewClientActivityMembersInjector
    implements MembersInjector<WebViewClientActivity> {

  private final Provider<WebPayPresenterImpl<WebPayContract.WebPayView>>
      presenterProvider;

  public WebViewClientActivityMembersInjector(
      Provider<WebPayPresenterImpl<WebPayContract.WebPayView>>
          presenterProvider) {

    this.presenterProvider = presenterProvider;

  }

  public static MembersInjector<WebViewClientActivity> create(
      Provider<WebPayPresenterImpl<WebPayContract.WebPayView>> presenterProvider) {

    return new WebViewClientActivityMembersInjector(presenterProvider);

  }

  public static void injectPresenter(
      WebViewClientActivity instance,
      Provider<WebPayPresenterImpl<WebPayContract.WebPayView>> presenterProvider) {

    // Unlike injectMembers, this static path does no null check on the instance, so a null
    // instance fails with NullPointerException on the field write.
    instance.presenter = presenterProvider.get();

  }

  @Override
  public void injectMembers(WebViewClientActivity instance) {
    if (instance == null) {
      throw new NullPointerException(
          "Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();

  }
}
