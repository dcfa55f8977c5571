/*
 * Dagger factory producing a new TeacherPresenterImpl on each get(). The presenter is built from a
 * provided Context and ApiGateway and then passed through the members injector. The static create
 * method just constructs the factory.
 */
package com.dallavan.android.health.activity.teacher;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeacherPresenterFactory<V extends TeacherContract.TeacherView> implements Factory<TeacherPresenterImpl<V>> {
    private final MembersInjector<TeacherPresenterImpl<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<com.dallavan.android.repository.ApiGateway> dataManagerProvider;

    public TeacherPresenterFactory(MembersInjector<TeacherPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<com.dallavan.android.repository.ApiGateway> dataManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public TeacherPresenterImpl<V> get() {
        // Both providers are read here on every call, so presenters share only what the providers
        // themselves share.
        TeacherPresenterImpl<V> instance = new TeacherPresenterImpl<V>(contextProvider.get(), dataManagerProvider.get());
        // Member injection follows the constructor, so the returned object is fully set up.
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }

    public static <V extends TeacherContract.TeacherView> Factory<TeacherPresenterImpl<V>> create(MembersInjector<TeacherPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<com.dallavan.android.repository.ApiGateway> dataManagerProvider) {
        return new TeacherPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider);
    }
}
