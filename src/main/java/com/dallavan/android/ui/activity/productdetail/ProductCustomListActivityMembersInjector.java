/*
 * Assigns a ProductCustomListContracts.Presenter to a ProductCustomListActivity's presenter field,
 * either through the MembersInjector from create or through the static injectPresenter. The field
 * is typed by the contract interface, so the activity gets whatever implementation the provider
 * yields, with one get() per injection.
 */
package com.dallavan.android.ui.activity.productdetail;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ProductCustomListActivityMembersInjector implements MembersInjector<ProductCustomListActivity> {
    private final Provider<ProductCustomListContracts.Presenter<ProductCustomListContracts.View>> presenterProvider;

    public ProductCustomListActivityMembersInjector(Provider<ProductCustomListContracts.Presenter<ProductCustomListContracts.View>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ProductCustomListActivity> create(Provider<ProductCustomListContracts.Presenter<ProductCustomListContracts.View>> presenterProvider) {
        return new ProductCustomListActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ProductCustomListActivity instance) {
        // Rejects a null activity with a NullPointerException before the provider is touched.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(ProductCustomListActivity instance, Provider<ProductCustomListContracts.Presenter<ProductCustomListContracts.View>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
