/*
 * Builds settings rows in which the title comes from the adapter position rather than from the
 * item, and the content text comes from the item. The edit icon is hidden only on the first two
 * rows once they have content.
 */
package com.dallavan.android.ui.adpter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.android.R;
import com.dallavan.android.bean.Setting;

import java.util.List;

public class SettingAdapter extends BaseQuickAdapter<Setting, BaseViewHolder> {

    public SettingAdapter(@LayoutRes int layoutResId, @Nullable List<Setting> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Setting item) {
        int pos = helper.getAdapterPosition();
        // Positions 1 to 8 map to fixed titles: real name, ID number, nickname, phone, email,
        // address, emergency contact and change password. Any other position sets no title, so a
        // recycled row keeps its old one.
        switch (pos) {
            case 1:
                helper.setText(R.id.setting_title_tv, "真实姓名");
                break;
            case 2:
                helper.setText(R.id.setting_title_tv, "身份证号码");
                break;
            case 3:
                helper.setText(R.id.setting_title_tv, "昵称");
                break;
            case 4:
                helper.setText(R.id.setting_title_tv, "手机号码");
                break;
            case 5:
                helper.setText(R.id.setting_title_tv, "邮箱");
                break;
            case 6:
                helper.setText(R.id.setting_title_tv, "地址");
                break;
            case 7:
                helper.setText(R.id.setting_title_tv, "紧急联系人");
                break;
            case 8:
                helper.setText(R.id.setting_title_tv, "修改密码");
                break;
        }

        helper.setText(R.id.setting_content_edt, item.getContent());
        // Rows 1 and 2 show the edit icon only while their content is empty; every other row
        // always shows it.
        if (pos == 1 || pos == 2) {
            if (TextUtils.isEmpty(item.getContent())) {
                helper.setVisible(R.id.setting_edit_iv, true);
            } else {
                helper.setVisible(R.id.setting_edit_iv, false);
            }
        } else
            helper.setVisible(R.id.setting_edit_iv, true);
    }

}
