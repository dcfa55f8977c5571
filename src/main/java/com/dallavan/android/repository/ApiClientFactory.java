/*
 * Builds ApiClient for Dagger by taking one value from each of four providers and passing them to
 * the constructor in order: context, step store, user store, config holder. It keeps no instance,
 * so each get() call returns a new ApiClient.
 */
package com.dallavan.android.repository;

import android.content.Context;

import com.dallavan.android.api.ContextHolder;
import com.dallavan.android.step.StepDataSource;
import com.dallavan.android.user.storage.UserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiClientFactory implements Factory<ApiClient> {
    private final Provider<Context> contextProvider;
    private final Provider<StepDataSource> entryStoreProvider;
    private final Provider<UserStorage> userStoreProvider;
    private final Provider<ContextHolder> configStoreProvider;

    public ApiClientFactory(Provider<Context> contextProvider,
                            Provider<StepDataSource> entryStoreProvider,
                            Provider<UserStorage> userStoreProvider,
                            Provider<ContextHolder> configStoreProvider) {
        this.contextProvider = contextProvider;
        this.entryStoreProvider = entryStoreProvider;
        this.userStoreProvider = userStoreProvider;
        this.configStoreProvider = configStoreProvider;
    }

    @Override
    public ApiClient get() {
        return new ApiClient(contextProvider.get(),
                entryStoreProvider.get(),
                userStoreProvider.get(),
                configStoreProvider.get()
        );
    }

    /**
     * Static entry point that only wraps the four providers; it builds no client until get() runs.
     */
    public static Factory<ApiClient> create(Provider<Context> contextProvider,
                                            Provider<StepDataSource> entryStoreProvider,
                                            Provider<UserStorage> userStoreProvider,
                                            Provider<ContextHolder> configStoreProvider) {
        return new ApiClientFactory(contextProvider, entryStoreProvider, userStoreProvider, configStoreProvider);
    }
}
