/*
 * Builds SettingPresenter objects for Dagger. Each get() call constructs a new presenter from the
 * Context and ApiGateway that the two providers hand out at that moment. It then passes the
 * presenter through the members injector, so any field injection finishes before the caller sees
 * it. The static create method only wraps the constructor.
 */
package com.dallavan.android.ui.activity.setting;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingPresenterFactory<V extends SettingContract.View> implements Factory<SettingPresenter<V>> {
    private final MembersInjector<SettingPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<ApiGateway> dataProvider;

    public SettingPresenterFactory(
            MembersInjector<SettingPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<ApiGateway> dataProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public SettingPresenter<V> get() {
        // The constructor arguments are resolved first; injectMembers then fills the injected
        // fields of that new object and returns the same instance.
        return MembersInjectors.injectMembers(
                membersInjector, new SettingPresenter<V>(contextProvider.get(), dataProvider.get()));
    }

    public static <V extends SettingContract.View> Factory<SettingPresenter<V>> create(
            MembersInjector<SettingPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<ApiGateway> dataProvider) {
        return new SettingPresenterFactory<V>(membersInjector, contextProvider, dataProvider);
    }
}
