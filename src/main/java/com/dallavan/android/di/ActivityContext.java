/*
 * Qualifier that tells one binding apart from same-typed bindings, kept at runtime.
 */
package com.dallavan.android.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityContext {
}
