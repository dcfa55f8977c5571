/*
 * Binds CardByCoupon rows: the slogan, the name, and the balance followed by "元", with the radio
 * box set from the item's check flag.
 */
package com.dallavan.android.ui.adpter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.android.R;
import com.dallavan.android.bean.coupon.CardByCoupon;
import com.dallavan.android.widget.SmoothRadioBox;

import java.util.List;

public class UseCouponAdapter extends BaseQuickAdapter<CardByCoupon, BaseViewHolder> {

    public UseCouponAdapter(@LayoutRes int layoutResId, @Nullable List<CardByCoupon> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardByCoupon item) {
        // The balance is joined to "元" as it is, without MoneyUtils formatting.
        helper.setText(R.id.cardcoupon_title_tv, item.getSologan()).setText(R.id
                .cardcoupon_name_tv, item.getName()).setText(R.id.cardcoupon_money_tv, item
                .getBalance() + "元");


        SmoothRadioBox box = helper.getView(R.id.cardcoupon_srb);
        // The check flag is passed as both arguments, so the second parameter follows the checked
        // state.
        box.setChecked(item.isCheck(), item.isCheck());
    }
}
