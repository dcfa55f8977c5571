/*
 * Binds each advice entry to a row layout for a BaseQuickAdapter list, filling its title,
 * joined-user count and a price cell. The base class calls convert once per bound row with the
 * item at that position, and each empty text is written as an empty string so a recycled row never
 * keeps the previous item's text.
 */
package com.dallavan.android.health.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.android.R;
import com.dallavan.android.bean.healthy.AdviceDetailBean;

import java.util.List;

public class AdviceListAdapter extends BaseQuickAdapter<AdviceDetailBean, BaseViewHolder> {
    public AdviceListAdapter(@LayoutRes int layoutResId, @Nullable List<AdviceDetailBean> data) {
        super(layoutResId, data);
    }

    public AdviceListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public AdviceListAdapter(@Nullable List<AdviceDetailBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdviceDetailBean item) {
        if (item != null) {
            helper.setText(R.id.advice_title, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle())
            .setText(R.id.advice_number, TextUtils.isEmpty(item.getJoinedUserNumber()) ? "" : item.getJoinedUserNumber());
            // A bought item shows a fixed purchased label instead of the price; otherwise a
            // non-empty price gets a "¥ " prefix, so "29" becomes "¥ 29", and an empty price
            // clears the cell.
            if (item.isIsBuy()) {
                helper.setText(R.id.advice_price, "已购买");
            } else {
                helper.setText(R.id.advice_price, TextUtils.isEmpty(item.getPriceNow()) ? "" : "¥ " + item.getPriceNow());
            }
        }
    }
}
