/*
 * Binds a relationship choice chip, switching both its text colour and its background drawable on
 * the item's checked flag.
 */
package com.dallavan.android.ui.adpter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.android.R;
import com.dallavan.android.bean.people.RelationShip;

import java.util.List;

public class RelationShipAdapter extends BaseQuickAdapter<RelationShip, BaseViewHolder> {
    public RelationShipAdapter(@LayoutRes int layoutResId, @Nullable List<RelationShip> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RelationShip item) {
        // Text colour and background are set on every bind, so a recycled chip never keeps the
        // previous item's look. A change to isCheck shows only after the row is bound again.
        helper.setText(R.id.rlv_bbzschoosekeyword_item_btn, item.getContent())
                .setTextColor(R.id.rlv_bbzschoosekeyword_item_btn, mContext.getResources().getColor(item.isCheck() ? R.color.white : R.color.orange_FCAB53))
                .setBackgroundRes(R.id.rlv_bbzschoosekeyword_item_btn, item.isCheck() ? R.drawable.shape_bg_fcab53_cn_10 : R.drawable.shape_bg_white_cn_10_sk_fcab53);
    }
}
