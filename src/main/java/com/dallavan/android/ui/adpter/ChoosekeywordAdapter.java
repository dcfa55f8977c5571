/*
 * Binds each ChooseKeyword to a button whose label is the keyword name and whose background
 * switches between two resources held by the item itself.
 */
package com.dallavan.android.ui.adpter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.android.R;
import com.dallavan.android.bean.ChooseKeyword;

import java.util.List;

/**
 *病种选择adapter
 */

public class ChoosekeywordAdapter extends BaseQuickAdapter<ChooseKeyword,BaseViewHolder> {

    public ChoosekeywordAdapter(@LayoutRes int layoutResId, @Nullable List<ChooseKeyword> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseKeyword item) {
        helper.setText(R.id.rlv_bbzschoosekeyword_item_btn, item.getName());
        // The values of getBgCheckColor and getBgNormalColor are used as background resource ids,
        // so they must hold resource ids rather than colour values.
        helper.setBackgroundRes(R.id.rlv_bbzschoosekeyword_item_btn,
                item.isCheck()?item.getBgCheckColor():item.getBgNormalColor());
    }
}
