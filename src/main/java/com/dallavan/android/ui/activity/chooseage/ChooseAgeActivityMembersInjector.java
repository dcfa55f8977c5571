/*
 * Fills the @Inject presenter field of a ChooseAgeActivity from a presenter provider. Create wraps
 * the provider, and injectMembers rejects a null activity before setting the field; the static
 * injectPresenter does the same assignment with a caller-given provider and without the null
 * check.
 */
package com.dallavan.android.ui.activity.chooseage;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ChooseAgeActivityMembersInjector implements MembersInjector<ChooseAgeActivity> {

    private final Provider<ChooseAgeContract.ChooseAgePresenter<ChooseAgeContract.ChooseAgeView>> presenterProvider;

    public ChooseAgeActivityMembersInjector(
            Provider<ChooseAgeContract.ChooseAgePresenter<ChooseAgeContract.ChooseAgeView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ChooseAgeActivity> create(
            Provider<ChooseAgeContract.ChooseAgePresenter<ChooseAgeContract.ChooseAgeView>> presenterProvider) {
        return new ChooseAgeActivityMembersInjector(presenterProvider);
    }

    public static void injectPresenter(ChooseAgeActivity instance,
            Provider<ChooseAgeContract.ChooseAgePresenter<ChooseAgeContract.ChooseAgeView>> presenterProvider) {
        // Each call asks the provider for a presenter, so whether activities share one depends on
        // how the provider is scoped.
        instance.presenter = presenterProvider.get();
    }

    @Override
    public void injectMembers(ChooseAgeActivity instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.presenter = this.presenterProvider.get();
    }
}
