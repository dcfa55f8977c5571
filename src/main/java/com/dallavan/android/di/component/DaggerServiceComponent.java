/*
 * Builds the ServiceComponent implementation, which has no methods to implement. build() demands a
 * non-null AppComponent first, and the constructor keeps nothing from the builder.
 */
package com.dallavan.android.di.component;

import com.dallavan.android.di.factory.ServiceModule;

import dagger.internal.Preconditions;

public final class DaggerServiceComponent implements ServiceComponent {
  private DaggerServiceComponent(Builder builder) {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    @Deprecated
    public Builder serviceModule(ServiceModule serviceModule) {
      Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ServiceComponent build() {
      // A missing appComponent() call throws IllegalStateException; passing null to appComponent()
      // fails sooner with a NullPointerException.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceComponent(this);
    }
  }
}
