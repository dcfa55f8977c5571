/*
 * Qualifier on the Context that AppComponent exposes, separating it from unqualified Contexts.
 */
package com.dallavan.android.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
