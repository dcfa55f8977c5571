package com.dallavan.android.di.factory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Context from AppModule.provideContext, which returns the stored Application itself.
 */
public final class ContextFactory2 implements Factory<Context> {
    private final AppModule module;

    public ContextFactory2(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        // A null here throws NullPointerException.
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(AppModule module) {
        return new ContextFactory2(module);
    }
}
