/*
 * Binds a card row with its slogan and a status label chosen from the numeric status code. The
 * label is coloured green only when the card is valid.
 */
package com.dallavan.android.ui.adpter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.android.R;
import com.dallavan.android.bean.people.PeopleCard;

import java.util.List;

public class PeopleCardAdapter extends BaseQuickAdapter<PeopleCard, BaseViewHolder> {
    public PeopleCardAdapter(@LayoutRes int layoutResId, @Nullable List<PeopleCard> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PeopleCard item) {
        helper.setText(R.id.people_card_title_tv, item.getSologan());
        // Mapping: 0 待激活, 1 待缴费, 2 有效, 3 已过期, 9 已退出, 11 计划终止, 12 已结束, 14 年费到期. Any other code,
        // such as 4 or 10, falls through to 已失效.
        if (item.getStatus() == 2) {
            helper.setText(R.id.people_card_status_tv, "有效");
        } else if (item.getStatus() == 0) {
            helper.setText(R.id.people_card_status_tv, "待激活");
        } else if (item.getStatus() == 1) {
            helper.setText(R.id.people_card_status_tv, "待缴费");
        } else if (item.getStatus() == 3) {
            helper.setText(R.id.people_card_status_tv, "已过期");
        } else if (item.getStatus() == 9) {
            helper.setText(R.id.people_card_status_tv, "已退出");
        } else if (item.getStatus() == 11) {
            helper.setText(R.id.people_card_status_tv, "计划终止");
        } else if (item.getStatus() == 12) {
            helper.setText(R.id.people_card_status_tv, "已结束");
        } else if (item.getStatus() == 14) {
            helper.setText(R.id.people_card_status_tv, "年费到期");
        } else {
            helper.setText(R.id.people_card_status_tv, "已失效");
        }
        // The colour test matches the first branch: only status 2 gets the 8bc53f colour and every
        // other code gets 757575. It is set on each bind so recycled rows are repainted.
        helper.setTextColor(R.id.people_card_status_tv, ContextCompat.getColor(mContext, item.getStatus() == 2 ? R.color.textColor_8bc53f : R.color.textColor_757575));
    }
}
