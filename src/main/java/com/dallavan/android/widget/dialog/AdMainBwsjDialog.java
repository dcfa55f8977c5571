/*
 * Shows a title-less dialog from the dialog_sjfw layout with a close icon and a confirm button.
 * The close icon only dismisses. The confirm button first notifies the registered
 * BwsjDismissListener and then dismisses. The listener is optional and must be set through
 * setListener before the tap for it to be called.
 */
package com.dallavan.android.widget.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.dallavan.android.R;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.util.AppConfig;

public class AdMainBwsjDialog extends DialogFragment{

    /**
     * Set by the host through setListener; it stays null if none is given.
     */
    private BwsjDismissListener listener;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_sjfw, container);
        ImageView cancelIv = (ImageView) view.findViewById(R.id.sjfw_cancel_iv);
        Button confirmBtn = (Button) view.findViewById(R.id.sjfw_btn);
        cancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The callback runs before dismiss() is requested, so the host gets it while
                    // the fragment is still attached.
                    listener.admainbwsjdismiss();
                }
                dismiss();
            }
        });


        return view;
    }

    public void setListener(BwsjDismissListener listener) {
        this.listener = listener;
    }

    /**
     * Opens WebViewClientActivity with PRODUCT_VIEW_URL followed by the text 17 as its "url"
     * extra, then closes the dialog.
     */
    private void openDetailPage(){
        Intent intent  = new Intent(getActivity(),WebViewClientActivity.class);
        intent.putExtra("url", AppConfig.PRODUCT_VIEW_URL+17);
        startActivity(intent);
        dismiss();
    }

    public interface BwsjDismissListener{
        void admainbwsjdismiss();
    }
}
