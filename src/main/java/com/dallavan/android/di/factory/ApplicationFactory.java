/*
 * Hands Dagger the Application held by AppModule and fails fast if the module yields null.
 */
package com.dallavan.android.di.factory;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {
    private final AppModule module;

    public ApplicationFactory(AppModule module) {
        this.module = module;
    }

    public static Factory<Application> create(AppModule module) {
        return new ApplicationFactory(module);
    }

    @Override
    public Application get() {
        // get() keeps no state of its own, so repeated calls just repeat the module call. A null
        // result raises NullPointerException.
        return Preconditions.checkNotNull(module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
