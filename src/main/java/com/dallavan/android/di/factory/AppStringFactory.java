/*
 * Supplies Dagger's String binding from AppModule.provideDatabaseName, throwing a
 * NullPointerException with the fixed message if that returns null; nothing is cached, so each
 * get() calls the module again.
 */
package com.dallavan.android.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppStringFactory implements Factory<String> {
  private final AppModule module;

  public AppStringFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(module.provideDatabaseName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(AppModule module) {
    return new AppStringFactory(module);
  }
}
