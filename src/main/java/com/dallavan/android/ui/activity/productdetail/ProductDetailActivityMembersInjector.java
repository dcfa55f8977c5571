/*
 * Sets ProductDetailActivity's presenter from a Provider of the ProductDetailContract presenter
 * interface, either through the MembersInjector from create or through the static injectPresenter
 * helper. Only the presenter field is touched here; the view fields and click handlers are bound
 * by ProductDetailActivity$$ViewBinder.
 */
package com.dallavan.android.ui.activity.productdetail;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ProductDetailActivityMembersInjector implements MembersInjector<ProductDetailActivity> {
    private final Provider<ProductDetailContract.ProductDetailPresenter<ProductDetailContract.ProductDetailView>> presenterProvider;

    public ProductDetailActivityMembersInjector(Provider<ProductDetailContract.ProductDetailPresenter<ProductDetailContract.ProductDetailView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ProductDetailActivity> create(Provider<ProductDetailContract.ProductDetailPresenter<ProductDetailContract.ProductDetailView>> presenterProvider) {
        return new ProductDetailActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ProductDetailActivity instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Each injection calls get() once, so whether the same presenter comes back depends on the
        // provider's scope.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(ProductDetailActivity instance, Provider<ProductDetailContract.ProductDetailPresenter<ProductDetailContract.ProductDetailView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
