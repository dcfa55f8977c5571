/*
 * Supplies ProductDetailPresenterImpl instances to the dependency graph. Each get() constructs a
 * presenter from the context and gateway providers, then runs the members injector over it before
 * returning it.
 */
package com.dallavan.android.ui.activity.productdetail;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProductDetailPresenterImpl_Factory<V extends ProductDetailContract.ProductDetailView> implements Factory<ProductDetailPresenterImpl<V>> {
  /**
   * Applied only after construction, so any field or method injection sees a fully constructed
   * presenter.
   */
  private final MembersInjector<ProductDetailPresenterImpl<V>> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ApiGateway> apiProvider;

  public ProductDetailPresenterImpl_Factory(MembersInjector<ProductDetailPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<ApiGateway> apiProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ProductDetailPresenterImpl<V> get() {
    // Both providers are queried again on every call and a new presenter is built each time.
    // Whether the context and gateway are shared depends on how those providers are scoped.
    return MembersInjectors.injectMembers(membersInjector, new ProductDetailPresenterImpl<V>(contextProvider.get(), apiProvider.get()));
  }

  /**
   * Static equivalent of the constructor, letting V be inferred at the call site.
   */
  public static <V extends ProductDetailContract.ProductDetailView> Factory<ProductDetailPresenterImpl<V>> create(MembersInjector<ProductDetailPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<ApiGateway> apiProvider) {
    return new ProductDetailPresenterImpl_Factory<V>(membersInjector, contextProvider, apiProvider);
  }
}
