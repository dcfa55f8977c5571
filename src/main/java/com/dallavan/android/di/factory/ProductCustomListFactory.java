/*
 * Answers requests for the ProductCustomList presenter contract by chaining a provider and
 * ActivityModule. The two held references never change after construction.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.ui.activity.productdetail.ProductCustomListContracts;
import com.dallavan.android.ui.activity.productdetail.ProductCustomListPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ProductCustomList presenter contract by passing a provided ProductCustomListPresenter to the module's
 * provideProductCustomList.
 */
public final class ProductCustomListFactory implements Factory<ProductCustomListContracts.Presenter<ProductCustomListContracts.View>> {
  private final ActivityModule module;

  /**
   * Source of the concrete ProductCustomListPresenter handed to provideProductCustomList on each
   * get.
   */
  private final Provider<ProductCustomListPresenter<ProductCustomListContracts.View>> providerProvider;

  public ProductCustomListFactory(ActivityModule module,
      Provider<ProductCustomListPresenter<ProductCustomListContracts.View>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  /**
   * Each call repeats both steps, so any reuse of one presenter instance depends on the provider's
   * scoping. A null from the module throws NullPointerException.
   */
  @Override
  public ProductCustomListContracts.Presenter<ProductCustomListContracts.View> get() {
    return Preconditions.checkNotNull(
        module.provideProductCustomList(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory exactly as the constructor would.
   */
  public static Factory<ProductCustomListContracts.Presenter<ProductCustomListContracts.View>> create(
      ActivityModule module,
      Provider<ProductCustomListPresenter<ProductCustomListContracts.View>> providerProvider) {
    return new ProductCustomListFactory(module, providerProvider);
  }
}
