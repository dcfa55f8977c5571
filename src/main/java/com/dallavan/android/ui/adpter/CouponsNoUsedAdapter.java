/*
 * Binds each unused AvailableCoupon to a row with the formatted amount, expiry date and title. Its
 * description is cut to one line or shown in full according to the item's expand flag. The
 * description text goes through setHighlightedText, where '#' pairs mark the coloured parts. The
 * row has no selection control: its two areas and the description container only register clicks,
 * which BaseQuickAdapter forwards to its item-child click listener. The expand flag is therefore
 * changed outside this class, and the row reflects it after it is bound again.
 */
package com.dallavan.android.ui.adpter;

import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.android.R;
import com.dallavan.android.bean.coupon.AvailableCoupon;
import com.dallavan.android.util.MoneyUtils;
import com.dallavan.android.widget.textview.CheckOverSizeTextView;

import java.util.List;

/**
 * 未使用优惠券
 */

public class CouponsNoUsedAdapter extends BaseQuickAdapter<AvailableCoupon,BaseViewHolder> {
    public CouponsNoUsedAdapter(@LayoutRes int layoutResId, @Nullable List<AvailableCoupon> data) {
        super(layoutResId, data);
    }
    /**
     * Text between a '#' and the next one is coloured and the markers are removed, so "限#新用户#使用"
     * shows 新用户 in colour. A part after an unmatched '#' is coloured to the end. Text with no '#'
     * is set as is.
     */
    private void setHighlightedText(final BaseViewHolder helper, int id, String srcText, @ColorRes int colorId) {
        String[] stringarr = srcText.split("#");
        SpannableStringBuilder spannableStringBuilder;
        if(stringarr.length > 1) {
            spannableStringBuilder = new SpannableStringBuilder();
            for(int i = 0; i < stringarr.length; i++) {
                if(i % 2 == 1) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(stringarr[i]);
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, colorId));
                    builder.setSpan(redSpan, 0, stringarr[i].length(), Spannable
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(builder);
                } else {
                    spannableStringBuilder.append(stringarr[i]);
                }
            }
            helper.setText(id, spannableStringBuilder);
        } else {
            helper.setText(id, srcText);
        }
    }
    @Override
    protected void convert(final BaseViewHolder helper, AvailableCoupon item) {
        helper.setText(R.id.coupon_money_tv, MoneyUtils.formatMoney(item.getMoneyX()));
        helper.setText(R.id.coupon_time_tv, item.getExpireDate());
        helper.setText(R.id.notuse_coupon_title_tv, item.getTitle()); // 优惠券标题
        // Both areas report clicks with their own view ids, so the listener can tell them apart.
        helper.addOnClickListener(R.id.notused_ll1).addOnClickListener(R.id.notused_ll2);
        helper.addOnClickListener(R.id.coupon_dec_ll); // 备注
        if(!TextUtils.isEmpty(item.getDesc())) { // 优惠券备注
            setHighlightedText(helper, R.id.coupon_dec_tv, item.getDesc(), R.color.orange_ff9800);
        } else {
            // Cleared so a recycled row keeps no old description.
            helper.setText(R.id.coupon_dec_tv, "");
        }
        final CheckOverSizeTextView checkOverSizeTextView = helper.getView(R.id.coupon_dec_tv);
        final ImageView iv = helper.getView(R.id.coupon_down_iv);
        // Replaced on every bind so it always points at this row's views. When the text overflows,
        // the arrow shows. Without overflow, the arrow still shows for multi-line (expanded) text
        // and hides only for a single line.
        checkOverSizeTextView.setOnOverLineChangedListener(new CheckOverSizeTextView.OnOverLineChangedListener() {
            @Override
            public void onOverLineChanged(boolean isOver) {
                if(isOver) {// 显示
                    iv.setVisibility(View.VISIBLE);
                } else {// 隐藏
                    if(checkOverSizeTextView.getLineCount() > 1) {
                        iv.setVisibility(View.VISIBLE);
                    } else {
                        iv.setVisibility(View.GONE);
                    }
                }
            }
        });
        // The expand flag picks both the line limit and the arrow direction, so the two always
        // agree.
        if(item.isExpand()) {
            checkOverSizeTextView.displayAll();
            iv.setImageResource(R.mipmap.up_gray);
        } else {
            checkOverSizeTextView.displayLines(1);
            iv.setImageResource(R.mipmap.down_gray);
        }
    }
}
