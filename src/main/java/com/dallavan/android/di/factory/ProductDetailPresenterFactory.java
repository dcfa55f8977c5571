/*
 * Part of the Dagger wiring for the product detail presenter. It stores only the module and the
 * provider and creates nothing at construction time.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.ui.activity.productdetail.ProductDetailContracts;
import com.dallavan.android.ui.activity.productdetail.JkcnPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds the product detail presenter contract, handing the concrete JkcnPresenter to
 * ActivityModule.provideProductDetail.
 */
public final class ProductDetailPresenterFactory implements Factory<ProductDetailContracts.Presenter<ProductDetailContracts.View>> {
    private final ActivityModule module;
    /**
     * Typed to the concrete JkcnPresenter for ProductDetailContracts.View, while get() returns the
     * wider Presenter contract.
     */
    private final Provider<JkcnPresenter<ProductDetailContracts.View>> provider;

    public ProductDetailPresenterFactory(ActivityModule module, Provider<JkcnPresenter<ProductDetailContracts.View>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static Factory<ProductDetailContracts.Presenter<ProductDetailContracts.View>> create(ActivityModule module, Provider<JkcnPresenter<ProductDetailContracts.View>> provider) {
        return new ProductDetailPresenterFactory(module, provider);
    }

    @Override
    public ProductDetailContracts.Presenter<ProductDetailContracts.View> get() {
        // The provider is queried on each call before provideProductDetail. A null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideProductDetail(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
