/*
 * Produces the StepDataSource binding: get() takes a StepRepository from its provider and passes
 * it to AppModule.provideEventRepository, throwing a NullPointerException if that returns null.
 * That module method, not one named after steps, is where the data source is built, and each get()
 * calls it again.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.step.StepDataSource;
import com.dallavan.android.step.StepRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NestedServiceFactory implements Factory<StepDataSource> {
  private final AppModule module;

  private final Provider<StepRepository> providerProvider;

  public NestedServiceFactory(AppModule module, Provider<StepRepository> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public StepDataSource get() {
    return Preconditions.checkNotNull(module.provideEventRepository(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StepDataSource> create(AppModule module, Provider<StepRepository> providerProvider) {
    return new NestedServiceFactory(module, providerProvider);
  }
}
