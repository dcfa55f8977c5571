package com.dallavan.android.di.component;

import android.app.Application;
import android.content.Context;

import com.dallavan.android.App;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.di.ApplicationContext;
import com.dallavan.android.di.factory.AppModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Application component inject dependencies across the entire application
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    /**
     * Expose the ApplicationContext needed by Activity and Service Component
     *
     * @return Application context
     */
    @ApplicationContext
    Context getApplicationContext();

    /**
     * Expose Application to be used by sub component
     */
    Application getApplication();


    void inject(App service);

    /**
     * Returns the same ApiGateway for the life of this component. Dependent components can reach
     * it only through this method.
     */
    ApiGateway getCoreComponent();


}
