/*
 * Dagger factory that builds a new ImproveIdcardPresenter on each get(). It takes a Context and an
 * ApiGateway from its providers, calls the package-private injected constructor, and then runs the
 * members injector on the instance before returning it.
 */
package com.dallavan.android.ui.activity.authentication;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ImproveIdcardPresenter_Factory<V extends ImproveIdcardContract.ImproveIdcardView>
        implements Factory<ImproveIdcardPresenter<V>> {
    private final MembersInjector<ImproveIdcardPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<ApiGateway> dataManagerProvider;

    public ImproveIdcardPresenter_Factory(
            MembersInjector<ImproveIdcardPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<ApiGateway> dataManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ImproveIdcardPresenter<V> get() {
        // The constructor runs first and the members injector second, so any field injection comes
        // after the constructor's work; two get() calls give two separate presenters.
        return MembersInjectors.injectMembers(
                membersInjector,
                new ImproveIdcardPresenter<V>(contextProvider.get(), dataManagerProvider.get()));
    }

    /**
     * Static entry point for the component; V is fixed by the caller and only narrows the
     * presenter's view type.
     */
    public static <V extends ImproveIdcardContract.ImproveIdcardView> Factory<ImproveIdcardPresenter<V>> create(
            MembersInjector<ImproveIdcardPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<ApiGateway> dataManagerProvider) {
        return new ImproveIdcardPresenter_Factory<V>(
                membersInjector, contextProvider, dataManagerProvider);
    }
}
