/*
 * Builds the home presenter contract. get() obtains a HomePresenter for HomeView from the provider
 * and returns what ActivityModule.provideHome gives back, typed as HomePresenterContract.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.ui.fragment.home.HomeContract;
import com.dallavan.android.ui.fragment.home.HomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomeContract.HomePresenterContract<HomeContract.HomeView>> {
    private final ActivityModule module;
    private final Provider<HomePresenter<HomeContract.HomeView>> provider;

    public HomePresenterFactory(ActivityModule module, Provider<HomePresenter<HomeContract.HomeView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Static helper equal to calling the constructor. It does not check its arguments.
     */
    public static Factory<HomeContract.HomePresenterContract<HomeContract.HomeView>> create(ActivityModule module, Provider<HomePresenter<HomeContract.HomeView>> provider) {
        return new HomePresenterFactory(module, provider);
    }

    @Override
    public HomeContract.HomePresenterContract<HomeContract.HomeView> get() {
        // A null from provideHome throws NullPointerException with this message instead of
        // reaching the caller.
        return Preconditions.checkNotNull(module.provideHome(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
