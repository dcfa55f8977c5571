/*
 * Provides LoveContract.LovePresenter for LoveView. get() takes a LovePresenterImpl from the
 * provider and returns what ActivityModule.provideLove makes of it.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.ui.activity.love.LoveContract;
import com.dallavan.android.ui.activity.love.LovePresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LovePresenterFactory implements Factory<LoveContract.LovePresenter<LoveContract.LoveView>> {
    private final ActivityModule module;
    /**
     * Holds the source of the concrete presenter. Nothing is requested from it until get() runs.
     */
    private final Provider<LovePresenterImpl<LoveContract.LoveView>> provider;

    public LovePresenterFactory(ActivityModule module, Provider<LovePresenterImpl<LoveContract.LoveView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public LoveContract.LovePresenter<LoveContract.LoveView> get() {
        // Each call fetches from the provider again. A null from provideLove throws
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideLove(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LoveContract.LovePresenter<LoveContract.LoveView>> create(ActivityModule module, Provider<LovePresenterImpl<LoveContract.LoveView>> provider) {
        return new LovePresenterFactory(module, provider);
    }
}
