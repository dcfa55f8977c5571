/*
 * Sits between requests for the ProductDetail presenter contract and the module that binds it.
 * Construction only stores references, and each get does the full lookup.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.ui.activity.productdetail.ProductDetailContract;
import com.dallavan.android.ui.activity.productdetail.ProductDetailPresenterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ProductDetail presenter contract by passing a provided ProductDetailPresenterImpl to the module's
 * provideProductDetailContract.
 */
public final class ProductDetailContractFactory implements Factory<ProductDetailContract.ProductDetailPresenter<ProductDetailContract.ProductDetailView>> {
  /**
   * Final and assigned once. A null value goes unnoticed until get calls
   * provideProductDetailContract.
   */
  private final ActivityModule module;

  private final Provider<ProductDetailPresenterImpl<ProductDetailContract.ProductDetailView>> providerProvider;

  public ProductDetailContractFactory(ActivityModule module,
      Provider<ProductDetailPresenterImpl<ProductDetailContract.ProductDetailView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ProductDetailContract.ProductDetailPresenter<ProductDetailContract.ProductDetailView> get() {
    // Provider first, module second. A null returned by the module becomes NullPointerException
    // with the message below rather than a null presenter.
    return Preconditions.checkNotNull(
        module.provideProductDetailContract(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, returned as the Factory interface.
   */
  public static Factory<ProductDetailContract.ProductDetailPresenter<ProductDetailContract.ProductDetailView>> create(
      ActivityModule module,
      Provider<ProductDetailPresenterImpl<ProductDetailContract.ProductDetailView>> providerProvider) {
    return new ProductDetailContractFactory(module, providerProvider);
  }
}
