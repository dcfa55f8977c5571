/*
 * Supplies news presenters to Dagger. Each get call builds a new NewsPresenter from the current
 * Context and ApiGateway providers, then runs the members injector on it before returning it.
 */
package com.dallavan.android.health.fragment.news;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.dallavan.android.repository.ApiGateway;

public final class NewsPresenter_Factory<V extends NewsContract.NewsView> implements Factory<NewsPresenter<V>> {
    private final MembersInjector<NewsPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    /**
     * Supplies the ApiGateway that becomes the presenter's second constructor argument.
     */
    private final Provider<ApiGateway> dataManagerProvider;

    public NewsPresenter_Factory(
            MembersInjector<NewsPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<ApiGateway> dataManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public NewsPresenter<V> get() {
        // MembersInjectors.injectMembers returns the instance it was given, so the presenter comes
        // back after field injection.
        return MembersInjectors.injectMembers(
                membersInjector, new NewsPresenter<V>(contextProvider.get(), dataManagerProvider.get()));
    }

    /**
     * Static entry point that carries the view type parameter V through to the new factory.
     */
    public static <V extends NewsContract.NewsView> Factory<NewsPresenter<V>> create(
            MembersInjector<NewsPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<ApiGateway> dataManagerProvider) {
        return new NewsPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider);
    }
}
