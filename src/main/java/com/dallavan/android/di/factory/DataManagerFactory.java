/*
 * Resolves ContextAware in two steps: it first asks the provider for a ContextHolder, then passes
 * it to AppModule.provideDataManager, which returns it unchanged as the interface.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.api.ContextAware;
import com.dallavan.android.api.ContextHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataManagerFactory implements Factory<ContextAware> {
    private final AppModule module;
    private final Provider<ContextHolder> provider;

    public DataManagerFactory(AppModule module, Provider<ContextHolder> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public ContextAware get() {
        // The provider is queried on every get(), and whether that yields a fresh ContextHolder
        // depends on its own binding. A null from the module raises NullPointerException.
        return Preconditions.checkNotNull(module.provideDataManager(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ContextAware> create(AppModule module, Provider<ContextHolder> provider) {
        return new DataManagerFactory(module, provider);
    }
}
