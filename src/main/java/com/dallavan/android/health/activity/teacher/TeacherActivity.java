/*
 * Hosts a DoctorFragment. After injection attaches the presenter, initViews reads an int type from
 * the launching intent and passes it to the fragment as an argument. The activity also reports
 * page start and end to MobclickAgent analytics around resume and pause, and detaches the
 * presenter on destroy.
 */
package com.dallavan.android.health.activity.teacher;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dallavan.android.R;
import com.dallavan.android.health.fragment.doctor.DoctorFragment;
import com.dallavan.android.ui.base.BaseActivity;

import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

public class TeacherActivity extends BaseActivity implements TeacherContract.TeacherView {

    @Inject
    TeacherContract.TeacherPresenter<TeacherContract.TeacherView> presenter;

    /**
     * Stays 0 when the intent carries no type extra.
     */
    private int type = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher;
    }

    @Override
    public void initInjector() {
        // Injection must come before attachView, since presenter is null until the component fills
        // it.
        getActivityComponent().injectTeacherActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        type = getIntent().getIntExtra("type", 0);
        addDoctorFragment();
    }

    private void addDoctorFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        DoctorFragment floorFragment = new DoctorFragment();
        Bundle bundle = new Bundle();
        // The fragment receives the type under the same key, type, that was read from the intent.
        bundle.putInt("type", type);
        floorFragment.setArguments(bundle);
        transaction.add(R.id.teacher_content, floorFragment);
        // Committing this way does not throw if the activity state was already saved, but the add
        // may then be lost when that state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("讲师信息页");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("讲师信息页");
        MobclickAgent.onResume(this);
    }
}
