/*
 * Binds CardNoCoupon rows: the slogan as the title and a radio box set from the item's check flag,
 * which is passed as both arguments.
 */
package com.dallavan.android.ui.adpter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.android.R;
import com.dallavan.android.bean.coupon.CardNoCoupon;
import com.dallavan.android.widget.SmoothRadioBox;

import java.util.List;

public class UseNoCouponAdapter extends BaseQuickAdapter<CardNoCoupon, BaseViewHolder> {
    public UseNoCouponAdapter(@LayoutRes int layoutResId, @Nullable List<CardNoCoupon> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardNoCoupon item) {
        helper.setText(R.id.cardnocoupon_title_tv, item.getSologan());

        SmoothRadioBox box = helper.getView(R.id.cardnocoupon_srb);
        box.setChecked(item.isCheck(), item.isCheck());
    }
}
