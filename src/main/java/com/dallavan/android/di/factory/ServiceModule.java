/*
 * Dagger module holding the Service passed to its constructor in a final field.
 */
package com.dallavan.android.di.factory;

import android.app.Service;
import dagger.Module;

@Module
public class ServiceModule {

    private final Service service;
    public ServiceModule(Service service){
        this.service=service;
    }
}
