/*
 * Produces ProductCustomListPresenter instances for the injection graph. Each get() takes a
 * Context and an ApiGateway from their providers and calls the package-private constructor, which
 * is reachable because the factory sits in the same package. It then runs the members injector on
 * the new presenter before returning it. The type parameter V is passed through unchanged.
 */
package com.dallavan.android.ui.activity.productdetail;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProductCustomListPresenterFactory<V extends ProductCustomListContracts.View> implements Factory<ProductCustomListPresenter<V>> {
    private final MembersInjector<ProductCustomListPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<ApiGateway> dataManagerProvider;

    public ProductCustomListPresenterFactory(MembersInjector<ProductCustomListPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<ApiGateway> dataManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ProductCustomListPresenter<V> get() {
        // A fresh presenter is made on every call; any reuse is up to whatever scoping wraps this
        // factory.
        return MembersInjectors.injectMembers(membersInjector, new ProductCustomListPresenter<V>(contextProvider.get(), dataManagerProvider.get()));
    }

    public static <V extends ProductCustomListContracts.View> Factory<ProductCustomListPresenter<V>> create(MembersInjector<ProductCustomListPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<ApiGateway> dataManagerProvider) {
        return new ProductCustomListPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider);
    }
}
