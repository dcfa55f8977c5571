/*
 * Fills the fragment's presenter field from a provider, either through injectMembers on an
 * existing instance or through the static injectPresenter.
 */
package com.dallavan.android.health.fragment.news;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
    private final Provider<NewsContract.Presenter<NewsContract.NewsView>> presenterProvider;

    public NewsFragment_MembersInjector(
            Provider<NewsContract.Presenter<NewsContract.NewsView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NewsFragment> create(
            Provider<NewsContract.Presenter<NewsContract.NewsView>> presenterProvider) {
        return new NewsFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NewsFragment instance) {
        // A null fragment is rejected before the provider is asked for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * Static form that takes its provider as an argument instead of using the stored one.
     */
    public static void injectPresenter(
            NewsFragment instance, Provider<NewsContract.Presenter<NewsContract.NewsView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
