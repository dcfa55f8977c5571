package com.dallavan.android.di.factory;

import com.dallavan.android.ui.activity.paysuccess.redpackage.RedPackageContract2;
import com.dallavan.android.ui.activity.paysuccess.redpackage.RedPackagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds the red package presenter contract for a view by handing the concrete RedPackagePresenter
 * to ActivityModule.provideRedPackage2. Nothing is cached here.
 */
public final class RedPackagePresenterFactory implements Factory<RedPackageContract2.RedPackageContractPresenter<RedPackageContract2.RedPackageContractView>> {
    private final ActivityModule module;
    private final Provider<RedPackagePresenter<RedPackageContract2.RedPackageContractView>> provider;

    public RedPackagePresenterFactory(ActivityModule module, Provider<RedPackagePresenter<RedPackageContract2.RedPackageContractView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static Factory<RedPackageContract2.RedPackageContractPresenter<RedPackageContract2.RedPackageContractView>> create(ActivityModule module, Provider<RedPackagePresenter<RedPackageContract2.RedPackageContractView>> provider) {
        return new RedPackagePresenterFactory(module, provider);
    }

    @Override
    public RedPackageContract2.RedPackageContractPresenter<RedPackageContract2.RedPackageContractView> get() {
        // Each call asks the provider afresh before calling the module. A null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideRedPackage2(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
