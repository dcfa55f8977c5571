/*
 * Binds PayChannelWay items into BaseQuickAdapter rows: the channel code chooses the label and
 * icon, and the radio box shows the item's check flag.
 */
package com.dallavan.android.ui.adpter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.android.R;
import com.dallavan.android.bean.PayChannelWay;
import com.dallavan.android.widget.SmoothRadioBox;

import java.util.List;

public class SendPackageAdapter extends BaseQuickAdapter<PayChannelWay, BaseViewHolder> {

    public SendPackageAdapter(@LayoutRes int layoutResId, @Nullable List<PayChannelWay> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, PayChannelWay item) {
        // A switch on a String throws NullPointerException for a null code. An unknown code sets
        // no label or icon, so a recycled row keeps those of the item it showed before.
        switch (item.getPayChannel()) {
            case "wx":
                viewHolder.setText(R.id.plan_recharge_item_payway_tv, "微信支付").setImageResource
                        (R.id.plan_recharge_item_img_iv, R.mipmap.ic_wechat).setVisible(R.id
                                .plan_recharge_item_dec_tv, false);
                break;
            case "alipay":
                viewHolder.setText(R.id.plan_recharge_item_payway_tv, "支付宝支付").setImageResource
                        (R.id.plan_recharge_item_img_iv, R.mipmap.ic_alipay).setVisible(R.id
                                .plan_recharge_item_dec_tv, false);
                break;
            case "cmb_wallet":
                viewHolder.setText(R.id.plan_recharge_item_payway_tv, "一网通银行卡支付")
                        .setImageResource(R.id.plan_recharge_item_img_iv, R.mipmap.ic_cmb_pay)
                        .setVisible(R.id.plan_recharge_item_dec_tv, false);
                break;
        }
        SmoothRadioBox smoothRadioBox = ((SmoothRadioBox) viewHolder.getView(R.id
                .plan_recharge_item_check_srb));
        // The check flag is passed as both arguments, so the second parameter always follows the
        // checked state.
        smoothRadioBox.setChecked(item.isCheck(), item.isCheck());
    }
}
