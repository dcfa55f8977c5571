/*
 * Renders coupon rows with the formatted amount, the expiry date, the title and a description
 * whose '#'-delimited pieces highlightText colours orange. The item's expand flag decides whether
 * the description shows in full or in one line. An arrow image appears when the text overflows or
 * takes more than one line. Taps on used_dec_ll are registered with addOnClickListener, so they
 * arrive through BaseQuickAdapter's child-click callback, and this class only reads the expand
 * flag.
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
import com.dallavan.android.bean.coupon.UsedCoupon;
import com.dallavan.android.util.MoneyUtils;
import com.dallavan.android.widget.textview.CheckOverSizeTextView;

import java.util.List;

public class UsedCouponsAdapter extends BaseQuickAdapter<UsedCoupon, BaseViewHolder> {

    public UsedCouponsAdapter(@LayoutRes int layoutResId, @Nullable List<UsedCoupon> data) {
        super(layoutResId, data);
    }


    /**
     * 处理不同颜色文字
     */
    private void highlightText(BaseViewHolder helper, int id, String content, @ColorRes int
            colorRes) {
        // Pieces between '#' marks alternate: odd-indexed pieces get colorRes, even ones stay
        // plain, and text before the first '#' stays plain. For "a#5元#b" the result is "a5元b",
        // with "5元" coloured.
        String[] array = content.split("#");
        // String.split drops trailing empty pieces, so "a#" gives ["a"] and is shown unchanged
        // with its '#'. "#a" gives ["", "a"], so "a" is coloured.
        if (array.length > 1) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            for (int i = 0; i < array.length; i++) {
                if (i % 2 == 1) {
                    SpannableStringBuilder redSpannable = new SpannableStringBuilder(array[i]);
                    redSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor
                                    (mContext, colorRes)), 0,
                            array[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(redSpannable);
                } else {
                    builder.append(array[i]);
                }
            }
            helper.setText(id, builder);
        } else {
            helper.setText(id, content);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, UsedCoupon item) {
        helper.setText(R.id.use_coupon_money_tv, MoneyUtils.formatMoney(item.getMoneyX()));
        helper.setText(R.id.use_coupon_time_tv, item.getExpireDate());
        helper.setText(R.id.use_coupon_title_tv, item.getTitle());
        // Only registers the view; handling the tap is left to the adapter's child-click listener.
        helper.addOnClickListener(R.id.used_dec_ll);
        // An empty description clears the view's text.
        if (!TextUtils.isEmpty(item.getDesc())) {
            highlightText(helper, R.id.use_coupon_dec_tv, item.getDesc(), R.color.orange_ff9800);
        } else {
            helper.setText(R.id.use_coupon_dec_tv, "");
        }
        final CheckOverSizeTextView descView = helper.getView(R.id
                .use_coupon_dec_tv);

        final ImageView downView = helper.getView(R.id.use_coupon_down_iv);

        // The listener is replaced on every bind. It shows the arrow when the text exceeds the
        // line limit. Otherwise it shows the arrow only if the text takes more than one line, as
        // it does when expanded, and hides it for single-line text.
        descView.setOnOverLineChangedListener(new CheckOverSizeTextView
                .OnOverLineChangedListener() {
            @Override
            public void onOverLineChanged(boolean overLine) {
                if (overLine) {//超过最大行数
                    downView.setVisibility(View.VISIBLE);
                } else {
                    if (descView.getLineCount() > 1) {
                        downView.setVisibility(View.VISIBLE);
                    } else {
                        downView.setVisibility(View.GONE);
                    }
                }
            }
        });
        // An expanded item shows its full text with the up arrow, and a collapsed one is limited
        // to one line with the down arrow.
        if (item.isExpand()) {
            descView.displayAll();
            downView.setImageResource(R.mipmap.up_gray);
        } else {
            descView.displayLines(1);
            downView.setImageResource(R.mipmap.down_gray);
        }
    }
}
