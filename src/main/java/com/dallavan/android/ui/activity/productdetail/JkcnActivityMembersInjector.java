/*
 * Fills the presenter field of a JkcnActivity from a Provider, either through the MembersInjector
 * returned by create or through the static injectPresenter helper. Each injection pulls a value
 * from the provider with get(), so whether activities share one presenter depends on how that
 * provider is scoped.
 */
package com.dallavan.android.ui.activity.productdetail;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class JkcnActivityMembersInjector implements MembersInjector<JkcnActivity> {
    private final Provider<JkcnPresenter<ProductDetailContracts.View>> presenterProvider;

    public JkcnActivityMembersInjector(Provider<JkcnPresenter<ProductDetailContracts.View>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<JkcnActivity> create(Provider<JkcnPresenter<ProductDetailContracts.View>> presenterProvider) {
        return new JkcnActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(JkcnActivity instance) {
        // A null activity fails here with a NullPointerException, before the provider is asked for
        // anything.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(JkcnActivity instance, Provider<JkcnPresenter<ProductDetailContracts.View>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
