/*
 * Binds each ChoosePlan to a selectable row showing its slogan, its check state and, when a target
 * is present, a line of text in which the target is highlighted.
 */
package com.dallavan.android.ui.adpter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.android.R;
import com.dallavan.android.bean.people.ChoosePlan;
import com.dallavan.android.util.MoneyUtils;
import com.dallavan.android.widget.SmoothRadioBox;

import java.util.List;

/**
 * 选择计划adapter
 */

public class ChoosePlanAdapter extends BaseQuickAdapter<ChoosePlan,BaseViewHolder> {
    public ChoosePlanAdapter(@LayoutRes int layoutResId, @Nullable List<ChoosePlan> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoosePlan item) {
        SmoothRadioBox smoothRadioBox = (SmoothRadioBox) helper.getView(R.id.rlv_item_chooseplan_radio);
        smoothRadioBox.setChecked(item.isCheck(), item.isCheck());
        helper.setText(R.id.rlv_item_chooseplan_title_tv, item.getSologan());
        String content;
        // An empty or null target hides the content line instead of showing only the suffix.
        if(!TextUtils.isEmpty(item.getTarget())) {
            helper.setVisible(R.id.rlv_item_chooseplan_content_tv, true);
            // The appended suffix is three characters, so the range 0 to length-3 covers exactly
            // the target: a six-character target gives nine characters and a coloured range of 0
            // to 6.
            content = item.getTarget() + "可加入";
            helper.setText(R.id.rlv_item_chooseplan_content_tv, MoneyUtils.getColoredText(mContext, content, R.color.orange_FCAB53, 0, content.length() - 3));
        } else {
            helper.setVisible(R.id.rlv_item_chooseplan_content_tv, false);
        }
    }
}
