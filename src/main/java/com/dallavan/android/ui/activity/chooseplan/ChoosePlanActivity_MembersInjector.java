/*
 * Fills ChoosePlanActivity's presenter field from a provider. injectMembers rejects a null
 * activity with a NullPointerException and otherwise assigns presenterProvider.get() to the field.
 * The static injectPresenter makes the same assignment without the null check.
 */
package com.dallavan.android.ui.activity.chooseplan;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoosePlanActivity_MembersInjector implements MembersInjector<ChoosePlanActivity> {

    /**
     * Asked once per injection, so each injected activity holds whatever that particular call to
     * get() returned.
     */
    private final Provider<ChoosePlanContract.ChoosePlanPresenter<ChoosePlanContract.ChoosePlanView>> presenterProvider;

    public ChoosePlanActivity_MembersInjector(Provider<ChoosePlanContract.ChoosePlanPresenter<ChoosePlanContract.ChoosePlanView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ChoosePlanActivity> create(Provider<ChoosePlanContract.ChoosePlanPresenter<ChoosePlanContract.ChoosePlanView>> presenterProvider) {
        return new ChoosePlanActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ChoosePlanActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }

    public static void injectPresenter(ChoosePlanActivity instance, Provider<ChoosePlanContract.ChoosePlanPresenter<ChoosePlanContract.ChoosePlanView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
