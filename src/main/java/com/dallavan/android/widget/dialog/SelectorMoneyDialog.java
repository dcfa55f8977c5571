/*
 * Builds the amount choices for RadioRecyclerView from the "baseMoney" argument, and onChecked
 * records each checked amount in selectedMoney. On confirm, the held text must be present and not
 * below the minimum; only then does it go to the listener and the dialog close. The cancel icon
 * closes the dialog without notice.
 */
package com.dallavan.android.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.dallavan.android.R;
import com.dallavan.android.bean.CheckRadioBtnMultipleitem;
import com.dallavan.android.widget.RadioRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Picks a recharge amount: the plan's minimum (the "baseMoney" argument, checked at start), the
 * fixed amounts above it, or a typed amount of at least the minimum. Confirm hands the amount to
 * the listener.
 */
public class SelectorMoneyDialog extends DialogFragment implements View.OnClickListener, RadioRecyclerView.OnRecyclerViewCheckListener {

    public interface OnRechargeMoneyListener {
        void onChooseRechargeMoney(String money);
    }

    private OnRechargeMoneyListener listener;
    /**
     * Stays 0 when the dialog has no arguments, so the minimum then reads "0" and all four fixed
     * amounts show.
     */
    private double baseMoney;
    /**
     * Text of the amount last checked; it starts as the formatted minimum, so confirm works
     * without a tap.
     */
    private String selectedMoney;

    public void setRechargeListener(OnRechargeMoneyListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the checked item's amount text for confirm; pos is not used.
     */
    @Override
    public void onChecked(int pos, String money) {
        selectedMoney = money;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_selector_money, container);
        RadioRecyclerView radioRv = (RadioRecyclerView) view.findViewById(R.id.selector_money_radiorlv);
        radioRv.setOnRecyclerViewCheckListener(this);
        view.findViewById(R.id.selector_money_cancel_iv).setOnClickListener(this);
        view.findViewById(R.id.selector_money_btn).setOnClickListener(this);
        if (getArguments() != null) {
            baseMoney = getArguments().getDouble("baseMoney");
        }
        // "0.##" drops trailing zeros and keeps at most two decimals: 25.50 becomes "25.5" and
        // 30.0 becomes "30".
        String minMoney = new DecimalFormat("0.##").format(baseMoney);
        selectedMoney = minMoney;
        ArrayList<CheckRadioBtnMultipleitem> data = new ArrayList<>();
        data.add(new CheckRadioBtnMultipleitem(CheckRadioBtnMultipleitem.CHECKRADIOBTN_BUTTON, minMoney, "最低充值", true));
        for (int money : new int[]{30, 50, 100, 200}) {
            // Only fixed amounts strictly above the minimum are listed: with baseMoney 50, the
            // amounts 30 and 50 are left out, and 100 and 200 follow the minimum.
            if (money > baseMoney) {
                data.add(new CheckRadioBtnMultipleitem(CheckRadioBtnMultipleitem.CHECKRADIOBTN_BUTTON, String.valueOf(money), "", false));
            }
        }
        data.add(new CheckRadioBtnMultipleitem(CheckRadioBtnMultipleitem.CHECKRADIOBTN_EDITTEXT, "其他金额", "可输入" + minMoney + "-2000元", false));
        radioRv.setCheckRadioBtnData(data);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selector_money_btn:
                // Catches null, blank or lone "." text first, because Double.parseDouble would
                // throw on it.
                if (selectedMoney == null || TextUtils.isEmpty(selectedMoney.trim()) || ".".equals(selectedMoney.trim())) {
                    Toast.makeText(getActivity(), "请选择充值金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Compares with the unformatted minimum, so with baseMoney 20 a typed "19.5" is
                // refused.
                if (Double.parseDouble(selectedMoney) < baseMoney) {
                    Toast.makeText(getActivity(), "金额不能低于" + new DecimalFormat("0.##").format(baseMoney) + "元", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (listener != null) {
                    listener.onChooseRechargeMoney(selectedMoney.trim());
                }
                dismiss();
                break;
            case R.id.selector_money_cancel_iv:
                dismiss();
                break;
        }
    }
}
