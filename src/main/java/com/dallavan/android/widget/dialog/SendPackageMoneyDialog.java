/*
 * Reads a typed package amount from one EditText and checks it against the "needPay" argument only
 * when confirm is tapped. An empty amount, a lone ".", or an amount that is too small shows a
 * toast and keeps the dialog open. The cancel icon closes the dialog without telling the listener.
 */
package com.dallavan.android.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.dallavan.android.R;
import com.dallavan.android.util.MoneyUtils;
import com.dallavan.android.widget.DecimalInputFilter;

/**
 * Asks for the total amount of a package. The amount may not be below the "needPay" argument;
 * a valid amount goes to the listener as typed.
 */
public class SendPackageMoneyDialog extends DialogFragment implements View.OnClickListener {

    public interface OnSendMoneyListener {
        void sendPackageMoney(String money);
    }

    private OnSendMoneyListener listener;
    private EditText moneyEt;
    /**
     * Stays 0 without arguments, so any amount of 0 or more then passes the minimum check.
     */
    private double needPay;

    public void setSendListener(OnSendMoneyListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_send_package_money, container);
        if (getArguments() != null) {
            needPay = getArguments().getDouble("needPay");
        }
        moneyEt = (EditText) view.findViewById(R.id.send_money_et);
        // setFilters replaces any input filters given in the layout.
        moneyEt.setFilters(new InputFilter[]{new DecimalInputFilter()});
        moneyEt.setHint("最低" + MoneyUtils.formatMoney(needPay) + "元");
        view.findViewById(R.id.send_money_cancel_iv).setOnClickListener(this);
        view.findViewById(R.id.send_money_btn).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_money_btn:
                String money = moneyEt.getText().toString().trim();
                // Empty or lone "." text is refused before parsing, because Double.parseDouble
                // throws on both.
                if (TextUtils.isEmpty(money) || ".".equals(money)) {
                    Toast.makeText(getActivity(), "请输入金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With needPay 10, "9.99" is refused and "10" is accepted.
                if (Double.parseDouble(money) < needPay) {
                    Toast.makeText(getActivity(), "金额不能低于" + MoneyUtils.formatMoney(needPay) + "元", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (listener != null) {
                    // The listener gets the trimmed text, not a reformatted number, so "10.50"
                    // stays "10.50".
                    listener.sendPackageMoney(money);
                }
                // Closes after a valid amount whether or not a listener is set.
                dismiss();
                break;
            case R.id.send_money_cancel_iv:
                dismiss();
                break;
        }
    }
}
