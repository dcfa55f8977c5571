/*
 * Builds a DoctorPresenterImpl for Dagger from a context provider and an ApiGateway provider. Each
 * get call creates a fresh presenter from the providers' current values, then runs the members
 * injector on it before returning it.
 */
package com.dallavan.android.health.fragment.doctor;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DoctorPresenterImplFactory<V extends DoctorContract.DoctorView> implements Factory<DoctorPresenterImpl<V>> {
  private final MembersInjector<DoctorPresenterImpl<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ApiGateway> dataProvider;

  public DoctorPresenterImplFactory(
  MembersInjector<DoctorPresenterImpl<V>> membersInjector, Provider<Context> contextProvider,
  Provider<ApiGateway> dataProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public DoctorPresenterImpl<V> get() {
    return MembersInjectors.injectMembers(
        membersInjector, new DoctorPresenterImpl<V>(contextProvider.get(), dataProvider.get()));
  }

  /**
   * Static helper that lets the caller's context infer V, so the generic factory can be created
   * without naming the type argument.
   */
  public static <V extends DoctorContract.DoctorView> Factory<DoctorPresenterImpl<V>> create(
      MembersInjector<DoctorPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataProvider) {
    return new DoctorPresenterImplFactory<V>(membersInjector, contextProvider, dataProvider);
  }
}
