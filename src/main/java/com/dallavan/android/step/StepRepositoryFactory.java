/*
 * Builds a new StepRepository on each get() from the helper provider, so each repository opens its
 * own DAO session over the helper it receives.
 */
package com.dallavan.android.step;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StepRepositoryFactory implements Factory<StepRepository> {
    private final Provider<StepDbOpenHelper> provider;

    public StepRepositoryFactory(Provider<StepDbOpenHelper> provider) {
        this.provider = provider;
    }

    public static Factory<StepRepository> create(Provider<StepDbOpenHelper> provider) {
        return new StepRepositoryFactory(provider);
    }

    @Override
    public StepRepository get() {
        return new StepRepository(this.provider.get());
    }
}
