/*
 * Dagger factory that creates a TeacherPagePresenterImpl on each get(). It reads a Context and an
 * ApiGateway from their providers, constructs the presenter with them, then applies the members
 * injector. The static create method only wraps its three arguments in a new factory.
 */
package com.dallavan.android.health.activity.teacherpage;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeacherPagePresenterFactory<V extends TeacherPageContract.TeacherPageView> implements Factory<TeacherPagePresenterImpl<V>> {
    private final MembersInjector<TeacherPagePresenterImpl<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<com.dallavan.android.repository.ApiGateway> dataManagerProvider;

    public TeacherPagePresenterFactory(MembersInjector<TeacherPagePresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<com.dallavan.android.repository.ApiGateway> dataManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public TeacherPagePresenterImpl<V> get() {
        // The providers are read on every call, so each get() returns a distinct presenter object.
        TeacherPagePresenterImpl<V> instance = new TeacherPagePresenterImpl<V>(contextProvider.get(), dataManagerProvider.get());
        // Done after the constructor, so injected fields are filled before the presenter is
        // returned.
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }

    public static <V extends TeacherPageContract.TeacherPageView> Factory<TeacherPagePresenterImpl<V>> create(MembersInjector<TeacherPagePresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<com.dallavan.android.repository.ApiGateway> dataManagerProvider) {
        return new TeacherPagePresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider);
    }
}
