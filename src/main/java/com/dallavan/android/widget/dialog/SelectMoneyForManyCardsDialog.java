/*
 * Lets the user pick a recharge amount per card, either from presets or as a typed value, and
 * hands that amount with "alipay" or "wxpay" to a listener. The dialog shows a description with
 * the amount, the plan count and their product. The RadioRecyclerView reports each pick through
 * onChecked, which updates selectedMoney and the description. The pay buttons then check
 * selectedMoney against minMoney before calling the listener and dismissing.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dallavan.android.R;
import com.dallavan.android.bean.CheckRadioBtnMultipleitem;
import com.dallavan.android.widget.RadioRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;

public class SelectMoneyForManyCardsDialog extends DialogFragment implements View.OnClickListener, RadioRecyclerView.OnRecyclerViewCheckListener {

    public interface  RechargeMoneyListener{
        void onChooseRechargeMoney(String money, String payType);
    }

    public RechargeMoneyListener listener;
    public void setListener(RechargeMoneyListener listener){
        this.listener =listener;
    }

    TextView descText;
    /**
     * Starts at "30" to match the preset that is created already checked, so paying without
     * touching the list uses 30.
     */
    private String selectedMoney = "30";
    /**
     * Lowest allowed amount, from the "baseMoney" argument (10 when the key is absent); planNum is
     * 0 when "planNum" is absent.
     */
    private int minMoney;
    private int planNum;
    public SelectMoneyForManyCardsDialog() {
        // Required empty public constructor
    }
    @Override
    public void onChecked(int pos,String money) {
        // An empty entry becomes "0", so the total shows 0. Decimal text such as "12.5" is
        // multiplied exactly.
        if(TextUtils.isEmpty(money)){
            money = "0";
        }
        selectedMoney = money;
        // Example: planNum 3 and a pick of "50" give a total of 150; toPlainString keeps the total
        // out of exponent notation.
        descText.setText(String.format(getResources().getString(R.string.many_cards_pay_desc), selectedMoney, String.valueOf(planNum), new BigDecimal(selectedMoney.trim()).multiply(BigDecimal.valueOf(planNum)).toPlainString()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_manycard_recharge, container);
        ImageView cancelIv = (ImageView) view.findViewById(R.id.plan_recharge_cancle_iv);
        RadioRecyclerView radioRv = (RadioRecyclerView) view.findViewById(R.id.plan_recharge_radiorlv);
        descText = (TextView)view.findViewById(R.id.cards_recharge_desc_tv);

        radioRv.setOnRecyclerViewCheckListener(this);
        Button wxpayBtn = (Button)view.findViewById(R.id.cards_recharge_btn_wxpay);
        Button alipayBtn = (Button)view.findViewById(R.id.cards_recharge_btn_alipay);
        wxpayBtn.setOnClickListener(this);
        alipayBtn.setOnClickListener(this);

        cancelIv.setOnClickListener(this);

        if (getArguments() != null){
            minMoney = getArguments().getInt("baseMoney",10);
            planNum = getArguments().getInt("planNum");
            // The first description uses int arithmetic, which works because selectedMoney is
            // still the whole-number preset "30" here; with planNum 4 the total reads 120.
            descText.setText(String.format(getResources().getString(R.string.many_cards_pay_desc), selectedMoney, String.valueOf(planNum), String.valueOf(planNum * Integer.parseInt(selectedMoney))));
            ArrayList<CheckRadioBtnMultipleitem> data = new ArrayList<>();
            data.add(new CheckRadioBtnMultipleitem(CheckRadioBtnMultipleitem.CHECKRADIOBTN_BUTTON, "30", "", true));
            data.add(new CheckRadioBtnMultipleitem(CheckRadioBtnMultipleitem.CHECKRADIOBTN_BUTTON, "50", "", false));
            data.add(new CheckRadioBtnMultipleitem(CheckRadioBtnMultipleitem.CHECKRADIOBTN_BUTTON, "100", "", false));
            data.add(new CheckRadioBtnMultipleitem(CheckRadioBtnMultipleitem.CHECKRADIOBTN_BUTTON, "200", "", false));
            // The fifth option offers minMoney itself, and the sixth is a text entry whose hint
            // names the range from minMoney to 2000.
            data.add(new CheckRadioBtnMultipleitem(CheckRadioBtnMultipleitem.CHECKRADIOBTN_BUTTON, String.valueOf(minMoney), "最低充值", false));
            data.add(new CheckRadioBtnMultipleitem(CheckRadioBtnMultipleitem.CHECKRADIOBTN_EDITTEXT, "其他金额", "可输入" + String.valueOf(minMoney) +"-2000元", false));
            radioRv.setCheckRadioBtnData(data);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cards_recharge_btn_alipay:
            case R.id.cards_recharge_btn_wxpay:
                // Both pay buttons share this path and differ only in the pay type string passed
                // to the listener.
                if (selectedMoney !=null){
                    if (TextUtils.isEmpty(selectedMoney.trim())){
                        Toast.makeText(getActivity(),"请选择充值金额",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A blank amount or one under minMoney shows a toast and keeps the dialog
                    // open; for example, with minMoney 10 an emptied entry becomes "0" in
                    // onChecked and is stopped here.
                    if (Double.parseDouble(selectedMoney)  < minMoney){
                        Toast.makeText(getActivity(),"金额不能低于"+String.valueOf(minMoney)+"元",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (listener != null){
                        if (v.getId() == R.id.cards_recharge_btn_alipay){
                            listener.onChooseRechargeMoney(selectedMoney, "alipay");
                        }else {
                            listener.onChooseRechargeMoney(selectedMoney, "wxpay");
                        }
                    }
                    // The dialog closes after a valid amount even when no listener is set.
                    dismiss();
                }
                break;
            case R.id.plan_recharge_cancle_iv:
                dismiss();
                break;
        }
    }
}
