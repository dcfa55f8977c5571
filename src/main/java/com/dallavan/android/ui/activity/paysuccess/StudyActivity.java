package com.dallavan.android.ui.activity.paysuccess;

import com.dallavan.android.R;
import com.dallavan.android.ui.base.BaseActivity;

/**
 * Screen that a study-type card's button opens (CardActivity). It is given no extras, so it shows
 * only its own layout. No presenter or injection.
 */
public class StudyActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_study;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initViews() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("学习");
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("学习");
        com.umeng.analytics.MobclickAgent.onResume(this);
    }
}
