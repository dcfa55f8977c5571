/*
 * Binds a StepRecord to one of four fixed time-slot rows, where the slot is the adapter position 1
 * to 4 and each private helper reads a different StepRecord getter for that position. convert
 * compares the position minus 1 with item.getTypeCode() to tell earlier, current and later slots,
 * and only the current slot gets coloured step text and an enabled dh button. When isRedeemable is
 * true for the slot, the jz and dh buttons are hidden and the money button shows a label from
 * getExchangeLabel, or from getDonateLabel when that is empty. Clicks on the jz and dh buttons
 * reach the caller through the base adapter's child-click callback.
 */
package com.dallavan.android.ui.adpter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.android.R;
import com.dallavan.android.step.model.StepRecord;

import java.util.List;

public class BbsjStepAdapter extends BaseQuickAdapter<StepRecord, BaseViewHolder> {
    public BbsjStepAdapter(@LayoutRes int layoutResId, @Nullable List<StepRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StepRecord item) {
        // Registered on every bind so recycled holders always report child clicks for both
        // buttons, even when they are hidden below.
        helper.addOnClickListener(R.id.bbsj_jzBtn).addOnClickListener(R.id.bbsj_dhBtn);
        // Position minus 1 gives a 0-based slot, so a row at position 2 with typeCode 1 is the
        // current slot and takes the coloured branch.
        if (helper.getAdapterPosition() - 1 == item.getTypeCode()) {
            SpannableString spannableString =
                    new SpannableString(
                            String.format(
                                    mContext.getString(R.string.bbsj_stepCount),
                                    getStepCount(helper, item)));
            // The span ends at length - 1, so the last character of the formatted text keeps the
            // default colour while the rest is coloured.
            spannableString.setSpan(
                    new ForegroundColorSpan(
                            ContextCompat.getColor(mContext, R.color.textColor_50D1C1)),
                    0,
                    spannableString.length() - 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.bbsj_step_tv, spannableString);
        } else {
            helper.setText(
                    R.id.bbsj_step_tv,
                    String.format(
                            mContext.getString(R.string.bbsj_stepCount), getStepCount(helper, item)));
        }

        helper.setText(R.id.bbsj_time_tv, getTimeRange(helper));
        if (isRedeemable(helper, item)) {
            helper.setVisible(R.id.bbsj_jzBtn, false)
                    .setVisible(R.id.bbsj_dhBtn, false)
                    .setVisible(R.id.bbsj_moneyBtn, true);
            // getExchangeLabel wins over getDonateLabel; for positions outside 1 to 4 both return
            // non-empty fallback text, so the exchange fallback is shown. If both are empty,
            // setText is not called and the button keeps whatever text it had.
            if (!TextUtils.isEmpty(getExchangeLabel(helper, item))) {
                helper.setText(R.id.bbsj_moneyBtn, getExchangeLabel(helper, item));
            } else if (!TextUtils.isEmpty(getDonateLabel(helper, item))) {
                helper.setText(R.id.bbsj_moneyBtn, getDonateLabel(helper, item));
            }
        } else {
            helper.setVisible(R.id.bbsj_dhBtn, true).setVisible(R.id.bbsj_moneyBtn, false);
            Button dhBtn = helper.getView(R.id.bbsj_dhBtn);
            // Slot before the current one is closed, the current one can be used and shows jz, and
            // a later one is not yet open; every branch sets text, enabled state and jz
            // visibility, so nothing carries over from a recycled row.
            if (helper.getAdapterPosition() - 1 < item.getTypeCode()) {
                dhBtn.setText("已过时");
                dhBtn.setEnabled(false);
                helper.setVisible(R.id.bbsj_jzBtn, false);
            } else if (helper.getAdapterPosition() - 1 == item.getTypeCode()) {
                dhBtn.setText("兑换");
                dhBtn.setEnabled(true);
                helper.setVisible(R.id.bbsj_jzBtn, true);
            } else {
                dhBtn.setText("即将开启");
                dhBtn.setEnabled(false);
                helper.setVisible(R.id.bbsj_jzBtn, false);
            }
        }

        // Position 4 gives slot 3, so bbsj_view is hidden only on the last of the four rows.
        helper.setVisible(R.id.bbsj_view, helper.getAdapterPosition() - 1 != 3);
    }

    /**
     * Maps adapter positions 1 to 4 to fixed time ranges; any other position falls through to an
     * error string.
     */
    private String getTimeRange(BaseViewHolder holder) {
        int pos = holder.getAdapterPosition();
        switch (pos) {
            case 1:
                return "00:00-09:30";
            case 2:
                return "09:30-17:00";
            case 3:
                return "17:00-20:00";
            case 4:
                return "20:00-24:00";
        }
        return "时间段显示错误";
    }

    /**
     * Reads a different StepRecord flag per position; any position outside 1 to 4 counts as not
     * redeemable, so the dh button path is used.
     */
    private boolean isRedeemable(BaseViewHolder holder, StepRecord item) {
        int pos = holder.getAdapterPosition();
        switch (pos) {
            case 1:
                return item.isSynced();
            case 2:
                return item.isDeleted();
            case 3:
                return item.isUploaded();
            case 4:
                return item.isHidden();
        }
        return false;
    }

    /**
     * Returns 0 for a position outside 1 to 4, which is then formatted into the step text.
     */
    private int getStepCount(BaseViewHolder holder, StepRecord item) {
        int pos = holder.getAdapterPosition();
        switch (pos) {
            case 1:
                return item.getDuration();
            case 2:
                return item.getDistance();
            case 3:
                return item.getGoal();
            case 4:
                return item.getMinutes();
        }
        return 0;
    }

    private String getExchangeLabel(BaseViewHolder holder, StepRecord item) {
        int pos = holder.getAdapterPosition();
        switch (pos) {
            case 1:
                return item.getLabel();
            case 2:
                return item.getComment();
            case 3:
                return item.getTag();
            case 4:
                return item.getSummary();
        }
        return "兑换出错";
    }

    private String getDonateLabel(BaseViewHolder holder, StepRecord item) {
        int pos = holder.getAdapterPosition();
        switch (pos) {
            case 1:
                return item.getDateText();
            case 2:
                return item.getDeviceName();
            case 3:
                return item.getNote();
            case 4:
                return item.getLocation();
        }
        return "捐赠出错";
    }
}
