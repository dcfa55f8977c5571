/*
 * Dagger factory for CommendPresenter. Each get() creates a new presenter from the current Context
 * and ApiGateway provider values. It then runs the members injector over the presenter, so any
 * field injection happens after construction. create is the static entry point that wires the
 * injector and both providers together.
 */
package com.dallavan.android.health.activity.commend;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.health.activity.commend.CommendContract.CommendView;

import javax.inject.Provider;

public final class CommendPresenterFactory<V extends CommendView> implements Factory<CommendPresenter<V>> {
    private final MembersInjector<CommendPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    /**
     * Supplies the ApiGateway passed as the presenter's second constructor argument.
     */
    private final Provider<ApiGateway> dataManagerProvider;

    public CommendPresenterFactory(
            MembersInjector<CommendPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<ApiGateway> dataManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public CommendPresenter<V> get() {
        // No instance is kept, so caching or sharing presenters is left to whatever scope wraps
        // this factory.
        return MembersInjectors.injectMembers(
                membersInjector, new CommendPresenter<V>(contextProvider.get(), dataManagerProvider.get()));
    }

    public static <V extends CommendView> Factory<CommendPresenter<V>> create(
            MembersInjector<CommendPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<ApiGateway> dataManagerProvider) {
        return new CommendPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider);
    }
}
