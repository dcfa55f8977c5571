/*
 * Builds the setting screen's rows from the user the ApiGateway holds, masking the ID card and
 * mobile, and passes logout to the gateway's clearUser.
 */
package com.dallavan.android.ui.activity.setting;

import android.content.Context;

import com.dallavan.android.bean.Setting;
import com.dallavan.android.bean.User;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SettingPresenter<V extends SettingContract.View> extends BasePresenter<V> implements SettingContract.Presenter<V> {

    @Inject
    public SettingPresenter(Context context, ApiGateway apiGateway) {
        super(context, apiGateway);
    }

    /**
     * Real name, ID card, nickname, mobile, email, address, emergency contact, password: the user
     * holds no email or emergency contact, so those rows stay empty.
     */
    @Override
    public List<Setting> getSettingList() {
        // Every row comes from this one read, and its fields are used without null checks, so a
        // user must be stored before the list is asked for.
        User user = getUser();
        List<Setting> settings = new ArrayList<>();
        // IDs of 14 or more characters keep the first six and everything from index 14, with eight
        // asterisks between: "123456789012345678" becomes "123456********5678"; shorter IDs are
        // shown as they are.
        String sfz = user.getIdCard().length() >= 14 ? user.getIdCard().substring(0, 6) + "********" + user.getIdCard().substring(14) : user.getIdCard();
        // A non-empty mobile keeps its first three characters and everything from index 7:
        // "13800001111" becomes "138****1111".
        String phoneNum = user.getMobile().length() > 0 ? user.getMobile().substring(0, 3) + "****" + user.getMobile().substring(7) : user.getMobile();
        // The name and ID rows are enabled only while getStatusSFZ() is not 1; all other rows are
        // always enabled.
        settings.add(setting("真实姓名", user.getName(), user.getStatusSFZ() != 1));
        settings.add(setting("身份证", sfz, user.getStatusSFZ() != 1));
        settings.add(setting("昵称", user.getNickname(), true));
        settings.add(setting("手机号", phoneNum, true));
        settings.add(setting("邮箱", "", true));
        settings.add(setting("地址", user.getAddress(), true));
        settings.add(setting("紧急联系人", "", true));
        settings.add(setting("密码", "******", true));
        return settings;
    }

    private Setting setting(String title, String content, boolean enable) {
        Setting setting = new Setting(title, content, enable);
        setting.setContent(content);
        return setting;
    }

    @Override
    public User getUser() {
        // The gateway is asked on each call, so the rows follow the user as it is stored at that
        // moment.
        return getApiService().getUser();
    }

    @Override
    public void logout() {
        getApiService().clearUser();
    }
}
