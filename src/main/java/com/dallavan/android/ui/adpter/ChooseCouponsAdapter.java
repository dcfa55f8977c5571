/*
 * Binds each AvailableCoupon to one selectable row of a coupon list through BaseQuickAdapter's
 * convert callback. Each row shows the formatted amount, the expiry date, the title and a radio
 * state, plus a description that is either cut to one line or shown in full. The description
 * passes through setHighlightedText, which colours the parts marked off by '#'. Selection and
 * expansion both come from flags on the item, so a row changes only when it is bound again. A
 * click on the description container goes to the adapter's item-child click listener rather than
 * being handled here.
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
import com.dallavan.android.widget.SmoothRadioBox;
import com.dallavan.android.widget.textview.CheckOverSizeTextView;

import java.util.List;

/**
 * 选择优惠券
 */

public class ChooseCouponsAdapter extends BaseQuickAdapter<AvailableCoupon,BaseViewHolder> {
    public ChooseCouponsAdapter(@LayoutRes int layoutResId, @Nullable List<AvailableCoupon> data) {
        super(layoutResId, data);
    }
    /**
     * Splits on '#' and colours every odd-numbered segment, dropping the markers: "满#100#可用"
     * becomes 满, 100 and 可用, with only 100 coloured. An unclosed marker still colours the rest, as
     * in "a#b". With no '#', or only a trailing one (split drops trailing empty parts), the text
     * is set unchanged.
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
        helper.setText(R.id.choose_coupon_money_tv, MoneyUtils.formatMoney(item.getMoneyX()));
        helper.setText(R.id.choose_coupon_time_tv, item.getExpireDate());
        SmoothRadioBox smoothRadioBox = (SmoothRadioBox) helper.getView(R.id.choose_coupon_srb);
        // Rows are recycled, so the state is set explicitly in both branches; otherwise a tick
        // from an earlier coupon could remain.
        if(item.isCheck()) {
            smoothRadioBox.setChecked(true, false);
        } else {
            smoothRadioBox.setChecked(false, false);
        }
        helper.setText(R.id.choose_coupon_title_tv, item.getTitle()); // 优惠券标题
        helper.addOnClickListener(R.id.choose_coupon_dec_ll); // 备注
        if(!TextUtils.isEmpty(item.getDesc())) { // 优惠券备注
            setHighlightedText(helper, R.id.choose_coupon_dec_tv, item.getDesc(), R.color.orange_ff9800);
        } else {
            // Cleared rather than skipped so a recycled row does not keep another coupon's
            // description.
            helper.setText(R.id.choose_coupon_dec_tv, "");
        }
        final CheckOverSizeTextView checkOverSizeTextView = helper.getView(R.id.choose_coupon_dec_tv);
        final ImageView iv = helper.getView(R.id.choose_coupon_down_iv);
        // Reinstalled on every bind so the callback refers to this row's views. The arrow shows
        // when the text exceeds the current line limit. It also shows when the text fits but spans
        // several lines, as an expanded description does, so it can be collapsed again. Only
        // single-line text hides it.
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
        // Expanded rows show all lines with an up arrow; collapsed rows are cut to one line with a
        // down arrow.
        if(item.isExpand()) {
            checkOverSizeTextView.displayAll();
            iv.setImageResource(R.mipmap.up_gray);
        } else {
            checkOverSizeTextView.displayLines(1);
            iv.setImageResource(R.mipmap.down_gray);
        }
    }
    }
