/*
 * Dagger factory for a String binding taken from AppModule.providePreferenceName, with no
 * dependencies of its own.
 */
package com.dallavan.android.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringFactory implements Factory<String> {
  private final AppModule module;

  public StringFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null name throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePreferenceName(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(AppModule module) {
    return new StringFactory(module);
  }
}
