/*
 * Dagger members injector that sets GoBaiWangPayActivity's presenter field by calling the stored
 * provider each time injection runs, so each injected activity gets whatever instance that
 * provider returns at that moment. injectMembers rejects a null activity with a
 * NullPointerException before touching it, while the static injectPresenter performs the same
 * assignment without that check. create is the static entry point that wraps a provider in a new
 * injector.
 */
package com.dallavan.android.ui.activity.paysuccess.redpackage;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets the presenter field of GoBaiWangPayActivity from a provider of GoBaiWangPayContract
 * presenters.
 */
public final class GoBaiWangPayActivityMembersInjector implements MembersInjector<GoBaiWangPayActivity> {
    /**
     * Kept for the injector's whole life; its get() runs once per injection, not at construction.
     */
    private final Provider<GoBaiWangPayContract.RedPackageContractPresenter<GoBaiWangPayContract.RedPackageContractView>> presenterProvider;

    public GoBaiWangPayActivityMembersInjector(
            Provider<GoBaiWangPayContract.RedPackageContractPresenter<GoBaiWangPayContract.RedPackageContractView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(GoBaiWangPayActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<GoBaiWangPayActivity> create(
            Provider<GoBaiWangPayContract.RedPackageContractPresenter<GoBaiWangPayContract.RedPackageContractView>>
                    presenterProvider) {
        return new GoBaiWangPayActivityMembersInjector(presenterProvider);
    }

    public static void injectPresenter(
            GoBaiWangPayActivity instance,
            Provider<GoBaiWangPayContract.RedPackageContractPresenter<GoBaiWangPayContract.RedPackageContractView>>
                    presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
