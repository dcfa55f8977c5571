/*
 * Exposes the main health presenter under its HealthyMainMvpPresenter interface for
 * HealthyMainMvpView. It feeds a HealthyMainPresenter from the provider into
 * ActivityModule.provideHealthMain.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.health.activity.main.HealthyMainMvpPresenter;
import com.dallavan.android.health.activity.main.HealthyMainMvpView;
import com.dallavan.android.health.activity.main.HealthyMainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HealthyMainPresenterFactory implements Factory<HealthyMainMvpPresenter<HealthyMainMvpView>> {
    private final ActivityModule module;
    /**
     * Supplies the concrete presenter. It is asked only when get() runs, not at construction.
     */
    private final Provider<HealthyMainPresenter<HealthyMainMvpView>> provider;

    public HealthyMainPresenterFactory(ActivityModule module, Provider<HealthyMainPresenter<HealthyMainMvpView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static Factory<HealthyMainMvpPresenter<HealthyMainMvpView>> create(ActivityModule module, Provider<HealthyMainPresenter<HealthyMainMvpView>> provider) {
        return new HealthyMainPresenterFactory(module, provider);
    }

    @Override
    public HealthyMainMvpPresenter<HealthyMainMvpView> get() {
        // Each call repeats the provider lookup and the module call. A null from provideHealthMain
        // raises NullPointerException.
        return Preconditions.checkNotNull(module.provideHealthMain(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
