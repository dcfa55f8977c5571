/*
 * Dagger factory for the presenter in the paysuccess.redpackage package. It keeps the module and
 * provider handed to it and defers all work to get().
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.ui.activity.paysuccess.redpackage.GoBaiWangPayContract;
import com.dallavan.android.ui.activity.paysuccess.redpackage.RedPackagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds the red package presenter contract for a view by handing the concrete RedPackagePresenter
 * to ActivityModule.provideGoBaiWangPay. Nothing is cached here.
 */
public final class RedPackagePresenterFactory implements Factory<GoBaiWangPayContract.RedPackageContractPresenter<GoBaiWangPayContract.RedPackageContractView>> {
    private final ActivityModule module;
    /**
     * Yields the concrete RedPackagePresenter typed to RedPackageContractView. It is asked only
     * inside get(), never by the constructor or create.
     */
    private final Provider<RedPackagePresenter<GoBaiWangPayContract.RedPackageContractView>> provider;

    public RedPackagePresenterFactory(ActivityModule module, Provider<RedPackagePresenter<GoBaiWangPayContract.RedPackageContractView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Equivalent to calling the constructor directly. The arguments are stored as given, without
     * null checks.
     */
    public static Factory<GoBaiWangPayContract.RedPackageContractPresenter<GoBaiWangPayContract.RedPackageContractView>> create(ActivityModule module, Provider<RedPackagePresenter<GoBaiWangPayContract.RedPackageContractView>> provider) {
        return new RedPackagePresenterFactory(module, provider);
    }

    @Override
    public GoBaiWangPayContract.RedPackageContractPresenter<GoBaiWangPayContract.RedPackageContractView> get() {
        // The provider runs first, then provideGoBaiWangPay. A null from the module throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideGoBaiWangPay(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
