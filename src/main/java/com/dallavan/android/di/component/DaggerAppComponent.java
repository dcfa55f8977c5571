/*
 * Implements AppComponent in Dagger's generated form: a Builder that requires an AppModule, then
 * initialize() wiring one Provider per binding. Providers wrapped in DoubleCheck create their
 * object on the first get() and reuse it, so StepDbOpenHelper, StepDataSource, UserPreferences,
 * UserStorage, ContextHolder, ApiClient and ApiGateway each exist once per component. The accessor
 * methods call get() on the matching provider.
 */
package com.dallavan.android.di.component;

import android.app.Application;
import android.content.Context;

import com.dallavan.android.App;
import com.dallavan.android.repository.ApiClient;
import com.dallavan.android.repository.ApiClientFactory;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.ContextHolder;
import com.dallavan.android.api.ContextHolderFactory;
import com.dallavan.android.step.StepDataSource;
import com.dallavan.android.step.StepDbOpenHelper;
import com.dallavan.android.step.StepDbOpenHelperFactory;
import com.dallavan.android.step.StepRepository;
import com.dallavan.android.step.StepRepositoryFactory;
import com.dallavan.android.user.storage.UserPreferences;
import com.dallavan.android.user.storage.UserPreferencesFactory;
import com.dallavan.android.user.storage.UserStorage;
import com.dallavan.android.di.factory.AppModule;
import com.dallavan.android.di.factory.AppStringFactory;
import com.dallavan.android.di.factory.ApplicationFactory;
import com.dallavan.android.di.factory.CommonProviderFactory;
import com.dallavan.android.di.factory.AppContextFactory;
import com.dallavan.android.di.factory.DomainServiceFactory;
import com.dallavan.android.di.factory.NestedServiceFactory;
import com.dallavan.android.di.factory.StringFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> contextProvider;

  private Provider<Application> applicationProvider;

  private Provider<String> databaseInfoProvider;

  private Provider<StepDbOpenHelper> apiServiceProvider;

  private Provider<StepRepository> apiClientProvider;

  private Provider<StepDataSource> apiConfigProvider;

  private Provider<String> preferenceInfoProvider;

  private Provider<UserPreferences> preferenceHelperProvider;

  private Provider<UserStorage> preferenceManagerProvider;

  private Provider<ContextHolder> fileStoreProvider;

  private Provider<ApiClient> repositoryProvider;

  private Provider<ApiGateway> coreComponentProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider fields passed to it, so a provider must be
   * assigned before any line that passes it on; if it were moved later, a null would be handed in.
   */
  private void initialize(final Builder builder) {
    this.contextProvider = AppContextFactory.create(builder.appModule);
    this.applicationProvider = ApplicationFactory.create(builder.appModule);
    this.databaseInfoProvider = AppStringFactory.create(builder.appModule);
    // DoubleCheck caches the first value under a lock, so concurrent get() calls still share one
    // StepDbOpenHelper; MembersInjectors.noOp() injects no members after construction.
    this.apiServiceProvider =
        DoubleCheck.provider(
            StepDbOpenHelperFactory.create(
                MembersInjectors.noOp(), contextProvider, databaseInfoProvider));
    // Not cached, so each get() builds a new StepRepository; it is read only by apiConfigProvider
    // on the next line.
    this.apiClientProvider = StepRepositoryFactory.create(apiServiceProvider);
    this.apiConfigProvider =
        DoubleCheck.provider(NestedServiceFactory.create(builder.appModule, apiClientProvider));
    this.preferenceInfoProvider = StringFactory.create(builder.appModule);
    this.preferenceHelperProvider =
        DoubleCheck.provider(UserPreferencesFactory.create(contextProvider, preferenceInfoProvider));
    this.preferenceManagerProvider =
        DoubleCheck.provider(
            CommonProviderFactory.create(builder.appModule, preferenceHelperProvider));
    this.fileStoreProvider = DoubleCheck.provider(ContextHolderFactory.create(contextProvider));
    this.repositoryProvider =
        DoubleCheck.provider(
            ApiClientFactory.create(
                contextProvider, apiConfigProvider, preferenceManagerProvider, fileStoreProvider));
    // Cached, so getCoreComponent() returns the same ApiGateway for the life of this component.
    this.coreComponentProvider =
        DoubleCheck.provider(DomainServiceFactory.create(builder.appModule, repositoryProvider));
  }

  @Override
  public Context getApplicationContext() {
    // Not cached in this class, so whether the same Context comes back each time depends on
    // AppModule.
    return contextProvider.get();
  }

  @Override
  public Application getApplication() {
    return applicationProvider.get();
  }

  @Override
  public void inject(App service) {
    // No members of App are injected; the call leaves the instance unchanged.
    MembersInjectors.noOp().injectMembers(service);
  }

  @Override
  public ApiGateway getCoreComponent() {
    return coreComponentProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // A missing appModule() call fails here with IllegalStateException; passing null to
      // appModule() has already failed with a NullPointerException from checkNotNull.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    private Builder() {}
  }
}
