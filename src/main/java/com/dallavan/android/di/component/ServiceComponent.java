package com.dallavan.android.di.component;

import com.dallavan.android.di.PerService;
import com.dallavan.android.di.factory.ServiceModule;

import dagger.Component;

/**
 * This component inject dependencies to all Services across the application
 */
@PerService
@Component(dependencies = AppComponent.class, modules = ServiceModule.class)
public interface ServiceComponent {

}
