/*
 * Dagger module that exposes one Application object under two types and binds app-wide interfaces
 * to concrete classes it receives as parameters. It also supplies two qualified String names. The
 * factories in this package call its methods from their get().
 */
package com.dallavan.android.di.factory;

import android.app.Application;
import android.content.Context;

import com.dallavan.android.repository.ApiClient;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.ContextAware;
import com.dallavan.android.api.ContextHolder;
import com.dallavan.android.step.StepDataSource;
import com.dallavan.android.step.StepRepository;
import com.dallavan.android.user.storage.UserPreferences;
import com.dallavan.android.user.storage.UserStorage;
import com.dallavan.android.di.ApplicationContext;
import com.dallavan.android.di.DatabaseInfo;
import com.dallavan.android.di.PreferenceInfo;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    /**
     * Kept for the module's lifetime. Both provideApplication and provideContext return this same
     * reference.
     */
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    Application provideApplication() {
        return application;
    }

    @Provides
    @ApplicationContext
    Context provideContext() {
        return application;
    }

    @Provides
    @Singleton
    ContextAware provideDataManager(ContextHolder contextHolder) {
        return contextHolder;
    }

    @Provides
    @Singleton
    ApiGateway provideDataSource(ApiClient apiClient) {
        return apiClient;
    }

    /**
     * The qualifiers here and on providePreferenceName let Dagger tell the two String bindings
     * apart. Without them it would reject duplicate String bindings.
     */
    @Provides
    @DatabaseInfo
    String provideDatabaseName() {
        return "dallavanV3.db";
    }

    @Provides
    @Singleton
    StepDataSource provideEventRepository(StepRepository eventRepository) {
        return eventRepository;
    }

    @Provides
    @Singleton
    UserStorage provideGroupRepository(UserPreferences groupRepository) {
        return groupRepository;
    }

    @Provides
    @PreferenceInfo
    String providePreferenceName() {
        return "ztbandroid_pref";
    }
}
