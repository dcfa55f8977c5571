/*
 * Builds the code screen's presenter on request. get() pulls a Context and an ApiGateway from
 * their providers and constructs a new presenter with them. It then runs the members injector over
 * that presenter before returning it, so each get() call yields a fresh, injected presenter.
 */
package com.dallavan.android.ui.activity.setting.valiatecode;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ValiateCodePresenter_Factory<V extends ValiateCodeContract.View> implements Factory<ValiateCodePresenter<V>> {

    private final MembersInjector<ValiateCodePresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<ApiGateway> dataManagerProvider;

    public ValiateCodePresenter_Factory(
            MembersInjector<ValiateCodePresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<ApiGateway> dataManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ValiateCodePresenter<V> get() {
        // MembersInjectors.injectMembers hands back the same presenter instance once the injector
        // has run on it.
        return MembersInjectors.injectMembers(
                membersInjector, new ValiateCodePresenter<V>(contextProvider.get(), dataManagerProvider.get()));
    }

    /**
     * Static entry point that only wraps the constructor while keeping the view type parameter V.
     */
    public static <V extends ValiateCodeContract.View> Factory<ValiateCodePresenter<V>> create(
            MembersInjector<ValiateCodePresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<ApiGateway> dataManagerProvider) {
        return new ValiateCodePresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider);
    }
}
