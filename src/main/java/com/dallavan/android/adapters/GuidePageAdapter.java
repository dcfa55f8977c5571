/*
 * Supplies a caller-given list of GuideFragment pages to a ViewPager through FragmentPagerAdapter;
 * the page order and count come straight from that list.
 */
package com.dallavan.android.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dallavan.android.activitys.fragments.guides.GuideFragment;

import java.util.ArrayList;
import java.util.List;

public class GuidePageAdapter extends FragmentPagerAdapter {

    private List<GuideFragment> fragments = new ArrayList<>();

    public GuidePageAdapter(FragmentManager fm, List<GuideFragment> fragments) {
        super(fm);
        // The caller's list is kept by reference and replaces the empty default; getItem and
        // getCount read it directly on every call.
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
