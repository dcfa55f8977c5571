/*
 * Supplies a ViewPager with fragments from a caller-owned list: the page count is the list size
 * and each position returns the fragment at that index.
 */
package com.dallavan.android.health.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dallavan.android.ui.base.BaseFragment;

import java.util.List;

public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {
	private List<BaseFragment> fragments;

	public ViewPagerFragmentAdapter(FragmentManager fm, Context context, List<BaseFragment> fragments) {
		super(fm);
		// The list is kept by reference, so the caller's changes to it show up in later getCount
		// and getItem calls.
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

}
