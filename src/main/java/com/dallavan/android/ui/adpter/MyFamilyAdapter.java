/*
 * Binds one family-member row. It loads the member's avatar and shows the relationship, the name
 * and an amount with a currency sign in front. It switches the action button's label and
 * background on whether the ID card status is zero. Clicks on the add and modify buttons are
 * registered so the adapter's child-click listener receives them.
 */
package com.dallavan.android.ui.adpter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.squareup.picasso.Picasso;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.android.R;
import com.dallavan.android.bean.Family;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Descrip: 我的家庭成员
 */

public class MyFamilyAdapter extends BaseQuickAdapter<Family, BaseViewHolder> {
    public MyFamilyAdapter(@LayoutRes int layoutResId, @Nullable List<Family> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Family item) {
        CircleImageView circleImageView = helper.getView(R.id.rlv_item_myfamily_photo_iv);
        // An empty URL is passed as null, so Picasso keeps the default photo placeholder instead
        // of loading an empty path. Skipping the memory cache means the avatar is never served
        // from Picasso's in-memory copy.
        Picasso.with(mContext).load((!TextUtils.isEmpty(item.getHeadimgurl()) ? item.getHeadimgurl() : null))
                .skipMemoryCache()
                .placeholder(R.mipmap.default_user_photo)
                .into(circleImageView);
        // The int cast truncates toward zero, so a total of 1234.9 is shown as ￥1234.
        String money = "￥" + (int) item.getTotalQY();
        SpannableString spannableString = new SpannableString(money);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(15, true);
        // Only the first character, the currency sign, is sized to 15 dp (the true flag means dip
        // units). The digits keep the view's own text size.
        spannableString.setSpan(absoluteSizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Status 0 gets the 实名 label with one background, and any other status gets 修改 with
        // another. Each branch sets both text and background so a recycled row never keeps the old
        // state.
        if (item.getIdCardStatus() == 0) {
            helper.setText(R.id.rlv_item_myfamily_modify_btn, "实名");
            helper.setBackgroundRes(R.id.rlv_item_myfamily_modify_btn, R.drawable.shape_bg_ff5837_cn_10);
        } else {
            helper.setBackgroundRes(R.id.rlv_item_myfamily_modify_btn, R.drawable.shape_bg_fcab53_cn_10);
            helper.setText(R.id.rlv_item_myfamily_modify_btn, "修改");
        }
        helper.addOnClickListener(R.id.rlv_item_myfamily_add_btn)
                .setText(R.id.rlv_item_myfamily_relationship_tv, item.getRelationship())
                .setText(R.id.rlv_item_myfamily_name_tv, item.getName())
                .setText(R.id.rlv_item_myfamily_quanyi_tv, spannableString)
                .addOnClickListener(R.id.rlv_item_myfamily_modify_btn);
    }
}
