/*
 * Shows a title-less dialog with one text field for editing a profile entry, chosen by the int
 * "position" argument, which also selects the field's hint. Confirm rejects blank input with a
 * toast. Otherwise the trimmed text and the same position go to the listener, and the dialog
 * closes.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.dallavan.android.R;

/**
 * 个人信息修改dialog
 */

public class ModifyInfoDialog extends DialogFragment implements View.OnClickListener {

    private EditText infoEdit;
    private Button confirmButton;
    /**
     * Read from the arguments in onCreateView and passed back to the listener, so the caller knows
     * which entry was edited. It stays 0 when no arguments are given.
     */
    private int position;
    private ModifyInfoListener listener;

    public void setListener(ModifyInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.modify_success_iv:
                this.dismiss();
                break;
            case R.id.modifiyinfo_confirm_btn:
                // Whitespace-only text counts as empty because it is trimmed first.
                if (TextUtils.isEmpty(infoEdit.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "不能设置为空", Toast.LENGTH_SHORT).show();
                } else {
                    // With no listener set, valid input is neither delivered nor closes the
                    // dialog.
                    if (listener != null) {
                        listener.modifyInfo(infoEdit.getText().toString().trim(), position);
                        this.dismiss();
                    }
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_modifiy_info, container);
        ImageView closeImage = (ImageView) rootView.findViewById(R.id.modify_success_iv);
        infoEdit = (EditText) rootView.findViewById(R.id.modify_info_edit);
        confirmButton = (Button) rootView.findViewById(R.id.modifiyinfo_confirm_btn);
        confirmButton.setOnClickListener(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("position");
            // Only positions 2, 4 and 5 get a hint (nickname, email address, detailed address);
            // any other value keeps the layout's hint.
            switch (position) {
                case 2:
                    infoEdit.setHint("请设置您的昵称");
                    break;
                case 4:
                    infoEdit.setHint("请输入您的邮箱地址");
                    break;
                case 5:
                    infoEdit.setHint("请输入您的详细地址");
                    break;
            }
        }
        closeImage.setOnClickListener(this);
        return rootView;
    }

    public interface ModifyInfoListener {
        void modifyInfo(String modifyInfo, int position);
    }
}
