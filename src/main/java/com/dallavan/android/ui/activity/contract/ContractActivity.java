/*
 * Contact screen that offers a phone call to customer service and an online chat. The call button
 * sets customerServiceIndex to 0 and requests the CALL_PHONE permission through PermissionRequest,
 * and the grant callback dials the number. The chat button opens the chat SDK, passing the user's
 * details when the presenter's API service returns a user. When a result arrives with
 * REQUEST_CALL_PHONE, the permission is checked again and the stored helper reruns the callback.
 * The presenter is attached in initInjector and detached in onDestroy, while analytics page
 * tracking runs in onResume and onPause.
 */
package com.dallavan.android.ui.activity.contract;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import butterknife.BindView;
import butterknife.OnClick;

import com.sobot.chat.ZCSobotApi;
import com.dallavan.android.R;
import com.dallavan.android.bean.User;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.ui.base.BasePresenter;
import com.dallavan.android.ui.base.MvpView;
import com.dallavan.android.widget.permission.PermissionRequest;

import java.util.Collections;

import javax.inject.Inject;

/**
 * <h1>联系人的Activity</h1>
 */
public class ContractActivity extends BaseActivity {

    /**
     * Shared by the permission request and onActivityResult so the result can be matched to it.
     */
    private static final int REQUEST_CALL_PHONE = 1003;

    @BindView(R.id.customer_service_btn)
    Button mCustomerServiceBtn;
    @BindView(R.id.business_phone_btn)
    TextView mBusinessPhoneBtn;
    @BindView(R.id.business_online_btn)
    Button mBusinessOnlineBtn;

    @Inject
    BasePresenter<MvpView> presenter;

    /**
     * Chooses the dialled number: 0 picks the first number, any other value the second; the shown
     * code only ever sets 0.
     */
    private int customerServiceIndex;
    private PermissionRequest permissionHelper;

    /**
     * A grant leads straight to dialing, while a denial does nothing here.
     */
    private PermissionRequest.PermissionCallback permissionCallback = new PermissionRequest.PermissionCallback() {
        @Override
        public void onGranted() {
            dialPhone();
        }

        @Override
        public void onDenied() {
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract;
    }

    @Override
    public void initInjector() {
        getActivityComponent().injectContractActivity(this);
        // Attaching must follow injection, because presenter is null until the component fills it.
        presenter.attachView(this);
    }

    @Override
    public void initViews() {

    }

    @OnClick({R.id.business_online_btn})
    public void onViewClicked() {
        openOnlineChat();
    }

    private void openOnlineChat() {

        // The user may be null, in which case the chat opens without any identity.
        User user = presenter.getApiService().getUser();

        if (user != null) {
            // With a user, the chat opens with that user's nickname, mobile number and ID.
            ZCSobotApi.openZCChat(this, user.getNickname(), user.getMobile(), user.getID());
        } else {
            ZCSobotApi.openZCChat(this);
        }
    }

    @OnClick(R.id.customer_service_btn)
    public void setCustomerServiceBtnClick() {
        // Selects the first number before the permission flow, whose grant callback reads this
        // index in dialPhone.
        customerServiceIndex = 0;
        requestCallPermission();
    }

    private void requestCallPermission() {
        // The helper is kept so onActivityResult can call onResult on it. Until this runs once, the
        // field is null and no recheck happens.
        permissionHelper = new PermissionRequest(this, permissionCallback, REQUEST_CALL_PHONE, Manifest.permission.CALL_PHONE)
                .setTag("call_phone")
                .request();
    }


    private void dialPhone() {
        // ACTION_CALL places the call directly rather than opening the dialer, which is why
        // CALL_PHONE is requested first.
        Intent intent = new Intent(Intent.ACTION_CALL);
        // Hyphens are stripped before building the URI, so index 0 turns "400-555-0100" into
        // "tel:4005550100".
        Uri data = Uri.parse("tel:" + (customerServiceIndex == 0 ? "400-555-0100".replace("-", "") : "021-55550100".replace("-", "")));
        intent.setData(data);
        startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CALL_PHONE) {
            // 需要处理权限问题
            if (com.yanzhenjie.permission.AndPermission.hasPermission(this, Collections.singletonList(Manifest.permission.CALL_PHONE))
                    && permissionHelper != null) {
                permissionHelper.onResult(permissionCallback);
            } else {
                onToast("很抱歉，您取消了授权权限");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching after super lets the presenter drop its reference to this destroyed view.
        presenter.detachView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name matches the one given to onPageStart, so analytics can pair the start and
        // end of the visit.
        MobclickAgent.onPageEnd("联系客服");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("联系客服");
        MobclickAgent.onResume(this);
    }
}
