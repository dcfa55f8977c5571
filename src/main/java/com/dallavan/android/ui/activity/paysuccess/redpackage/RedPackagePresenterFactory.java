/*
 * Dagger factory that produces a new RedPackagePresenter on every get(). It asks its providers for
 * a Context and an ApiGateway, calls the presenter's package-private constructor with them, then
 * runs the stored members injector on the result before returning it. Sharing the package is what
 * lets it reach that constructor. Nothing is cached, so each call yields a separate presenter, and
 * create is a static shortcut for the constructor.
 */
package com.dallavan.android.ui.activity.paysuccess.redpackage;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class
RedPackagePresenterFactory<V extends GoBaiWangPayContract.RedPackageContractView>
        implements Factory<RedPackagePresenter<V>> {
    private final MembersInjector<RedPackagePresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<ApiGateway> dataManagerProvider;

    public RedPackagePresenterFactory(
            MembersInjector<RedPackagePresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<ApiGateway> dataManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public RedPackagePresenter<V> get() {
        // The provider lookups happen first, while the constructor arguments are built; injection
        // follows on the finished object.
        return MembersInjectors.injectMembers(
                membersInjector,
                new RedPackagePresenter<V>(contextProvider.get(), dataManagerProvider.get()));
    }

    public static <V extends GoBaiWangPayContract.RedPackageContractView> Factory<RedPackagePresenter<V>> create(
            MembersInjector<RedPackagePresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<ApiGateway> dataManagerProvider) {
        return new RedPackagePresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider);
    }
}
