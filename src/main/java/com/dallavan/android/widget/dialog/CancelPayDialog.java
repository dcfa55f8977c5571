/*
 * Asks the user to confirm cancelling a payment. The cancel button dismisses and then calls the
 * host's CancelPayListener, while the close icon and the go button only dismiss without any
 * callback.
 */
package com.dallavan.android.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.dallavan.android.R;

public class CancelPayDialog extends DialogFragment implements View.OnClickListener{

    /**
     * Must be set through setListener before the cancel button is tapped, because onClick calls it
     * without a null check.
     */
    private CancelPayListener listener;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_cancel_pay, container);
        ImageView cancleIv = (ImageView) view.findViewById(R.id.cancel_pay_warming_cancle_iv);
        Button gotoBtn = (Button) view.findViewById(R.id.cancel_pay_warming_go_btn);
        Button cancelBtn = (Button) view.findViewById(R.id.cancel_pay_warming_cancel_btn);
        cancleIv.setOnClickListener(this);
        gotoBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel_pay_warming_cancel_btn:
                // dismiss() is requested first, so the host's onCancel runs after the dialog has
                // been asked to close.
                dismiss();
                listener.onCancel();
                break;
            case R.id.cancel_pay_warming_cancle_iv:
            // Shared case: both ids just close the dialog.
            case R.id.cancel_pay_warming_go_btn:
                dismiss();
                break;
            default:break;
        }
    }

    public void setListener(CancelPayListener listener) {
        this.listener = listener;
    }

    public interface CancelPayListener{
        void onCancel();
    }
}
