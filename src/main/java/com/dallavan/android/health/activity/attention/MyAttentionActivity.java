/*
 * Hosts a two-page screen whose TabLayout and ViewPager switch between a live-course list and an
 * advice list. initInjector must fill the presenter through Dagger before attaching this view, and
 * onDestroy detaches it again. initViews reads the requested start tab, styles the tab strip,
 * builds both fragments and then links tabs to pages, in that order. onResume and onPause report
 * this page to Umeng analytics.
 */
package com.dallavan.android.health.activity.attention;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dallavan.android.R;
import com.dallavan.android.util.pager.PagerFragments;
import com.dallavan.android.util.MoneyUtils;
import com.dallavan.android.health.fragment.advice.AdviceFragment;
import com.dallavan.android.health.fragment.livecourse.LiveCourseFragment;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.umeng.analytics.MobclickAgent;

public class MyAttentionActivity extends BaseActivity implements MyAttentionContract.MyAttentionView {
    @BindView(R.id.myattention_tab)
    TabLayout mTab;
    @BindView(R.id.myattention_viewpager)
    ViewPager mViewPager;

    @Inject
    MyAttentionContract.MyAttentionPresenter<MyAttentionContract.MyAttentionView> presenter;

    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Titles are applied by index, so entry 0 labels the course page and entry 1 the advice page;
     * the array must not hold more titles than there are tabs.
     */
    private String[] tabTitles = new String[]{"课程", "医嘱"};

    private int selectedTab;
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_attention;
    }

    @Override
    public void initInjector() {
        getActivityComponent().injectMyAttentionActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        // Any "tag" extra other than 0 opens on the second tab; a missing extra defaults to 0, the
        // first tab.
        selectedTab=getIntent().getIntExtra("tag",0);

        configureTabStyle();
        setupFragments();
        bindTabWithViewPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的关注");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("我的关注");
        MobclickAgent.onResume(this);
    }

    private void setupFragments() {
        /*课程*/
        LiveCourseFragment bindedCourse = new LiveCourseFragment();
        Bundle course = new Bundle();
        course.putInt("tag", 0);
        // Both fragments get the same "tag" and "type" arguments; the order they are added in
        // decides page order and must match tabTitles.
        course.putInt("type", 2);
        bindedCourse.setArguments(course);
        fragments.add(bindedCourse);
        /*医嘱*/
        AdviceFragment bindedAdvice = new AdviceFragment();
        Bundle advice = new Bundle();
        advice.putInt("tag", 0);
        advice.putInt("type", 2);
        bindedAdvice.setArguments(advice);
        fragments.add(bindedAdvice);

        PagerFragments.setUpPager(getSupportFragmentManager(), this, mViewPager, fragments);
    }

    private void configureTabStyle() {
        mTab.setTabMode(TabLayout.MODE_FIXED);
        // Treats the TabLayout's first child as the LinearLayout holding the tabs, so dividers are
        // drawn between neighbouring tabs, padded by dp2px of 12.
        LinearLayout llRoot = (LinearLayout) mTab.getChildAt(0);
        llRoot.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        llRoot.setDividerDrawable(getResources().getDrawable(R.drawable.layout_divider_vertical));
        llRoot.setDividerPadding(MoneyUtils.dp2px(this, 12.0F));
    }

    private void bindTabWithViewPager() {
        // Runs after setupFragments has handed the pager its fragments. getTabAt returns null for
        // an index past the tab count, so fewer than two tabs would throw in the loop below.
        mTab.setupWithViewPager(mViewPager);
        for (int i = 0; i < tabTitles.length; i++) {
            mTab.getTabAt(i).setText(tabTitles[i]);
        }
        if(selectedTab==0)
            mTab.getTabAt(0).select();
        else
            mTab.getTabAt(1).select();
    }
}
