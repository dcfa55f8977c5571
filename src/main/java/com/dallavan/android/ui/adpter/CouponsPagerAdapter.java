/*
 * Supplies a ViewPager with one fragment and one title per page, both taken from lists that are
 * stored as passed in rather than copied.
 */
package com.dallavan.android.ui.adpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class CouponsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Parallel to titles: page i uses fragments.get(i) and titles.get(i), so titles needs at least
     * as many entries as fragments.
     */
    private List<Fragment>   fragments; // 每个Fragment对应一个Page
    private List<String>  titles;    // 每个标题对应一个Page

    public CouponsPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }
    @Override
    public int getCount() {
        // The page count follows fragments alone.
        return fragments.size(); // 页卡数
    }

    @Override
    public Fragment getItem(int position) { // 获得每一页
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) { // 获得标题
        return titles.get(position);
    }
}
