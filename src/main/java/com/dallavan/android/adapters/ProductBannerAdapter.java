/*
 * Serves a list of BannerFragment pages to a ViewPager through FragmentPagerAdapter, with position
 * mapping straight onto the list index.
 */
package com.dallavan.android.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dallavan.android.activitys.fragments.banner.BannerFragment;

import java.util.ArrayList;
import java.util.List;

public class ProductBannerAdapter extends FragmentPagerAdapter {

    private List<BannerFragment> fragments = new ArrayList<>();

    public ProductBannerAdapter(FragmentManager fm, List<BannerFragment> fragments) {
        super(fm);
        // Stores the caller's list itself, not a copy, so getCount reflects that list's size at
        // the time the pager asks.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
