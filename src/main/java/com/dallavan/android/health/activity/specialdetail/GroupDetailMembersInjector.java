/*
 * Dagger members injector that fills the presenter field of GroupDetailActivity from a provider.
 * The instance method injectMembers checks for null first, while the static injectPresenter writes
 * the field with no check.
 */
package com.dallavan.android.health.activity.specialdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupDetailMembersInjector implements MembersInjector<GroupDetailActivity> {
    /**
     * The provider is queried on every injection, so whether the activity gets a new or a shared
     * presenter is decided by the provider.
     */
    private final Provider<GroupDetailContract.GroupDetailPresenter<GroupDetailContract.GroupDetailView>> presenterProvider;

    public GroupDetailMembersInjector(Provider<GroupDetailContract.GroupDetailPresenter<GroupDetailContract.GroupDetailView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<GroupDetailActivity> create(Provider<GroupDetailContract.GroupDetailPresenter<GroupDetailContract.GroupDetailView>> presenterProvider) {
        return new GroupDetailMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(GroupDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Writes the package-visible field directly, which ties this class to the activity's
        // package.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(GroupDetailActivity instance, Provider<GroupDetailContract.GroupDetailPresenter<GroupDetailContract.GroupDetailView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
