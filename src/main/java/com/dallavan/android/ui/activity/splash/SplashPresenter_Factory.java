/*
 * Builds SplashPresenter instances for dependency injection. Each get() constructs a new presenter
 * from the current Context and ApiGateway providers, then runs the members injector on it before
 * returning it. create is the static entry point that wires the three dependencies together.
 */
package com.dallavan.android.ui.activity.splash;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.dallavan.android.repository.ApiGateway;

public final class SplashPresenter_Factory<V extends SplashContract.TeacherView> implements Factory<SplashPresenter<V>> {

    private final MembersInjector<SplashPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<ApiGateway> dataManagerProvider;

    public SplashPresenter_Factory(
            MembersInjector<SplashPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<ApiGateway> dataManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public SplashPresenter<V> get() {
        // Constructor arguments are supplied first. Member injection then runs on the finished
        // object, so any injected fields are set after the constructor and before the caller
        // receives the presenter.
        return MembersInjectors.injectMembers(
                membersInjector,
                new SplashPresenter<V>(contextProvider.get(), dataManagerProvider.get()));
    }

    public static <V extends SplashContract.TeacherView> Factory<SplashPresenter<V>> create(
            MembersInjector<SplashPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<ApiGateway> dataManagerProvider) {
        return new SplashPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider);
    }
}
