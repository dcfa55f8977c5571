/*
 * Dagger factory that builds a new UserPreferences on each get(), taking the context and
 * preferences file name from its providers at that moment.
 */
package com.dallavan.android.user.storage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPreferencesFactory implements Factory<UserPreferences> {
    private final Provider<Context> contextProvider;
    private final Provider<String> preferenceNameProvider;

    public UserPreferencesFactory(Provider<Context> contextProvider, Provider<String> preferenceNameProvider) {
        this.contextProvider = contextProvider;
        this.preferenceNameProvider = preferenceNameProvider;
    }

    @Override
    public UserPreferences get() {
        // Both providers are read on every call and nothing is cached here, so each call yields a
        // separate instance.
        return new UserPreferences(contextProvider.get(), preferenceNameProvider.get());
    }

    public static Factory<UserPreferences> create(
            Provider<Context> contextProvider, Provider<String> preferenceNameProvider) {
        return new UserPreferencesFactory(contextProvider, preferenceNameProvider);
    }
}
