/*
 * Shows a picker of counts from 1 to 100 (labelled 1张 to 100张) and reports the chosen count to a
 * listener on confirm. The picker's scroll callbacks store the current index, and the count sent
 * is that index plus one. The picker is filled in onCreateView after its view is found.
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

public class PickerNumberViewDialog extends DialogFragment implements View.OnClickListener {

    private SendPackageListener listener;
    private EasyPickerView pickerView;
    /**
     * Zero-based picker index that starts at 0, so confirming without scrolling reports 1.
     */
    private int selectedIndex;

    private void populateNumbers() {
        ArrayList<String> numbers = new ArrayList<>();
        // Entry i shows i+1, so index 99, the last entry, shows 100.
        final int maxNumber = 100;
        for (int i = 0; i < maxNumber; i++) {
            numbers.add((i + 1) + "张");
        }
        pickerView.setDataList(numbers);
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

    public void setListener(SendPackageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.picker_cancle_iv:
                this.dismiss();
                break;
            case R.id.picker_true_btn:
                // Without a listener the click does nothing and the dialog stays open.
                if (listener != null) {
                    listener.sendPackagePickerView(selectedIndex + 1);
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
        ImageView closeImage = (ImageView) rootView.findViewById(R.id.picker_cancle_iv);
        pickerView = (EasyPickerView) rootView.findViewById(R.id.pickerview);
        Button confirmButton = (Button) rootView.findViewById(R.id.picker_true_btn);
        closeImage.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Needs pickerView assigned above, because it sets the data and scroll listener on it.
        populateNumbers();
        return rootView;
    }


    public interface SendPackageListener {
        void sendPackagePickerView(int number);
    }
}
