/*
 * Dagger factory for the app-level UserStorage binding. get() takes UserPreferences from its
 * provider and returns the result of AppModule.provideGroupRepository, typed as UserStorage.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.user.storage.UserPreferences;
import com.dallavan.android.user.storage.UserStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonProviderFactory implements Factory<UserStorage> {
  private final AppModule module;

  private final Provider<UserPreferences> repositoryProvider;

  public CommonProviderFactory(
      AppModule module, 
      Provider<UserPreferences> repositoryProvider) {
    this.module = module;
    
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserStorage get() {
    // Both the provider and the module method run on each get(), and a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGroupRepository(repositoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserStorage> create(
      AppModule module, 
      Provider<UserPreferences> repositoryProvider) {
    return new CommonProviderFactory(module, repositoryProvider);
  }
}
