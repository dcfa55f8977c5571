/*
 * Shows two file pages, DbhzFileFragment and CxywFileFragment, in a ViewPager under a two-tab
 * toolbar. The leftSelected flag records which tab is highlighted. toLeft and toRight act only
 * when the other side is selected: they recolor the labels, animate the underline and flip the
 * flag. Tab clicks, page swipes through onPageSelected, and the "type" intent extra all go through
 * these two methods, which keeps the toolbar in step with the pager.
 */
package com.dallavan.android.ui.activity.filedownload;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavan.android.R;
import com.dallavan.android.util.MoneyUtils;
import com.dallavan.android.ui.activity.filedownload.fragment.CxywFileFragment;
import com.dallavan.android.ui.activity.filedownload.fragment.DbhzFileFragment;
import com.dallavan.android.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ZtbFilesActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * The same list is handed to FilePagerAdapter, so page 0 is the left tab and page 1 is the
     * right tab.
     */
    List<Fragment> fragments;
    FilePagerAdapter pagerAdapter;
    /**
     * Starts true because page 0 is shown first.
     */
    private boolean leftSelected = true;
    /**
     * Read from the "type" extra, with 1 as the default. Any value above 1 opens the right page.
     */
    private int pageType = 1;

    @Override
    public void initViews() {
        pageType = getIntent().getIntExtra("type", 1);
        initToolbar();
        initPager();
    }

    private void initToolbar() {
        getImageView().setVisibility(View.GONE);
        //set Title
        getToolbarPlanRechargeLeftTv().setText("大病互助");
        getToolbarPlanRechargeRightTv().setText("出行意外");
        getToolbarPlanRechargeRl().setVisibility(View.VISIBLE);
        getToolbarPlanRechargeLeftTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moving to page 0 fires onPageSelected, which can already call toLeft. The guard
                // in toLeft then makes the next call do nothing, so the underline animates once.
                if (!leftSelected) {
                    mViewPager.setCurrentItem(0, true);
                }
                toLeft();
            }
        });

        getToolbarPlanRechargeRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (leftSelected) {
                    mViewPager.setCurrentItem(1, true);
                }
                toRight();
            }
        });
    }

    private void initPager() {
        fragments = new ArrayList<>();
        fragments.add(new DbhzFileFragment());
        fragments.add(new CxywFileFragment());

        pagerAdapter = new FilePagerAdapter(getSupportFragmentManager(), fragments);

        // The listener is registered before the adapter is set and the start page is chosen, so
        // the jump to the start page also goes through onPageSelected.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    toLeft();
                } else {
                    toRight();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setAdapter(pagerAdapter);
        // Example: with type 2, toRight sets leftSelected to false and then the pager moves to
        // page 1. The toRight call from that page change finds the flag already false and does
        // nothing.
        if (pageType > 1) {
            toRight();
            mViewPager.setCurrentItem(1, true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mViewPager through ZtbFilesActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_files;
    }

    @Override
    public void initInjector() {

    }

    public void toLeft() {
        if (!leftSelected) {
            getToolbarPlanRechargeRightTv().setTextColor(getResources().getColor(R.color.textColor_B2FFD0C7));
            getToolbarPlanRechargeLeftTv().setTextColor(getResources().getColor(R.color.white));
            // The underline slides from the MoneyUtils.dp2px(this, 95f) offset back to 0 while
            // scaleX goes from 1.7 to 1. Both run together over 250 ms.
            ObjectAnimator oa1 = ObjectAnimator.ofFloat(getToolbarPlanRechargeUnderLine(),
                    "translationX", MoneyUtils.dp2px(this, 95f), 0);
            ObjectAnimator oa2 = ObjectAnimator.ofFloat(getToolbarPlanRechargeUnderLine(),
                    "scaleX", 1.7f, 1);
            AnimatorSet set = new AnimatorSet();
            set.setDuration(250);
            set.play(oa1).with(oa2);
            set.start();
            leftSelected = !leftSelected;
        }
    }

    public void toRight() {
        if (leftSelected) {
            getToolbarPlanRechargeLeftTv().setTextColor(getResources().getColor(R.color.textColor_B2FFD0C7));
            getToolbarPlanRechargeRightTv().setTextColor(getResources().getColor(R.color.white));
            // Mirrors toLeft: translationX runs from 0 to the same offset, so the underline moves
            // between exactly two positions.
            ObjectAnimator oa1 = ObjectAnimator.ofFloat(getToolbarPlanRechargeUnderLine(),
                    "translationX", 0, MoneyUtils.dp2px(this, 95f));
            ObjectAnimator oa2 = ObjectAnimator.ofFloat(getToolbarPlanRechargeUnderLine(),
                    "scaleX", 1.7f, 1);
            AnimatorSet set = new AnimatorSet();
            set.setDuration(250);
            set.play(oa1).with(oa2);
            set.start();
            leftSelected = !leftSelected;
        }
    }

    public static class FilePagerAdapter extends FragmentPagerAdapter {

        /**
         * The constructor replaces this empty list with the one passed in, so getCount returns
         * that list's size, which is two here.
         */
        List<Fragment> fragments = new ArrayList<>();

        public FilePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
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
}
