/*
 * Builds a new ContextHolder on every get() from the context provider's current value, with no
 * caching of its own; create is a static shorthand for the constructor.
 */
package com.dallavan.android.api;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextHolderFactory implements Factory<ContextHolder> {
    private final Provider<Context> contextProvider;

    public ContextHolderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static Factory<ContextHolder> create(Provider<Context> contextProvider) {
        return new ContextHolderFactory(contextProvider);
    }

    @Override
    public ContextHolder get() {
        return new ContextHolder(contextProvider.get());
    }
}
