/*
 * Binds each ExpireCoupon to a row of expired coupons with the formatted amount, expiry date and
 * title. Its description is folded to one line or shown whole depending on the item's expand flag.
 * Marked parts of the description are coloured by setHighlightedText. Only the description
 * container registers a click, forwarded through BaseQuickAdapter's item-child click listener. The
 * row reflects a change of the expand flag only after it is bound again.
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
import com.dallavan.android.bean.coupon.ExpireCoupon;
import com.dallavan.android.util.MoneyUtils;
import com.dallavan.android.widget.textview.CheckOverSizeTextView;

import java.util.List;

/**
 * 过期优惠券
 */

public class ExpireCouponsAdapter extends BaseQuickAdapter<ExpireCoupon,BaseViewHolder> {
    public ExpireCouponsAdapter(@LayoutRes int layoutResId, @Nullable List<ExpireCoupon> data) {
        super(layoutResId, data);
    }

    /**
     * '#' works as a toggle: after splitting, parts at odd positions are coloured and those at
     * even positions stay plain, so "a#b#c#d" colours b and d. Text without '#' is shown
     * unchanged, and so is text whose only '#' comes at the end, which keeps its '#'.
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
    protected void convert(final BaseViewHolder helper, ExpireCoupon item) {
        helper.setText(R.id.over_coupon_money_tv, MoneyUtils.formatMoney(item.getMoneyX()));
        helper.setText(R.id.over_coupon_time_tv, item.getExpireDate());
        helper.setText(R.id.over_coupon_title_tv, item.getTitle()); // 过期优惠券标题
        helper.addOnClickListener(R.id.over_dec_ll);
        if(!TextUtils.isEmpty(item.getDesc())) {
            setHighlightedText(helper, R.id.over_coupon_dec_tv, item.getDesc(), R.color.orange_ff9800);
        } else {
            // Empty text still sets the view, so a recycled row shows no stale description.
            helper.setText(R.id.over_coupon_dec_tv, "");
        }
        final CheckOverSizeTextView checkOverSizeTextView = helper.getView(R.id.over_coupon_dec_tv);
        final ImageView iv = helper.getView(R.id.over_coupon_down_iv);
        // Installed before the line limit is applied below, replacing the previous row's listener.
        // It keeps the arrow visible when the text overflows, or when, without overflow, it still
        // spans more than one line. Only text that fits on one line hides it.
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
        // Expanded shows the full text with an up arrow; otherwise the text is cut to one line
        // with a down arrow.
        if(item.isExpand()) {
            checkOverSizeTextView.displayAll();
            iv.setImageResource(R.mipmap.up_gray);
        } else {
            checkOverSizeTextView.displayLines(1);
            iv.setImageResource(R.mipmap.down_gray);
        }
    }
}
