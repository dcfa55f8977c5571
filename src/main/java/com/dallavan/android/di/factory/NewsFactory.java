/*
 * Dagger factory for the news presenter. The static create and the constructor only store the
 * ActivityModule and implementation provider, and get() does the resolution each time it is
 * called.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.health.fragment.news.NewsContract;
import com.dallavan.android.health.fragment.news.NewsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies Presenter&lt;NewsView&gt;, which provideNews returns when given a provided
 * NewsPresenter&lt;NewsView&gt;.
 */
public final class NewsFactory implements Factory<NewsContract.Presenter<NewsContract.NewsView>> {
  private final ActivityModule module;

  private final Provider<NewsPresenter<NewsContract.NewsView>> providerProvider;

  public NewsFactory(ActivityModule module, Provider<NewsPresenter<NewsContract.NewsView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public NewsContract.Presenter<NewsContract.NewsView> get() {
    // The provider is read first and the module method second. A null from the module throws
    // NullPointerException with the message below rather than being returned.
    return Preconditions.checkNotNull(
        module.provideNews(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsContract.Presenter<NewsContract.NewsView>> create(
      ActivityModule module, Provider<NewsPresenter<NewsContract.NewsView>> providerProvider) {
    return new NewsFactory(module, providerProvider);
  }
}
