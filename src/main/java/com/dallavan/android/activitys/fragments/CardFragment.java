/*
 * Card screen fragment that shows two tabs, the user's cards and gift packages, in a ViewPager
 * tied to a fixed tab indicator, and switches tabs on EventBus messages. setupViews runs after the
 * views are bound, registers this fragment on the default bus, and builds the pager from two child
 * fragments and their titles. onEvent moves the pager to tab 0 or 1 for message types 21 or 22 and
 * then posts type 23 or 24. Registration lasts until onDestroy, longer than the views, so event
 * handling must tolerate a null pager.
 */
package com.dallavan.android.activitys.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.viewpagerindicator.Fixed.FixedIndicatorView;
import com.viewpagerindicator.Fixed.a.a_2;
import com.dallavan.android.R;
import com.dallavan.android.activitys.fragments.cards.GiftPackageTabFragment;
import com.dallavan.android.activitys.fragments.cards.MyCardTabFragment;
import com.dallavan.android.adapters.TabFragmentPagerAdapter;
import com.dallavan.android.event.EventMessage;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@EFragment(R.layout.fragment_card)
public class CardFragment extends Fragment {
    @ViewById(R.id.toolbarTextTitleTv)
    TextView titleView;
    @ViewById(R.id.fragmentCardViewPager)
    ViewPager viewPager;
    @ViewById(R.id.fragmentCardTabIndicator)
    FixedIndicatorView tabIndicator;

    private TabFragmentPagerAdapter pagerAdapter;

    public CardFragment() {
    }

    public static CardFragment newInstance() {
        CardFragment cardFragment = new CardFragment_();
        return cardFragment;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // The whole root view is hidden whenever the fragment is told its menu is not visible;
        // getView() is null before the view exists or after it is destroyed.
        if (getView() != null) {
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration ends here rather than in onDestroyView, so events can still arrive while
        // the views are gone.
        EventBus.getDefault().unregister(this);
    }

    @AfterViews
    void setupViews() {
        // 注册 EventBus 总线
        if (!EventBus.getDefault().isRegistered(this)) {
            // setupViews runs on every view creation, so without the isRegistered check a
            // recreated view would register again, which EventBus rejects with an exception.
            EventBus.getDefault().register(this);
        }

        titleView.setText(R.string.card);

        // List order is the tab order: index 0 is MyCardTabFragment and index 1
        // GiftPackageTabFragment, matching the title list below and the indexes used in onEvent.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(MyCardTabFragment.newInstance());
        fragmentList.add(GiftPackageTabFragment.newInstance());

        List<String> tabItemTitles = new ArrayList<>();
        tabItemTitles.add(getString(R.string.my_card));
        tabItemTitles.add(getString(R.string.card_gift_package));

        // 设置 tab 滚动条
        tabIndicator.setScrollBar(new a_2(getActivity(), ContextCompat.getColor(getActivity(), R.color.tabBarTextSelectColor), 2));
        int selectColor = ContextCompat.getColor(getActivity(), R.color.tabBarTextSelectColor);
        int normalColor = ContextCompat.getColor(getActivity(), R.color.tabBarTextNormalColor);
        // selectColor and normalColor are read once from resources and passed to the transition
        // listener.
        tabIndicator.setOnTransitionListener(new com.viewpagerindicator.Fixed.b.a_2().a(selectColor, normalColor).a(14.0f, 14.0f));

        // 设置适配器
        pagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), getActivity(), fragmentList, tabItemTitles);
        // 把tab和viewpager放在一起
        com.viewpagerindicator.Fixed.c indicatorViewPager = new com.viewpagerindicator.Fixed.c(tabIndicator, viewPager);
        indicatorViewPager.a(pagerAdapter);
    }

    /**
     * 处理事件，显示tab 指定的 tab
     */
    @Subscribe
    public void onEvent(EventMessage message) {
        // Type 21 shows tab 0 and posts type 23; type 22 shows tab 1 and posts type 24; any other
        // type is ignored. The pager is null-checked because this subscription outlives the views,
        // yet the follow-up event is posted either way.
        if (message.getType() == 21) {
            if (viewPager != null) {
                viewPager.setCurrentItem(0, true);
            }

            // 选择我的卡券 后，马上执行获取我的卡券的事件
            EventBus.getDefault().post(new EventMessage(23));
        } else if (message.getType() == 22) {
            if (viewPager != null) {
                viewPager.setCurrentItem(1, true);
            }

            // 选择礼品包后，马上执行获取礼品包的事件
            EventBus.getDefault().post(new EventMessage(24));
        }
    }
}
