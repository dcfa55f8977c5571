/*
 * Shows the current user's profile screen: a list whose first header row holds avatar, nickname
 * and ID, followed by menu rows built from the user's counts and balances. loadUser fetches the
 * user on a background thread each time the fragment resumes or becomes visible. setUser then
 * stores the user in the App_ instance and on disk on the UI thread, and refreshUserInfo redraws
 * the header and rebuilds the menu. Menu taps open other screens, post an event or start a phone
 * call. Views, the ApiService and thread switching come from the ProfileFragment_ subclass, which
 * is why newInstance returns that class.
 */
package com.dallavan.android.activitys.fragments;

import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.dallavan.android.App_;
import com.dallavan.android.R;
import com.dallavan.android.activitys.FeedbackActivity_;
import com.dallavan.android.activitys.FriendsCircleActivity_;
import com.dallavan.android.activitys.HongbaoDetailActivity_;
import com.dallavan.android.activitys.MessageListActivity_;
import com.dallavan.android.activitys.PiggyBankActivity_;
import com.dallavan.android.activitys.RegisterPhotoActivity_;
import com.dallavan.android.activitys.SettingActivity_;
import com.dallavan.android.activitys.WebViewClientActivity_;
import com.dallavan.android.adapters.ProfileMenuAdapter;
import com.dallavan.android.api.ApiService;
import com.dallavan.android.beans.ProfileMenu;
import com.dallavan.android.beans.User;
import com.dallavan.android.event.EventMessage;
import com.dallavan.android.utils.CallHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * @description 我的
 */
@EFragment(R.layout.fragment_profile)
public class ProfileFragment extends Fragment {
    @ViewById(R.id.profileToolbar)
    Toolbar toolbar;
    @ViewById(R.id.profileListView)
    ListView listView;
    /**
     * First header row of the list; refreshUserInfo writes the avatar and names into it.
     */
    private View headerView;

    @RestService
    ApiService userApi;
    private ProfileMenuAdapter adapter;

    /**
     * Returns the subclass, because only it binds views, creates userApi and runs the annotated
     * methods on their threads.
     */
    public static ProfileFragment newInstance() {
        return new ProfileFragment_();
    }

    /**
     * Menu visibility is used as a show/hide signal: the root view is hidden or shown to match,
     * and each time it becomes visible the user is reloaded. Before the view exists this only
     * calls super.
     */
    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        if (getView() != null) {
            getView().setVisibility(visible ? View.VISIBLE : View.GONE);
            if (visible) {
                loadUser();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadUser();
    }

    @AfterViews
    void initViews() {
        adapter = new ProfileMenuAdapter(getActivity());
        adapter.setData(buildMenus());
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_profile_header, null);
        // Headers and footer are added before setAdapter, as older list views require, and are not
        // selectable. The two headers take positions 0 and 1, which is why onMenuItemClick
        // subtracts 2.
        listView.addHeaderView(headerView, null, false);
        listView.addHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.list_profile_header, null), null, false);
        listView.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.list_profile_footer, null), null, false);
        listView.setAdapter(adapter);
        // The avatar lives inside the first header, so a search from the list view finds it;
        // tapping the avatar opens the photo screen.
        listView.findViewById(R.id.profileUserPhotoImageIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterPhotoActivity_.intentBuilder(ProfileFragment.this.getActivity()).start();
            }
        });
        // The toolbar's navigation button opens the message list; its icon is only set once
        // refreshUserInfo has a user.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageListActivity_.newIntentBuilder(ProfileFragment.this.getActivity()).start();
            }
        });
        refreshUserInfo();
    }

    @Click({R.id.profileSettingIB})
    void onSettingClick(View view) {
        switch (view.getId()) {
            case R.id.profileSettingIB:
                SettingActivity_.intent(getActivity()).start();
                break;
        }
    }

    @UiThread
    void refreshUserInfo() {
        // Does nothing unless a user is known and the header and toolbar are bound. Stale header values
        // are kept in that case.
        if (App_.getInstance().user != null && headerView != null && toolbar != null) {
            // An empty avatar URL becomes null so Picasso shows only the placeholder; NO_CACHE
            // makes Picasso skip its cache when reading, so a changed avatar appears.
            Picasso.with(getActivity()).load(TextUtils.isEmpty(App_.getInstance().user.getHeadimgurl()) ? null : App_.getInstance().user.getHeadimgurl()).placeholder(R.mipmap.default_loading).networkPolicy(NetworkPolicy.NO_CACHE).into((CircleImageView) headerView.findViewById(R.id.profileUserPhotoImageIv));
            ((TextView) headerView.findViewById(R.id.profileUserNameTv)).setText(App_.getInstance().user.getNickname());
            ((TextView) headerView.findViewById(R.id.profileUserUIdTv)).setText(App_.getInstance().user.getuID());
            toolbar.setNavigationIcon(R.mipmap.message);
            // Menu rows are rebuilt from the fresh user so that counts and amounts shown in them
            // update.
            adapter.setData(buildMenus());
            adapter.notifyDataSetChanged();
        }
    }

    //获取当前app用户
    @Background
    void loadUser() {
        // Expects JSON with a boolean "success" and the user object at data.user. A false flag, a
        // network error or a parse error all end in setUser(null), which leaves the held user and
        // the screen as they were.
        try {
            String result = userApi.getUserInfo();
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getBoolean("success")) {
                Gson gson = new Gson();
                User user = gson.fromJson(jsonObject.getJSONObject("data").getJSONObject("user").toString(), User.class);
                setUser(user);
            } else {
                setUser(null);
            }
        } catch (Exception e) {
            setUser(null);
        }
    }

    @UiThread
    void setUser(User user) {
        if (user != null) {
            // The isAppLogin flag is copied from the user already held, so the fetched copy does
            // not reset it; the new user is then stored in memory and on disk before the screen is
            // redrawn.
            user.setIsAppLogin(App_.getInstance().user.isAppLogin());
            App_.getInstance().user = user;
            User.saveUser(getActivity(), user);
            refreshUserInfo();
        }
    }

    /**
     * Reads the user held by App_, so one must be set before this runs. Amounts use two decimals:
     * a red-pack value of 3.5 shows as "3.50元".
     */
    private List<ProfileMenu> buildMenus() {
        List<ProfileMenu> menus = new ArrayList<ProfileMenu>();
        menus.add(new ProfileMenu(0, 0, "帮友圈", null, String.format(Locale.getDefault(), "%d个家人 %d个好友", App_.getInstance().user.getFamilyNum(), App_.getInstance().user.getFriendNum()), R.mipmap.bangyou));
        menus.add(new ProfileMenu(1, 0, "我的红包", "可提现", String.format(Locale.getDefault(), "%.2f元", App_.getInstance().user.getRedPack()), R.mipmap.hongbao));
        menus.add(new ProfileMenu(2, 0, "零钱罐", null, String.format(Locale.getDefault(), "%.2f元", App_.getInstance().user.getBalance()), R.mipmap.lingqian));
        menus.add(new ProfileMenu(3, 0, "保障卡", null, String.format(Locale.getDefault(), "%d张", App_.getInstance().user.getCardNum()), R.mipmap.mycards));
        menus.add(new ProfileMenu(4, 0, "联系客服", null, "400-123-4567", 0));
        menus.add(new ProfileMenu(5, 0, "了解示例平台", null, "", 0));
        // The last three rows share the first value 5 and differ only in the second value.
        menus.add(new ProfileMenu(5, 1, "加入志愿者", null, "", 0));
        menus.add(new ProfileMenu(5, 2, "帮助我们做的更好", null, "", 0));
        return menus;
    }

    @ItemClick(R.id.profileListView)
    void onMenuItemClick(int position) {
        // Positions include the two header rows, so list position 2 is menu index 0; tapping
        // position 6 gives index 4 and dials customer service.
        ProfileMenu menu = (ProfileMenu) adapter.getItem(position - 2);
        switch (position - 2) {
            case 0:     //“帮友圈”
                FriendsCircleActivity_.intent(getActivity()).start();
                break;
            case 1:   // “我的红包”
                HongbaoDetailActivity_.intent(getActivity()).start();
                break;
            case 2:  //"零钱罐"
                PiggyBankActivity_.intentBuilder(getActivity()).start();
                break;
            case 3:  //"保障卡"
                // Instead of opening a screen, this posts event code 18 on the default EventBus
                // for whichever component handles it.
                EventBus.getDefault().post(new EventMessage(18));
                break;
            case 4: // “联系客服”
                String phoneNumber = "400-123-4567";
                // Dashes are stripped from the number before dialing.
                CallHelper.call(getActivity(), phoneNumber.replace("-", ""));
                break;
            case 5:
                // Rows 5 and 6 open the web view titled with the tapped row's own name.
                WebViewClientActivity_.intent(this).extra("url", "https://wx.example/site/story").extra("title", menu.getMenuName()).start();
                break;
            case 6:// "加入志愿者":
                WebViewClientActivity_.intent(this).extra("url", "https://wx.example/site/joinus").extra("title", menu.getMenuName()).start();
                break;
            case 7: //帮助我们做的更好
                FeedbackActivity_.intent(this).start();
                break;
        }
    }
}
