/*
 * Keeps a static copy of the fragment list last passed to setUpPager and installs it on a
 * ViewPager through a ViewPagerFragmentAdapter.
 */
package com.dallavan.android.util.pager;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.dallavan.android.health.adapter.ViewPagerFragmentAdapter;
import com.dallavan.android.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class PagerFragments {

    /**
     * Null until setUpPager first runs, so getFragments returns null before that.
     */
    private static List<BaseFragment> fragments;

    public static List<BaseFragment> getFragments() {
        return fragments;
    }

    public static void setUpPager(FragmentManager manager, Context context, ViewPager pager,
                                  List<BaseFragment> baseFragments) {
        // A new list is made on each call, so later changes to baseFragments do not reach the
        // adapter.
        fragments = new ArrayList<>();
        fragments.addAll(baseFragments);

        pager.setAdapter(new ViewPagerFragmentAdapter(manager, context, fragments));
        // ViewPager keeps up to four pages on each side of the current one alive.
        pager.setOffscreenPageLimit(4);
    }

}
