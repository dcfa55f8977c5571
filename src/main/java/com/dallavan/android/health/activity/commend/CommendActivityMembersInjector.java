/*
 * Dagger members injector that fills CommendActivity's package-visible presenter field from a
 * provider; injectMembers rejects a null activity, while the static injectPresenter sets the same
 * field directly without that check.
 */
package com.dallavan.android.health.activity.commend;

import com.dallavan.android.health.activity.commend.CommendContract.CommendPresenterContract;
import com.dallavan.android.health.activity.commend.CommendContract.CommendView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommendActivityMembersInjector implements MembersInjector<CommendActivity> {
    private final Provider<CommendPresenterContract<CommendView>> presenterProvider;

    public CommendActivityMembersInjector(Provider<CommendPresenterContract<CommendView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CommendActivity> create(
            Provider<CommendPresenterContract<CommendView>> presenterProvider) {
        return new CommendActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CommendActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each injection asks the provider again; whether the presenter is shared depends on
            // the provider's scope.
            instance.presenter = presenterProvider.get();
        }
    }

    public static void injectPresenter(
            CommendActivity instance, Provider<CommendPresenterContract<CommendView>> presenterProvider) {
        // A null instance here fails with a NullPointerException from the field write instead of
        // the explicit message above.
        instance.presenter = presenterProvider.get();
    }
}
