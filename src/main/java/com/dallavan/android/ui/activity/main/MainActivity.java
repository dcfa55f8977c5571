/*
 * Runs the app's four-tab main screen: a tab bar over a frame layout that shows one of four
 * fragments at a time. initViews reads the launch intent, builds the tabs and fragments, sends the
 * user to another screen if launch extras ask for it, and uploads the user's tags to the push
 * service. Tab taps and bus events both go through onTabSelected, which records a tracking event
 * and either swaps the fragment through switchFragment or, for a guest on the last tab, opens
 * login and sets loginPending.
 */
package com.dallavan.android.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.umeng.socialize.UMShareAPI;
import com.dallavan.android.R;
import com.dallavan.android.bean.TabEntity;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.ui.activity.coupon.CouponActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.ui.fragment.card.CardFragment;
import com.dallavan.android.ui.fragment.health.HealthyFragment;
import com.dallavan.android.ui.fragment.home.HomeFragment;
import com.dallavan.android.ui.fragment.mine.MineFragment;
import com.dallavan.android.util.AppConfig;
import com.dallavan.android.util.ImageUtils;
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.widget.album.Album;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.umeng.analytics.MobclickAgent;

public class MainActivity extends BaseActivity implements MainContract.MainView {
    @BindView(R.id.main_tbl)
    CommonTabLayout mMainTbl;
    @BindView(R.id.main_fl)
    FrameLayout mMainFl;
    @Inject
    MainContract.MainPresenter<MainContract.MainView> presenter;

    /**
     * Titles and both icon arrays are read by the same index in setupTabs, so all three must keep
     * one order and the icon arrays must be at least as long as the titles.
     */
    private String[] tabTitles = {"首页", "互助", "健康", "我的"};
    private int[] unselectedIcons = {
            R.mipmap.ic_tab_home_unselect, R.mipmap.tab_card, R.mipmap.ic_tab_health_unselect, R.mipmap.ic_tab_mine_unselect};
    private int[] selectedIcons = {
            R.mipmap.ic_tab_home_select, R.mipmap.tab_card_active, R.mipmap.ic_tab_health_select, R.mipmap.ic_tab_mine_select};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * The fragment now shown in main_fl; switchFragment hides it before showing the next one and
     * then replaces it.
     */
    private Fragment currentFragment;
    private HomeFragment homeFragment;
    private CardFragment cardFragment;
    private HealthyFragment healthyFragment;
    private MineFragment mineFragment;
    private int currentTabIndex = 0;
    private FragmentManager fragmentManager;
    /**
     * Read from the launch intent's "showAd" extra before setupTabs runs, because initFragments
     * passes it to a newly created HomeFragment.
     */
    private String showAdUrl;
    // Set while the login screen is open for a guest who tapped the "mine" tab
    private boolean loginPending;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initInjector() {
        getActivityComponent().injectMainActivity(this);
        presenter.attachView(this);
    }

    /**
     * Builds one TabEntity per title, pairing the selected and unselected icons at that index, and
     * routes each tap to onTabSelected; reselecting the current tab does nothing.
     */
    private void setupTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], selectedIcons[i], unselectedIcons[i]));
        }
        mMainTbl.setTabData(tabEntities);
        mMainTbl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                onTabSelected(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        initFragments();
    }

    /**
     * Runs only for a signed-in user whose tag list is not null: each tag string becomes a Tag
     * object and the whole array goes to the push service in one call.
     */
    private void uploadPushTags() {
        if (!presenter.isGuest()) {
            List<String> tag = presenter.getTag();
            if (tag != null) {
                String[] tags = tag.toArray(new String[]{});
                Tag[] t = new Tag[tags.length];
                for (int i = 0; i < t.length; i++) {
                    Tag tmp = new Tag();
                    tmp.setName(tags[i]);
                    t[i] = tmp;
                }
                // The third argument is the current time in milliseconds as a string, so each call
                // passes a different value; the returned result code is only logged.
                int result = PushManager.getInstance().setTag(this, t, System.currentTimeMillis() + "");
                Log.e("tag", result + "");
            }
        }
    }

    /**
     * Decides whether launch extras should send the user straight to another screen. The la_extra
     * and la_type pair is checked first, then the "bundle" extra; the first match starts its
     * activity and returns, leaving this screen underneath on the home fragment that initFragments
     * already added.
     */
    private void handleIntentExtras() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        Bundle step = getIntent().getBundleExtra("step");

        String intentExtra = getIntent().getStringExtra("la_extra");
        String intentType = getIntent().getStringExtra("la_type");
        if (!TextUtils.isEmpty(intentExtra)) {
            if (!TextUtils.isEmpty(intentType)) {
                if ("jumpUrl".equals(intentType)) {
                    Intent intent = new Intent(this, WebViewClientActivity.class);
                    intent.putExtra("title", "示例应用");
                    intent.putExtra("url", intentExtra);
                    startActivity(intent);
                    return;
                }
            }
        }
        // The bundle's "type" picks the target: jumpUrl opens its "extra" as a URL, cardList,
        // donation and ddk open fixed URLs, and couponList opens the coupon screen.
        if (bundle != null) {
            final String type = bundle.getString("type");
            String extra = bundle.getString("extra");

            if ("jumpUrl".equals(type)) {
                Intent intent = new Intent(this, WebViewClientActivity.class);
                intent.putExtra("title", "示例应用");
                intent.putExtra("url", extra);
                startActivity(intent);
                return;
            }
            if ("cardList".equals(type)) {
                Intent intent = new Intent(this, WebViewClientActivity.class);
                intent.putExtra("url", ApiUrls.getWxBaseUrl() + "card/cards");
                startActivity(intent);
                return;
            }
            if ("donation".equals(type)) {
                Intent intent = new Intent(this, WebViewClientActivity.class);
                intent.putExtra("title", "示例应用");
                intent.putExtra("url", AppConfig.DONATION_URL);
                startActivity(intent);
                return;
            }
            if ("ddk".equals(type)) {
                Intent intent = new Intent(this, WebViewClientActivity.class);
                intent.putExtra("title", "示例应用");
                intent.putExtra("url", AppConfig.PAYMENT_DDK_URL);
                startActivity(intent);
                return;
            }
            if ("couponList".equals(type)) {
                Intent intent = new Intent(this, CouponActivity.class);
                startActivity(intent);
                return;
            }
            // A bundle whose type matches none of these selects the first tab, posted to this
            // thread's handler so it runs only after initViews has returned.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    selectTab(0);
                }
            });
        }
    }

    /**
     * Shows the given fragment in main_fl and hides the previous one in the same transaction. A
     * fragment is added only if it is not yet added, no fragment holds its tag and it is not being
     * removed; otherwise it is just shown.
     */
    private void switchFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!fragment.isAdded() && getSupportFragmentManager().findFragmentByTag(tag) == null
                && !fragment.isRemoving()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment).add(R.id.main_fl, fragment, tag);
            } else {
                transaction.add(R.id.main_fl, fragment, tag);
            }
        } else {
            if (currentFragment != null) {
                transaction.hide(currentFragment).show(fragment);
            } else {
                transaction.show(fragment);
            }
        }
        currentFragment = fragment;

        if (!isFinishing()) {
            transaction.commitAllowingStateLoss();
            // Running pending transactions at once makes isAdded true before the next switch, so a
            // quick second tap shows the fragment instead of adding it twice.
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    /**
     * Positions 0 to 2 map to the home, card and health fragments; 3 and any other value go to the
     * mine fragment.
     */
    private void showFragmentForTab(int tabIndex) {
        switch (tabIndex) {
            case 0:
                switchFragment(homeFragment, "home_fg");
                break;
            case 1:
                switchFragment(cardFragment, "card_fg");
                break;
            case 2:
                switchFragment(healthyFragment, "find_fg");
                break;
            default:
                switchFragment(mineFragment, "mine_fg");
                break;
        }
    }

    /**
     * Moves the tab bar's highlight, then runs the same selection logic as a tap so the fragment,
     * tracking and login guard follow.
     */
    private void selectTab(int tabIndex) {
        mMainTbl.setCurrentTab(tabIndex);
        onTabSelected(tabIndex);
    }

    /**
     * Example: a guest taps tab 3, so currentTabIndex becomes 3, the tap is tracked, login opens
     * and loginPending is set while the old fragment stays visible. Any selection that arrives
     * while the flag is set shows home, moves the bar to 0 and clears the flag, ignoring the
     * chosen position. A type-7 event instead clears the flag and replays position 3, which shows
     * the mine fragment once isGuest is false.
     */
    private void onTabSelected(int position) {
        currentTabIndex = position;

        if (loginPending) {
            showFragmentForTab(0);
            mMainTbl.setCurrentTab(0);
            loginPending = false;
            return;
        }
        switch (position) {
            case 0:
                presenter.trackEvent("ztb_click_home");
                break;
            case 1:
                presenter.trackEvent("ztb_click_help");
                break;
            case 2:
                presenter.trackEvent("ztb_click_health");
                break;
            case 3:
                presenter.trackEvent("ztb_click_Mine");
                break;
        }
        if (position == 3 && presenter.isGuest()) {
            openFreePasswordAcitvity();
            loginPending = true;
        } else {
            showFragmentForTab(position);
        }
    }

    /**
     * Reuses fragments the FragmentManager already holds under each tag and creates any that are
     * missing. Only the home fragment is added here, with an ordinary asynchronous commit; the
     * others are added by their first switchFragment call.
     */
    private void initFragments() {
        fragmentManager = getSupportFragmentManager();
        homeFragment = (HomeFragment) fragmentManager.findFragmentByTag("home_fg");
        cardFragment = (CardFragment) fragmentManager.findFragmentByTag("card_fg");
        healthyFragment = (HealthyFragment) fragmentManager.findFragmentByTag("health_fg");
        mineFragment = (MineFragment) fragmentManager.findFragmentByTag("mine_fg");

        if (homeFragment == null) {
            homeFragment = HomeFragment.newInstance("home", showAdUrl);
        }
        if (cardFragment == null) {
            cardFragment = CardFragment.newInstance("card");
        }
        if (healthyFragment == null) {
            healthyFragment = HealthyFragment.newInstance("health");
        }
        if (mineFragment == null) {
            mineFragment = MineFragment.newInstance("mine");
        }

        if (!homeFragment.isAdded()) {
            fragmentManager.beginTransaction().add(R.id.main_fl, homeFragment, "home_fg")
                    .commitAllowingStateLoss();
        }
        currentFragment = homeFragment;
    }

    @Override
    public void initViews() {
        // Guarded so that a repeated initViews does not register this activity twice, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        showAdUrl = getIntent().getStringExtra("showAd");
        setupTabs();
        handleIntentExtras();
        uploadPushTags();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result goes to the share SDK first, whatever its request code, so its own
        // callbacks still fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // Request code 0 carries album picks: the first path is compressed and the new
                    // path is posted as a type-11 MessageEvent; a null result from compression
                    // shows a toast instead.
                    List<String> pathList = Album.parseResult(intent);
                    String imgPath = ImageUtils.compressImage(pathList.get(0));
                    if (imgPath != null) {
                        EventBus.getDefault().post(new MessageEvent(11, imgPath));
                    } else {
                        onToast("上传失败,无sd卡可读写");
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // Back moves the app to the background instead of finishing it
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Type 0 selects the first tab and type 1 the second, both through selectTab; type 7
        // clears loginPending and replays currentTabIndex without moving the tab bar. Other types
        // are ignored here.
        if (messageEvent.getType() == 0) {
            selectTab(0);
        } else if (messageEvent.getType() == 7) {
            loginPending = false;
            onTabSelected(currentTabIndex);
        } else if (messageEvent.getType() == 1) {
            selectTab(1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Resets the tab state to position 0 before super runs, matching initFragments, which
        // makes the home fragment current.
        currentTabIndex = 0;
        mMainTbl.setCurrentTab(0);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    // Saved fragment state is dropped and super is not called, so fragments are not restored
    @Override
    public void onSaveInstanceState(Bundle outState) {

        if (outState != null) {

            outState.remove("Android:support:fragments");

        }

    }
}
