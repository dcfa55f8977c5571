/*
 * Part of the Dagger wiring for the welfare fragment's presenter. It keeps only the module and
 * provider and builds nothing until get() is called.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.ui.fragment.welfare.WelfareContract;
import com.dallavan.android.ui.fragment.welfare.WelfarePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies WelfareContract.Presenter for View by passing the concrete WelfarePresenter to
 * ActivityModule.provideWelfare.
 */
public final class WelfarePresenterFactory implements Factory<WelfareContract.Presenter<WelfareContract.View>> {
    private final ActivityModule module;
    /**
     * Typed to the concrete WelfarePresenter, while get() returns it through the Presenter
     * interface.
     */
    private final Provider<WelfarePresenter<WelfareContract.View>> provider;

    public WelfarePresenterFactory(ActivityModule module, Provider<WelfarePresenter<WelfareContract.View>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static Factory<WelfareContract.Presenter<WelfareContract.View>> create(ActivityModule module, Provider<WelfarePresenter<WelfareContract.View>> provider) {
        return new WelfarePresenterFactory(module, provider);
    }

    @Override
    public WelfareContract.Presenter<WelfareContract.View> get() {
        // The provider runs first, then provideWelfare, on each call. A null from the module
        // throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideWelfare(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
