/*
 * Hosts one of four content fragments, chosen by the launching intent. initInjector injects the
 * presenter and attaches this activity as its view. initViews reads the "flag" and "type" extras,
 * builds the matching fragment with its arguments and adds it to the content container in a single
 * transaction. The presenter is detached in onDestroy, and resume and pause are forwarded to the
 * MobclickAgent analytics library.
 */
package com.dallavan.android.health.activity.commend;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dallavan.android.R;
import com.dallavan.android.health.activity.commend.CommendContract.CommendPresenterContract;
import com.dallavan.android.health.activity.commend.CommendContract.CommendView;
import com.dallavan.android.health.fragment.advice.AdviceFragment;
import com.dallavan.android.health.fragment.doctor.DoctorFragment;
import com.dallavan.android.health.fragment.group.GroupFragment;
import com.dallavan.android.health.fragment.livecourse.LiveCourseFragment;
import com.dallavan.android.ui.base.BaseActivity;

import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

public class CommendActivity extends BaseActivity implements CommendView {

    @BindView(R.id.commend_content) FrameLayout mContent;//内容布局容器

    /**
     * Set through the activity component in initInjector and null before that call.
     */
    @Inject CommendPresenterContract<CommendView> presenter;

    private int flag = 0;//标志跳转哪个碎片
    private int type = 0;//传给碎片的类型参数

    @Override public int getLayoutId() {
        return R.layout.activity_commend;
    }

    @Override public void initInjector() {
        getActivityComponent().injectCommendActivity(this);
        presenter.attachView(this);
    }

    @Override public void initViews() {
        getToolbarShaow().setVisibility(View.GONE);

        // Both extras default to 0 when absent; flag 0 or any value outside 1 to 4 matches no
        // case, so the container stays empty while the empty transaction is still committed.
        flag = getIntent().getIntExtra("flag", 0);
        type = getIntent().getIntExtra("type", 0);

        FragmentTransaction mFragmentTransaction =
                getSupportFragmentManager().beginTransaction();

        switch (flag) {
            case 1:
                Fragment mFragment = new AdviceFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                mFragment.setArguments(bundle);
                mFragmentTransaction.add(R.id.commend_content, mFragment);
                break;

            case 2:
                mFragment = new LiveCourseFragment();
                bundle = new Bundle();
                bundle.putInt("type", type);
                mFragment.setArguments(bundle);
                mFragmentTransaction.add(R.id.commend_content, mFragment);
                break;

            case 3:
                mFragment = new DoctorFragment();
                bundle = new Bundle();
                // Only the doctor fragment also gets a "tag" argument, fixed at 0 here.
                bundle.putInt("tag", 0);
                bundle.putInt("type", type);
                mFragment.setArguments(bundle);
                mFragmentTransaction.add(R.id.commend_content, mFragment);
                break;

            case 4:
                // The group fragment gets no arguments, so the type extra has no effect for flag
                // 4.
                mFragment = new GroupFragment();
                mFragmentTransaction.add(R.id.commend_content, mFragment);
                break;
        }

        // commitAllowingStateLoss lets the add go through even if the activity state has already
        // been saved, at the cost of the transaction possibly not being restored.
        mFragmentTransaction.commitAllowingStateLoss();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initInjector so the presenter is released from this view when
        // the activity is destroyed.
        presenter.detachView();
    }

    @Override protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
