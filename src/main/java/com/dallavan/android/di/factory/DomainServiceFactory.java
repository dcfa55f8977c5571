/*
 * Builds the ApiGateway binding by taking an ApiClient from the injected provider and passing it
 * to AppModule.provideDataSource, then rejecting a null result with a NullPointerException.
 * Nothing is cached here, so each get() asks the provider again and calls the module again.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.repository.ApiClient;
import com.dallavan.android.repository.ApiGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainServiceFactory implements Factory<ApiGateway> {
  private final AppModule module;

  private final Provider<ApiClient> providerProvider;

  public DomainServiceFactory(AppModule module, Provider<ApiClient> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ApiGateway get() {
    return Preconditions.checkNotNull(module.provideDataSource(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiGateway> create(AppModule module, Provider<ApiClient> providerProvider) {
    return new DomainServiceFactory(module, providerProvider);
  }
}
