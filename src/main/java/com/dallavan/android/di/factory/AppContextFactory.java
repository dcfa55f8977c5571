/*
 * Supplies the application Context to Dagger through AppModule.provideContext, which returns the
 * Application the module was built with.
 */
package com.dallavan.android.di.factory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContextFactory implements Factory<Context> {
    private final AppModule module;

    public AppContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(AppModule module) {
        return new AppContextFactory(module);
    }
}
