/*
 * Hands Dagger the Activity held by an ActivityModule: each get() calls provideActivity and throws
 * a NullPointerException with the fixed message if that returns null, since the binding is not
 * marked @Nullable.
 */
package com.dallavan.android.di.factory;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityFactory(module);
  }
}
