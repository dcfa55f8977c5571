/*
 * Fills a BlockActivity's presenter field from a provider. injectMembers rejects a null activity
 * with a NullPointerException, while the static injectPresenter sets the field without that check.
 */
package com.dallavan.android.ui.activity.block;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlockActivityMembersInjector implements MembersInjector<BlockActivity> {
  private final Provider<BlockPresenterImpl<BlockContract.BlockView>> presenterProvider;

  public BlockActivityMembersInjector(
      Provider<BlockPresenterImpl<BlockContract.BlockView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BlockActivity> create(
      Provider<BlockPresenterImpl<BlockContract.BlockView>> presenterProvider) {
    return new BlockActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BlockActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again; whether that yields a new presenter depends on the
    // provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(BlockActivity instance,
      Provider<BlockPresenterImpl<BlockContract.BlockView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
