/*
 * Produces the group presenter contract for GroupView. get() pulls a GroupPresenter from the
 * injected provider, hands it to ActivityModule.provideGroup and returns the result typed as
 * GroupPresenterApi.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.health.fragment.group.GroupContract;
import com.dallavan.android.health.fragment.group.GroupPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupPresenterFactory implements Factory<GroupContract.GroupPresenterApi<GroupContract.GroupView>> {
    private final ActivityModule module;
    private final Provider<GroupPresenter<GroupContract.GroupView>> provider;

    public GroupPresenterFactory(ActivityModule module, Provider<GroupPresenter<GroupContract.GroupView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static Factory<GroupContract.GroupPresenterApi<GroupContract.GroupView>> create(ActivityModule module, Provider<GroupPresenter<GroupContract.GroupView>> provider) {
        return new GroupPresenterFactory(module, provider);
    }

    @Override
    public GroupContract.GroupPresenterApi<GroupContract.GroupView> get() {
        // Order matters: provider.get() runs before the module call, and each get() asks the
        // provider again. A null result from provideGroup throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.provideGroup(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
