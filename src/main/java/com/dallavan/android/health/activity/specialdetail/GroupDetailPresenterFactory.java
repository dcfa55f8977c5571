/*
 * Dagger factory that builds a GroupDetailPresenterImpl on each get(). It pulls a Context and an
 * ApiGateway from their providers, passes them to the constructor, then runs the members injector
 * on the new object. The static create method only wraps its three arguments in a new factory.
 */
package com.dallavan.android.health.activity.specialdetail;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupDetailPresenterFactory<V extends GroupDetailContract.GroupDetailView> implements Factory<GroupDetailPresenterImpl<V>> {
    private final MembersInjector<GroupDetailPresenterImpl<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<com.dallavan.android.repository.ApiGateway> dataManagerProvider;

    public GroupDetailPresenterFactory(MembersInjector<GroupDetailPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<com.dallavan.android.repository.ApiGateway> dataManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public GroupDetailPresenterImpl<V> get() {
        // Both providers are read on every call, so two get() calls yield two presenter objects.
        GroupDetailPresenterImpl<V> instance = new GroupDetailPresenterImpl<V>(contextProvider.get(), dataManagerProvider.get());
        // Runs after construction, so any injected fields are set before the instance is handed
        // out.
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }

    public static <V extends GroupDetailContract.GroupDetailView> Factory<GroupDetailPresenterImpl<V>> create(MembersInjector<GroupDetailPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<com.dallavan.android.repository.ApiGateway> dataManagerProvider) {
        return new GroupDetailPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider);
    }
}
