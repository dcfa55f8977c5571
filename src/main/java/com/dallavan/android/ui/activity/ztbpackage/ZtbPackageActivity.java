/*
 * Activity that lists Ztb packages in two pager tabs. After injection it attaches itself to the
 * presenter and asks it to load the package list, and the reply lands in returnZtbPackageData,
 * which builds both fragments and the pager. Later EventBus messages trigger either a full reload
 * or a refresh. A refresh only updates the stored lists and the tab titles and posts the new
 * on-list as event 41; it does not rebuild the fragments. The buy button opens BuyPackageActivity.
 */
package com.dallavan.android.ui.activity.ztbpackage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.dallavan.android.R;
import com.dallavan.android.bean.ztbpackage.EndPackages;
import com.dallavan.android.bean.ztbpackage.OnPackages;
import com.dallavan.android.bean.ztbpackage.ZtbPackage;
import com.dallavan.android.ui.activity.ztbpackage.buypackage.BuyPackageActivity;
import com.dallavan.android.ui.activity.ztbpackage.fragment.CompletedPackageFragment;
import com.dallavan.android.ui.activity.ztbpackage.fragment.NotReceivePackageFragment;
import com.dallavan.android.ui.adpter.CouponsPagerAdapter;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.event.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZtbPackageActivity extends BaseActivity implements ZtbPackageContract.ZtbPackageView {

    @Inject ZtbPackagePresenterImpl<ZtbPackageContract.ZtbPackageView> presenter;
    @BindView(R.id.ztb_package_stl) SlidingTabLayout mZtbPackageStl;
    @BindView(R.id.ztb_package_viewpager) ViewPager mZtbPackageViewpager;
    @BindView(R.id.package_buy_btn) Button mPackageBuyBtn;
    /**
     * Latest lists from the server. Both stay null until the first reply, and each keeps its old
     * value when a reply lacks that list.
     */
    private ArrayList<OnPackages> onPackages;
    private ArrayList<EndPackages> endPackages;

    @Override public int getLayoutId() {
        return R.layout.activity_ztbpackage;
    }

    @Override public void initInjector() {
        getActivityComponent().injectZtbPackageActivity(this);
        // Attaching right after injection is needed because presenter is null until injected, and
        // loadPackages reports its result to the attached view.
        presenter.attachView(this);
    }

    @Override public void initViews() {
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        presenter.loadPackages();
    }

    private void buildFragments() {
        List<Fragment> fragments = new ArrayList<>();
        Fragment notReceivePackageFragment =
                NotReceivePackageFragment.newInstance("notReceivePackage");

        Fragment completedPackageFragment =
                CompletedPackageFragment.newInstance("completedPackage");

        // Each fragment gets its own Bundle under its own key, carrying the list as Parcelables; a
        // null list is stored as null.
        Bundle bundle = new Bundle();

        bundle.putParcelableArrayList("notReceive", onPackages);

        notReceivePackageFragment.setArguments(bundle);
        bundle = new Bundle();
        bundle.putParcelableArrayList("completed", endPackages);
        completedPackageFragment.setArguments(bundle);
        fragments.add(notReceivePackageFragment);
        fragments.add(completedPackageFragment);
        setupViewPager(fragments);
    }

    private void setupViewPager(List<Fragment> fragments) {
        List<String> titles = new ArrayList<>();
        // Each title is a format string filled with a list's size, with 0 for a list that is still
        // null; for example, 3 on-packages and 5 end-packages give the counts 3 and 5.
        titles.add(String.format(getString(R.string.prepaid_package_notused),
                (onPackages != null ? onPackages.size() : 0)));
        titles.add(String.format(getString(R.string.prepaid_package_used),
                (endPackages != null ? endPackages.size() : 0)));
        // setViewPager reads the tabs from the pager's adapter, so the adapter must be set first.
        mZtbPackageViewpager.setAdapter(new CouponsPagerAdapter(getSupportFragmentManager(), fragments, titles));
        mZtbPackageStl.setViewPager(mZtbPackageViewpager);
    }

    @Override protected void onDestroy() {
        presenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    /**
     * Runs on the main thread, so the handlers may touch views. Codes 13 and 7 reload and rebuild
     * the tabs, and code 21 refreshes after a 300 ms delay; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(MessageEvent event) {
        if (event.getCode() == 13) {
            presenter.loadPackages();
        } else if (event.getCode() == 21) {
            if(presenter!=null) {
                // The Handler is built on the main thread, so the refresh posted 300 ms later also
                // runs there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(presenter!=null)
                            presenter.refreshPackages();
                    }
                }, 300);

            }
        }else if(event.getCode() ==7){
            if(presenter!=null)
                presenter.loadPackages();
        }
    }
    @Override public void openBuyPackageActivity() {
        startActivity(new Intent(this, BuyPackageActivity.class));

    }

    @Override public void returnZtbPackageData(ZtbPackage ztbPackageData) {
        if (ztbPackageData != null) {
            // Each list is replaced only when the reply carries it; buildFragments runs even for a
            // null reply, using whatever lists are stored.
            if(ztbPackageData.getOnPackages()!=null) onPackages = ztbPackageData.getOnPackages();

            if(ztbPackageData.getEndPackages()!=null)endPackages = ztbPackageData.getEndPackages();
        }
        buildFragments();

    }

    @Override public void returnZtbPackageRefreshData(ZtbPackage ztbPackageData) {
        if (ztbPackageData != null) {
            if(ztbPackageData.getOnPackages()!=null){
                onPackages = ztbPackageData.getOnPackages();
                // Only a non-null on-list is posted, as code 41 with the list attached.
                EventBus.getDefault().post(new MessageEvent(41,ztbPackageData.getOnPackages()));
            }

            if(ztbPackageData.getEndPackages()!=null)endPackages = ztbPackageData.getEndPackages();
            // The tabs keep their fragments: setViewPager with a titles array only renames them,
            // using the same format strings as setupViewPager. This needs the adapter set by an
            // earlier load.
            String[] titles ={(String.format(getString(R.string.prepaid_package_notused),
                    (onPackages != null ? onPackages.size() : 0))),
                    (String.format(getString(R.string.prepaid_package_used),
                            (endPackages != null ? endPackages.size() : 0)))};
            mZtbPackageStl.setViewPager(mZtbPackageViewpager,titles);
        }
    }

    /**
     * Reached through the ViewBinder's debouncing click listener.
     */
    @OnClick(R.id.package_buy_btn) public void setPackageBuyBtnClick() {
        openBuyPackageActivity();
    }

    @Override public void onPause() {
        super.onPause();
        // Umeng analytics session tracking, paired with the call in onResume.
        com.umeng.analytics.MobclickAgent.onPause(this);

    }

    @Override protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }
}
