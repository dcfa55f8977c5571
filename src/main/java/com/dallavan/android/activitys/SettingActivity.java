package com.dallavan.android.activitys;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baoyz.actionsheet.ActionSheet;
import com.umeng.message.PushAgent;
import com.dallavan.android.App_;
import com.dallavan.android.R;
import com.dallavan.android.activitys.base.BaseActivity;
import com.dallavan.android.adapters.SettingListAdapter;
import com.dallavan.android.bean.Setting;
import com.dallavan.android.beans.User;
import com.dallavan.android.events.EventMessage;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

/**
 * Settings list with a header and a footer. The footer holds the logout button and the app
 * version.
 */
@EActivity(R.layout.activity_setting)
public class SettingActivity extends BaseActivity implements ActionSheet.ActionSheetListener {
    @ViewById(R.id.toolbar_text)
    Toolbar mToolbar;


    @ViewById(R.id.settingListView)
    ListView settingListView;

    private SettingListAdapter adapter = null;

    @AfterViews
    void initViews() {
        setupToolbar();

        adapter = new SettingListAdapter(this);
        adapter.setData(Setting.getSettingList(App_.getInstance().user));

        View listHeader = LayoutInflater.from(this).inflate(R.layout.list_setting_header, null);
        // Header and footer are added before setAdapter, which older platform versions require.
        // Both are unclickable, so clicks only come from setting items.
        settingListView.addHeaderView(listHeader, null, false);

        View listFooter = LayoutInflater.from(this).inflate(R.layout.list_setting_footer, null);
        settingListView.addFooterView(listFooter, null, false);
        settingListView.setAdapter(adapter);

        // Must run after addFooterView, because the footer's views are found through the list
        // view.
        setupFooter();
    }

    private void setupFooter() {
        settingListView.findViewById(R.id.settingFooterSafeExitBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutSheet();
            }
        });

        TextView tvAppVersion = (TextView) settingListView.findViewById(R.id.settingFooterAppVersionTv);
        // getVersionName never returns null or empty, so the format always gets a value.
        tvAppVersion.setText(String.format(getString(R.string.app_version), getVersionName()));
    }

    private void setupToolbar() {
        initToolbar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView tvTitle = (TextView) mToolbar.findViewById(R.id.toolbarTextTitleTv);
        tvTitle.setText(R.string.setting);

    }

    // position 0 is the list header, so items start at position 1
    @ItemClick(R.id.settingListView)
    void onSettingItemClick(int position) {
        // The footer is unselectable, so position - 1 always falls within the adapter's items.
        Setting setting = (Setting) adapter.getItem(position - 1);
        switch (position - 1) {
            case 0: {
                // Request codes 16 to 20 must match the @OnActivityResult handlers below.
                ModifyUserNicknameActivity_.intentBuilder(this)
                    .startForResult(16);
            }
            break;
            case 1: {
                // Items 1 and 2 open the same screen, and only while getStatusSFZ() returns 0.
                // Otherwise the click does nothing.
                if (App_.getInstance().user.getStatusSFZ() == 0) {
                    ModifyUserNameAndIDCardActivity_.intentBuilder(this)
                        .startForResult(17);
                }
            }
            break;
            case 2: {
                if (App_.getInstance().user.getStatusSFZ() == 0) {
                    ModifyUserNameAndIDCardActivity_.intentBuilder(this)
                        .startForResult(17);
                }
            }
            break;
            case 3: {
                ModifyUserMobileActivity_.intent(this)
                    .startForResult(18);
            }
            break;
            case 4: {
                ModifyUserPasswordActivity_.intentBuilder(this)
                    .startForResult(19);
            }
            break;
            case 5: {
                ModifyUserAddressActivity_.newIntentBuilder(this)
                    .startForResult(20);
            }
            break;
            case 6: {
                // The page title is taken from the clicked setting.
                WebViewClientActivity_.intent(this)
                    .extra(
                        "url",
                        String.format("https://app.example/user/qrcode?userID=%s", App_.getInstance().user.getID())
                    ).extra(
                    "title",
                    setting.getTitle())
                    .start();
            }
            break;
            default:
                break;
        }
    }


    // Logout sheet
    private void showLogoutSheet() {
        // Offers Cancel and a single OK button. Touching outside the sheet dismisses it.
        ActionSheet.createBuilder(this, getSupportFragmentManager())
            .setCancelButtonTitle(getString(R.string.cancel))
            .setOtherButtonTitles(new String[]{getString(R.string.ok)})
            .setCancelableOnTouchOutside(true)
            .setListener(this)
            .show();
    }

    /**
     * There is only one other button, so position is not checked. The stored user and the
     * in-memory user are both cleared before the next screen starts.
     */
    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int position) {
        // clear account info
        User.clearUser(this);
        App_.getInstance().user = null;
        GuidePageActivity_.intentBuilder(this).start();

        // close push
        PushAgent.getInstance(this).disable();

        // Posted after the user is set to null, so subscribers already see no user.
        EventBus.getDefault().post(new EventMessage(17));

        finish();
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
    }


    public String getVersionName() {
        // "1.0" is returned when the lookup throws or the name is null or empty.
        String strVersionName = "1.0";
        try {
            strVersionName = getPackageManager().getPackageInfo(
                this.getPackageName(), 0).versionName;
            if (strVersionName == null || strVersionName.length() <= 0) {
                strVersionName = "1.0";
            }
        } catch (Exception e) {
        }

        return strVersionName;
    }


    // Activity Result Part
    @OnActivityResult(16)
    void onNicknameResult(int resultCode) {
        // Each result handler rebuilds the list from App_'s current user, and only on RESULT_OK. A
        // cancelled edit leaves the list as it is.
        if (resultCode == RESULT_OK) {
            adapter.setData(Setting.getSettingList(App_.getInstance().user));
            adapter.notifyDataSetChanged();
        }
    }

    @OnActivityResult(17)
    void onIdCardResult(int resultCode) {
        if (resultCode == RESULT_OK) {
            adapter.setData(Setting.getSettingList(App_.getInstance().user));
            adapter.notifyDataSetChanged();
        }
    }

    @OnActivityResult(18)
    void onMobileResult(int resultCode) {
        if (resultCode == RESULT_OK) {
            adapter.setData(Setting.getSettingList(App_.getInstance().user));
            adapter.notifyDataSetChanged();
        }
    }

    @OnActivityResult(19)
    void onPasswordResult(int resultCode) {
        if (resultCode == RESULT_OK) {
            adapter.setData(Setting.getSettingList(App_.getInstance().user));
            adapter.notifyDataSetChanged();
        }
    }

    @OnActivityResult(20)
    void onAddressResult(int resultCode) {
        if (resultCode == RESULT_OK) {
            adapter.setData(Setting.getSettingList(App_.getInstance().user));
            adapter.notifyDataSetChanged();
        }
    }
}
