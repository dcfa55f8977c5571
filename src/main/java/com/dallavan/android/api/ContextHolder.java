/*
 * Singleton wrapper around one mutable Context, set to the application context at injection;
 * setContext replaces it for every user of the shared instance.
 */
package com.dallavan.android.api;

import android.content.Context;

import com.dallavan.android.di.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 提供 context 属性
 */
@Singleton
public class ContextHolder implements ContextAware{

    private Context context;

    @Inject
    public ContextHolder(@ApplicationContext Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
