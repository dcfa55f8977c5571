/*
 * Builds a new presenter on each get call: it constructs one with a Context and an ApiGateway
 * taken from their providers, then runs membersInjector on it before returning it. create is a
 * static shorthand for the constructor, and the type parameter V only fixes which View type the
 * presenter is typed against.
 */
package com.dallavan.android.ui.activity.login.findpassword;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FindPasswordPresenter_Factory<V extends FindPasswordContract.View> implements Factory<FindPasswordPresenter<V>> {
    private final MembersInjector<FindPasswordPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<ApiGateway> dataManagerProvider;

    public FindPasswordPresenter_Factory(MembersInjector<FindPasswordPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<ApiGateway> dataManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static <V extends FindPasswordContract.View> Factory<FindPasswordPresenter<V>> create(MembersInjector<FindPasswordPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<ApiGateway> dataManagerProvider) {
        return new FindPasswordPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider);
    }

    @Override
    public FindPasswordPresenter<V> get() {
        // Members are injected after construction, so the constructor cannot rely on any injected
        // fields.
        return MembersInjectors.injectMembers(membersInjector, new FindPasswordPresenter<V>(contextProvider.get(), dataManagerProvider.get()));
    }
}
