/*
 * Shows a four-page intro pager with a dot indicator and two buttons that open login or
 * registration. initViews registers this activity on the default EventBus and builds the pages,
 * onDestroy unregisters it, and an incoming event with code 17 closes this screen.
 */
package com.dallavan.android.activitys;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.dallavan.android.R;
import com.dallavan.android.event.EventMessage;
import com.dallavan.android.activitys.base.BaseActivity;
import com.dallavan.android.activitys.fragments.guides.GuideFragment;
import com.dallavan.android.adapters.GuidePageAdapter;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@EActivity(R.layout.activity_guide_page)
public class GuidePageActivity extends BaseActivity {

    //ui
    @ViewById(R.id.guide_viewpager)
    ViewPager viewPager;

    @ViewById(R.id.guide_indicator)
    CircleIndicator indicator;

    private GuidePageAdapter adapter;

    /**
     * Pages in display order; initFragments appends four entries, so it must run only once per
     * instance or the pages would repeat.
     */
    private List<GuideFragment> fragments = new ArrayList<>();

    @AfterViews
    void initViews() {
        // Paired with the unregister call in onDestroy; without that call, the bus would keep a
        // reference to the finished activity and keep sending it events.
        EventBus.getDefault().register(this);
        setStatusBarColorRes(android.R.color.transparent);
        initFragments();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initFragments() {
        fragments.add(GuideFragment.newInstance(R.mipmap.guide1, getString(R.string.guide_title1), getString(R.string.guide_desc1)));
        fragments.add(GuideFragment.newInstance(R.mipmap.guide2, getString(R.string.guide_title2), getString(R.string.guide_desc2)));
        fragments.add(GuideFragment.newInstance(R.mipmap.guide3, getString(R.string.guide_title3), getString(R.string.guide_desc3)));
        fragments.add(GuideFragment.newInstance(R.mipmap.guide4, getString(R.string.guide_title4), getString(R.string.guide_desc4)));

        // The adapter is set before the indicator is attached, so the indicator has pages to count
        // when it reads the pager.
        adapter = new GuidePageAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
    }

    @Click({R.id.guidePageLoginBtn, R.id.guidePageRegisterBtn})
    void onGuideButtonClick(View view) {
        // Both buttons share this handler, and the view id decides which screen opens; this
        // activity stays open underneath.
        switch (view.getId()) {
            case R.id.guidePageLoginBtn:
                LoginActivity_.intent(GuidePageActivity.this).start();
                break;
            case R.id.guidePageRegisterBtn:
                RegisterNickNameActivity_.intentBuilder(GuidePageActivity.this).start();
                break;
        }
    }

    @Subscribe
    public void onEvent(EventMessage message) {
        // Only this code finishes the screen; events with any other code are ignored.
        if (message.getCode() == 17) {
            finish();
        }
    }
}
