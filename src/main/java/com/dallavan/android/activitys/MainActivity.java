/*
 * Hosts three tabs in one container, switching between product, card and profile fragments as the
 * radio group changes, and checks for an app update in the background once the views exist. The
 * pager adapter is used without a pager: the tab listener instantiates, destroys and commits pages
 * itself. Event bus messages can close the activity or switch tabs, and the activity stays
 * registered with the bus from afterViews until onDestroy.
 */
package com.dallavan.android.activitys;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.dallavan.android.R;
import com.dallavan.android.activitys.base.BaseActivity;
import com.dallavan.android.activitys.fragments.CardFragment;
import com.dallavan.android.activitys.fragments.ProductFragment;
import com.dallavan.android.activitys.fragments.ProfileFragment;
import com.dallavan.android.api.ApiService;
import com.dallavan.android.event.EventMessage;
import com.dallavan.android.update.UpdateChecker;
import com.dallavan.android.update.UpdateInfo;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

@EActivity(R.layout.activity_main)
public class MainActivity extends BaseActivity {

    @ViewById(R.id.mainTabBarViewContainer)
    FrameLayout tabContainer;
    @ViewById(R.id.mainTabBarRadioGroup)
    RadioGroup tabRadioGroup;

    /**
     * Number of pages the adapter reports; positions 0 and 1 map to product and card, and any
     * other position to profile.
     */
    static final int PAGE_COUNT = 3;
    @RestService
    ApiService versionApi;

    /**
     * getItem builds a fresh fragment each time; the state adapter keeps saved state per position,
     * so a tab recreated after destroyItem gets its earlier state back.
     */
    FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            switch (position) {
                case 0:
                    fragment = ProductFragment.newInstance();
                    break;
                case 1:
                    fragment = CardFragment.newInstance();
                    break;
                default:
                    fragment = ProfileFragment.newInstance();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }
    };

    @AfterViews
    void afterViews() {
        // Registration here is balanced by unregister in onDestroy; onEvent can fire at any time
        // in between.
        EventBus.getDefault().register(this);
        setupTabs();
        checkUpdate();

        PushAgent pushAgent = PushAgent.getInstance(getApplicationContext());
        // Enables push with a callback that ignores the registration id.
        pushAgent.enable(new IUmengRegisterCallback() {
            @Override
            public void onRegistered(String registrationId) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @UiThread
    void setupTabs() {
        tabRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // The listener itself remembers which fragment is on screen and at what position, so
            // the next switch can remove it.
            private Fragment shownFragment;
            private int shownPosition;

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Radio ids map to positions; any id other than product or card selects profile.
                final int position;
                switch (i) {
                    case R.id.mainProductTabBarItem:
                        position = 0;
                        break;
                    case R.id.mainCardTabBarItem:
                        position = 1;
                        break;
                    default:
                        position = 2;
                        break;
                }
                // Destroying before instantiating keeps one fragment in the container; on the
                // first check shownFragment is null and nothing is removed.
                if (shownFragment != null) pagerAdapter.destroyItem(tabContainer, shownPosition, shownFragment);
                Fragment fragment = (Fragment) pagerAdapter.instantiateItem(tabContainer, position);
                shownFragment = fragment;
                shownPosition = position;
                pagerAdapter.setPrimaryItem(tabContainer, 0, fragment);
                // finishUpdate commits the transaction built by destroyItem and instantiateItem;
                // without it the switch would stay pending.
                pagerAdapter.finishUpdate(tabContainer);

                // Only the profile tab, position 2, gets the drawable status bar background.
                if (position != 2) setStatusBarColorRes(R.color.colorPrimary);
                else setStatusBarDrawable(R.mipmap.status_bar_bg);
            }
        });
        // Checking the product tab fires the listener above and shows the first page; RadioGroup
        // does not fire again for a tab that is already checked.
        tabRadioGroup.check(R.id.mainProductTabBarItem);
    }

    @Background
    void checkUpdate() {

        try {
            // Expects a JSON object with a boolean "success" and, when true, a "data" object that
            // Gson maps onto UpdateInfo.
            String json = versionApi.getLatestVersion();

            JSONObject response = new JSONObject(json);
            if (response.getBoolean("success")) {
                Gson gson = new Gson();
                UpdateInfo updateInfo = gson.fromJson(response.getJSONObject("data").toString(), UpdateInfo.class);
                showUpdateDialog(updateInfo);
            } else {
                showUpdateDialog(null);
            }
        } catch (Exception e) {
            // A failed request, bad JSON or missing field lands here; null makes showUpdateDialog
            // do nothing.
            showUpdateDialog(null);
        }
    }

    @UiThread
    void showUpdateDialog(UpdateInfo updateInfo) {
        if (updateInfo != null)
            UpdateChecker.showUpdate(this, updateInfo);
    }

    @Subscribe
    public void onEvent(EventMessage event) {
        // With the default thread mode this runs on the posting thread. Type 17 finishes the
        // activity; 25, 18 and 19 select a tab, and 18 and 19 post a follow-up message, 21 or 22,
        // only after the tab switch.
        if (event.getType() == 17) {

            finish();
        } else if (event.getType() == 25) {
            tabRadioGroup.check(R.id.mainProductTabBarItem);
        } else if (event.getType() == 18) {
            tabRadioGroup.check(R.id.mainCardTabBarItem);
            EventBus.getDefault().post(new EventMessage(21));
        } else if (event.getType() == 19) {
            tabRadioGroup.check(R.id.mainCardTabBarItem);

            EventBus.getDefault().post(new EventMessage(22));
        }
    }
}
