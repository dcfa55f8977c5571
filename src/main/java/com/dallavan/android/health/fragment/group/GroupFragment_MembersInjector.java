/*
 * Supplies GroupFragment's injected presenter field from a provider. injectMembers rejects a null
 * fragment and then assigns the provider's value, while the static injectPresenter makes the same
 * assignment without the null check.
 */
package com.dallavan.android.health.fragment.group;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupFragment_MembersInjector implements MembersInjector<GroupFragment> {
  private final Provider<GroupContract.GroupPresenterApi<GroupContract.GroupView>> presenterProvider;

  public GroupFragment_MembersInjector(Provider<GroupContract.GroupPresenterApi<GroupContract.GroupView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GroupFragment> create(Provider<GroupContract.GroupPresenterApi<GroupContract.GroupView>> presenterProvider) {
    return new GroupFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GroupFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is read on every injection, so whether fragments share a presenter depends on
    // the provider's scoping.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(GroupFragment instance, Provider<GroupContract.GroupPresenterApi<GroupContract.GroupView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
