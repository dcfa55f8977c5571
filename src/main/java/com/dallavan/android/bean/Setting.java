/*
 * Holds one row of a user settings screen: a label, a display value, an editable flag and an
 * optional content string. getSettingList builds the fixed set of rows from a User and masks the
 * ID card and mobile number before they are shown.
 */
package com.dallavan.android.bean;

import java.util.ArrayList;
import java.util.List;

public class Setting {

    private String title;
    private String desc;
    private boolean enable = true;
    private String content;

    public Setting(String title, String desc, boolean enable) {
        this.title = title;
        this.desc = desc;
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public static List<Setting> getSettingList(User user) {

        List<Setting> settings = new ArrayList<>();
        settings.add(new Setting("昵称", user.getNickname(), true));
        // The name and ID card rows are editable only while getStatusSFZ() is not 1.
        settings.add(new Setting("真实姓名", user.getName(), user.getStatusSFZ() != 1 ? true : false));
        // Keeps the first 6 characters and everything from index 14 on, with 8 asterisks in
        // between; an 18-character value shows its first 6 and last 4. Values shorter than 14 are
        // shown unmasked.
        String sfz = user.getIdCard().length() >= 14 ? user.getIdCard().substring(0, 6) + "********" + user.getIdCard().substring(14) : user.getIdCard();
        settings.add(new Setting("身份证", sfz, user.getStatusSFZ() != 1 ? true : false));
        // Keeps the first 3 digits and everything from index 7 on; an 11-digit number shows 3
        // digits, four asterisks, then the last 4. Values shorter than 7 are shown as they are.
        String phoneNum = user.getMobile().length() >= 7 ? user.getMobile().substring(0, 3) + "****" + user.getMobile().substring(7) : user.getMobile();
        settings.add(new Setting("手机号", phoneNum, true));
        // The password row always shows a fixed mask and never the user's actual value.
        settings.add(new Setting("密码", "******", true));
        settings.add(new Setting("地址", user.getAddress(),  true));
        settings.add(new Setting("我的二维码", "", true));
        return settings;
    }

}
