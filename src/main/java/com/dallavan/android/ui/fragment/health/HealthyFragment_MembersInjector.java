/*
 * Sets the presenter field of a HealthyFragment from the stored provider, asking the provider
 * again on each injection. The instance method rejects a null fragment with a NullPointerException
 * before assigning. The static injectPresenter performs the same assignment with a provider passed
 * in, and it skips that null check.
 */
package com.dallavan.android.ui.fragment.health;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthyFragment_MembersInjector implements MembersInjector<HealthyFragment> {
    private final Provider<HealthContract.HealthPresenter<HealthContract.HealthView>> presenterProvider;

    public HealthyFragment_MembersInjector(
            Provider<HealthContract.HealthPresenter<HealthContract.HealthView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HealthyFragment> create(
            Provider<HealthContract.HealthPresenter<HealthContract.HealthView>> presenterProvider) {
        return new HealthyFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HealthyFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Whether each fragment gets a new or a shared presenter depends on the provider passed to
        // the constructor.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(HealthyFragment instance,
                                       Provider<HealthContract.HealthPresenter<HealthContract.HealthView>> presenterProvider) {
        // With no null check here, a null fragment fails on the field assignment itself.
        instance.presenter = presenterProvider.get();
    }
}
