/*
 * Binds each ChooseAgeBean to a row holding its label and a SmoothRadioBox whose state comes from
 * the bean's check flag. Changing the selection therefore means updating the beans and rebinding.
 */
package com.dallavan.android.ui.adpter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.android.R;
import com.dallavan.android.bean.ChooseAgeBean;
import com.dallavan.android.widget.SmoothRadioBox;

import java.util.List;

/**
 * 年龄选择adapter
 */

public class ChooseageAdapter extends BaseQuickAdapter<ChooseAgeBean,BaseViewHolder> {
    public ChooseageAdapter(@LayoutRes int layoutResId, @Nullable List<ChooseAgeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ChooseAgeBean item) {
        helper.setText(R.id.rlv_chooseage_tv, item.getText());
        SmoothRadioBox smoothRadioBox = (SmoothRadioBox) helper.getView(R.id.rlv_chooseage_srb);
        // Set on every bind, since a recycled row would otherwise keep another bean's state.
        smoothRadioBox.setChecked(item.isCheck(), item.isCheck());
    }
}
