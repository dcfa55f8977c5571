/*
 * Binds one row for a taken card. The nickname, taken date and package amount go in as text, and a
 * circular avatar is loaded through Picasso into the photo view.
 */
package com.dallavan.android.ui.adpter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.android.R;
import com.dallavan.android.bean.ztbpackage.TakenCard;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PackageDetailAdapter extends BaseQuickAdapter<TakenCard, BaseViewHolder> {
    public PackageDetailAdapter(@LayoutRes int layoutResId, @Nullable List<TakenCard> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, TakenCard item) {
        helper.setText(R.id.rlv_item_packagedetail_name_tv, item.getNickname())
                .setText(R.id.rlv_item_packagedetail_time_tv, item.getTakenDate())
                .setText(R.id.rlv_item_packagedetail_money_tv, item.getPackageAmt());
        CircleImageView circleImageView = helper.getView(R.id.lv_item_packagedetail_photo_iv);
        // An empty avatar URL becomes null, so Picasso leaves the default user photo placeholder
        // in place. Unlike the family list, this load does not skip the memory cache.
        Picasso.with(mContext).load((!TextUtils.isEmpty(item.getHeadimgurl()) ? item.getHeadimgurl() : null))
                .placeholder(R.mipmap.default_user_photo)
                .into(circleImageView);
    }
}
