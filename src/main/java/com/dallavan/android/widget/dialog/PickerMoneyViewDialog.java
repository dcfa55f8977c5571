/*
 * Shows a non-looping picker of whole-yuan amounts from 1 up to the double argument
 * "loveTotalMoney". When the total has a fraction, the exact total is added as the last entry. The
 * scroll listener keeps the current index in selectedIndex, and confirm maps that index back to an
 * amount for the listener, using the full total for the last entry. Views and the picker are set
 * up only when arguments exist.
 */
package com.dallavan.android.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.dallavan.android.R;
import com.dallavan.android.widget.EasyPickerView;

import java.util.ArrayList;

/**
 * 自定义数据选择
 */

public class PickerMoneyViewDialog extends DialogFragment implements
        View.OnClickListener {
    private ChooseLoveMoneyListener listener;
    private EasyPickerView pickerView;
    private int selectedIndex;
    /**
     * Read from the arguments and returned unchanged when the last entry is picked, so any
     * fraction is kept.
     */
    private double loveTotalMoney;

    public void setListener(ChooseLoveMoneyListener listener) {
        this.listener = listener;
    }

    /**
     * Example: 3.5 gives 1元, 2元, 3元 and 3.5元, while 3.0 gives only 1元 to 3元 because its fractional
     * part is zero. A total between 0 and 1, such as 0.5, gives a single entry holding the total.
     */
    public void setupPicker(double loveMoney) {
        ArrayList<String> loves = new ArrayList<>();
        for (int i = 0; i < (int) loveMoney; i++) {
            loves.add((i + 1) + "元");
        }
        // A nonzero remainder adds the exact total, formatted by joining the double to a string.
        if (loveMoney - (int) loveMoney != 0)
            loves.add(loveMoney + "元");
        pickerView.setRecycleMode(false);
        pickerView.setDataList(loves);
        pickerView.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onIndexSettled(int index) {
                selectedIndex = index;
            }

            @Override
            public void onIndexChanged(int index) {
                selectedIndex = index;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.picker_cancle_iv:
                this.dismiss();
                break;
            case R.id.picker_true_btn:
                if (listener != null) {

                    // Index n maps to n+1 yuan, except the last entry, which yields the total. For
                    // 3.5, index 3 returns 3.5; for 3.0, index 2 returns 3.0 through the total.
                    if (selectedIndex >= (pickerView.getDataList().size() - 1)) {
                        listener.chooseLoveMoney(loveTotalMoney);
                    } else {
                        listener.chooseLoveMoney(selectedIndex + 1);
                    }
                    // Closes only after a listener has received the amount.
                    this.dismiss();
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_pickerview, container);
        Bundle bundle = getArguments();
        // Without arguments, no click listeners are attached and pickerView stays null.
        if (bundle != null) {
            loveTotalMoney = bundle.getDouble("loveTotalMoney");
            ImageView closeImage = (ImageView) rootView.findViewById(R.id.picker_cancle_iv);
            Button confirmButton = (Button) rootView.findViewById(R.id.picker_true_btn);
            pickerView = (EasyPickerView) rootView.findViewById(R.id.pickerview);
            closeImage.setOnClickListener(this);
            confirmButton.setOnClickListener(this);
            setupPicker(loveTotalMoney);
        }
        return rootView;
    }

    public interface ChooseLoveMoneyListener {
        void chooseLoveMoney(double money);
    }
}
