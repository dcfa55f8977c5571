package com.dallavan.android.ui.activity.setting;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baoyz.actionsheet.ActionSheet;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallavan.android.R;
import com.dallavan.android.ui.activity.main.MainActivity;
import com.dallavan.android.ui.activity.setting.valiatecode.ValiateCodeActivity;
import com.dallavan.android.ui.activity.updateidcard.UpdateIDcardActivity;
import com.dallavan.android.ui.adpter.SettingAdapter;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.PhoneUtils;
import com.dallavan.android.util.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

/**
 * Settings list with a header and a footer. The footer holds the logout button and the app
 * version.
 */
public class SettingActivity extends BaseActivity implements SettingContract.View, ActionSheet.ActionSheetListener {

    @Inject
    SettingPresenter<SettingContract.View> presenter;

    RecyclerView settingListView;

    private SettingAdapter adapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initInjector() {
        getActivityComponent().injectSettingActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        settingListView = (RecyclerView) findViewById(R.id.settingListView);
        settingListView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SettingAdapter(R.layout.item_setting, presenter.getSettingList());

        View listHeader = LayoutInflater.from(this).inflate(R.layout.list_setting_header, settingListView, false);
        adapter.addHeaderView(listHeader);

        View listFooter = LayoutInflater.from(this).inflate(R.layout.list_setting_footer, settingListView, false);
        adapter.addFooterView(listFooter);
        settingListView.setAdapter(adapter);

        setupFooter(listFooter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                onSettingItemClick(position);
            }
        });
    }

    private void setupFooter(View listFooter) {
        listFooter.findViewById(R.id.settingFooterSafeExitBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutSheet();
            }
        });

        TextView tvAppVersion = (TextView) listFooter.findViewById(R.id.settingFooterAppVersionTv);
        tvAppVersion.setText(String.format(getString(R.string.app_version), PhoneUtils.getVersionName(this)));
    }

    // position is the index in the data, in SettingAdapter's row order
    void onSettingItemClick(int position) {
        switch (position) {
            case 0:
            case 1: {
                // Name and ID card open the same screen, and only while getStatusSFZ() returns 0.
                // Otherwise the click does nothing.
                if (presenter.getUser().getStatusSFZ() == 0) {
                    startActivity(new Intent(this, UpdateIDcardActivity.class));
                }
            }
            break;
            case 3: {
                // type 1: verify the current phone, then set a new one
                Intent intent = new Intent(this, ValiateCodeActivity.class);
                intent.putExtra("mobile", presenter.getUser().getMobile());
                intent.putExtra("type", 1);
                startActivity(intent);
            }
            break;
            case 7: {
                // type 0: verify the current phone, then set a new password
                Intent intent = new Intent(this, ValiateCodeActivity.class);
                intent.putExtra("mobile", presenter.getUser().getMobile());
                intent.putExtra("type", 0);
                startActivity(intent);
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
     * There is only one other button, so position is not checked. The stored user is cleared
     * before the home tab opens.
     */
    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int position) {
        // clear account info
        presenter.logout();
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        // Posted after the user is cleared, so subscribers already see no user.
        EventBus.getDefault().post(new MessageEvent(0));

        finish();
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
    }

    /**
     * The rows are rebuilt from the stored user each time the screen shows, so edits made on the
     * screens opened above appear on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        adapter.setNewData(presenter.getSettingList());
        com.umeng.analytics.MobclickAgent.onPageStart("设置");
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("设置");
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
