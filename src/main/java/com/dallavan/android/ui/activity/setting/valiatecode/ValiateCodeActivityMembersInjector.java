/*
 * Fills the presenter field of the code-verification screen from a presenter provider. It does
 * this either through an instance that holds the provider or through a static helper that takes
 * the provider directly.
 */
package com.dallavan.android.ui.activity.setting.valiatecode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ValiateCodeActivityMembersInjector implements MembersInjector<ValiateCodeActivity> {

    private final Provider<ValiateCodePresenter<ValiateCodeContract.View>> presenterProvider;

    public ValiateCodeActivityMembersInjector(
            Provider<ValiateCodePresenter<ValiateCodeContract.View>> presenterProvider) {

        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ValiateCodeActivity> create(
            Provider<ValiateCodePresenter<ValiateCodeContract.View>> presenterProvider) {
        return new ValiateCodeActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ValiateCodeActivity instance) {
        // Only this path rejects a null instance; the static injectPresenter does not check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider again. Whether that yields a new presenter depends on how
        // the provider is scoped.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            ValiateCodeActivity instance,
            Provider<ValiateCodePresenter<ValiateCodeContract.View>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
