/*
 * Answers each request for the GroupDetail presenter contract by running the provider and then the
 * module. Nothing is cached between calls, so scoping rests with the provider and the module.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.health.activity.specialdetail.GroupDetailContract;
import com.dallavan.android.health.activity.specialdetail.GroupDetailPresenterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the GroupDetail presenter contract by passing a provided GroupDetailPresenterImpl to the module's
 * provideSpecialDetail.
 */
public final class GroupDetailFactory implements Factory<GroupDetailContract.GroupDetailPresenter<GroupDetailContract.GroupDetailView>> {
  private final ActivityModule module;

  /**
   * Supplies GroupDetailPresenterImpl instances. It is not called until get, so creating the
   * factory creates no presenter.
   */
  private final Provider<GroupDetailPresenterImpl<GroupDetailContract.GroupDetailView>> providerProvider;

  public GroupDetailFactory(ActivityModule module,
      Provider<GroupDetailPresenterImpl<GroupDetailContract.GroupDetailView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public GroupDetailContract.GroupDetailPresenter<GroupDetailContract.GroupDetailView> get() {
    // A null from provideSpecialDetail becomes NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        module.provideSpecialDetail(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Convenience creator matching the constructor.
   */
  public static Factory<GroupDetailContract.GroupDetailPresenter<GroupDetailContract.GroupDetailView>> create(
      ActivityModule module,
      Provider<GroupDetailPresenterImpl<GroupDetailContract.GroupDetailView>> providerProvider) {
    return new GroupDetailFactory(module, providerProvider);
  }
}
