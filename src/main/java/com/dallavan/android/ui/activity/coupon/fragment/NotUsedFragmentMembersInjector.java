/*
 * Supplies a NotUsedFragment with its presenter. Each injectMembers call takes one
 * VoucherPresenterImpl from the held Provider and writes it into the fragment's mPresenter field,
 * and create builds the injector from that Provider.
 */
package com.dallavan.android.ui.activity.coupon.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotUsedFragmentMembersInjector
        implements MembersInjector<NotUsedFragment> {
    private final Provider<VoucherPresenterImpl<VoucherContract.VoucherView>> presenterProvider;

    public NotUsedFragmentMembersInjector(Provider<VoucherPresenterImpl<VoucherContract.VoucherView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NotUsedFragment> create(
      Provider<VoucherPresenterImpl<VoucherContract.VoucherView>> presenterProvider) {
        return new NotUsedFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NotUsedFragment instance) {
        // A null fragment fails fast with NullPointerException instead of being skipped. Otherwise
        // a fresh get() result replaces any presenter already set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = this.presenterProvider.get();
        }
    }

    /**
     * Does the same assignment as injectMembers but has no null check.
     */
    public static void injectPresenter(NotUsedFragment instance,
      Provider<VoucherPresenterImpl<VoucherContract.VoucherView>> presenterProvider) {
        instance.mPresenter = presenterProvider.get();
    }
}
