/*
 * Binds DisableVoucher rows: amount, expiry date, title and a description whose '#'-delimited
 * parts are coloured orange. The description view collapses to one line or expands fully depending
 * on the item's isExpand() flag, and an arrow is shown only when the text overflows or already
 * wraps. Since the expand flag lives on the item, each rebind of a recycled row restores the right
 * state; clicks on the description area are reported through the base adapter's child-click
 * callback.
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
import com.dallavan.android.bean.coupon.DisableVoucher;
import com.dallavan.android.util.MoneyUtils;
import com.dallavan.android.widget.textview.CheckOverSizeTextView;

import java.util.List;

public class CantCouponsAdapter extends BaseQuickAdapter<DisableVoucher, BaseViewHolder> {
    public CantCouponsAdapter(@LayoutRes int layoutResId, @Nullable List<DisableVoucher> data) {
        super(layoutResId, data);
    }

    /**
     * Splits content on '#'. The text before the first '#' stays plain. Odd pieces are
     * coloured and even pieces are plain. For "#100#元可用" the pieces are "",
     * "100" and "元可用", giving "100元可用" with "100" coloured. Content without '#' is shown as is.
     */
    private void setHighlightedText(
            BaseViewHolder helper, int viewId, String content, @ColorRes int color) {
        // 分割成好多个部分
        String[] desc = content.split("#");
        // String.split drops trailing empty strings, so "a#b#" yields ["a","b"] and "b" is
        // coloured; content with no '#' yields one piece and takes the plain branch.
        if (desc.length > 1) {
            // 拼接
            SpannableStringBuilder textBuilder = new SpannableStringBuilder();
            for (int i = 0; i < desc.length; i++) {
                // Index 0 is the text before the first '#', so odd indexes are the parts enclosed
                // by '#' pairs.
                if (i % 2 == 1) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(desc[i]);
                    // 设置文字的样式
                    builder.setSpan(
                            new ForegroundColorSpan(ContextCompat.getColor(mContext, color)),
                            0,
                            desc[i].length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // 添加一部分文字
                    textBuilder.append(builder);
                } else {
                    textBuilder.append(desc[i]);
                }
            }
            helper.setText(viewId, textBuilder);
        } else {
            helper.setText(viewId, content);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, DisableVoucher item) {
        // MoneyUtils.formatMoney turns the voucher amount into the display text.
        helper.setText(R.id.cant_coupon_money_tv, MoneyUtils.formatMoney(item.getMoneyX()));
        helper.setText(R.id.cant_coupon_time_tv, item.getExpireDate());
        helper.setText(R.id.cant_coupon_title_tv, item.getTitle());
        helper.addOnClickListener(R.id.cant_coupon_dec_ll);
        // 使用相同的方法设置 描述文字的样式
        if (!TextUtils.isEmpty(item.getDesc()))
            setHighlightedText(
                    helper, R.id.cant_coupon_dec_tv, item.getDesc(), R.color.orange_ff9800);
        else
            helper.setText(R.id.cant_coupon_dec_tv, "");

        CheckOverSizeTextView itemView = helper.getView(R.id.cant_coupon_dec_tv);
        ImageView downIv = helper.getView(R.id.cant_coupon_down_iv);
        // The listener is replaced on each bind and captures this holder's views; the arrow is
        // visible when the text overflows or spans more than one line, and gone only for a single
        // line that fits.
        itemView.setOnOverLineChangedListener(
                (isOverSize) -> {
                    if (isOverSize) {
                        downIv.setVisibility(View.VISIBLE);
                    } else if (itemView.getLineCount() > 1) {
                        downIv.setVisibility(View.VISIBLE);
                    } else {
                        downIv.setVisibility(View.GONE);
                    }
                });
        helper.addOnClickListener(R.id.coupon_down_iv);
        // Expanded rows show all lines with the up arrow; collapsed rows are cut to one line with
        // the down arrow.
        if (item.isExpand()) {
            itemView.displayAll();
            downIv.setImageResource(R.mipmap.up_gray);
        } else {
            itemView.displayLines(1);
            downIv.setImageResource(R.mipmap.down_gray);
        }
    }
}
