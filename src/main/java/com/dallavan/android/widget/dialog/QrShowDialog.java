/*
 * Shows a title-less dialog with a QR image that Picasso loads from the "qr" argument string,
 * falling back to the default_qr placeholder, and a close icon that dismisses it.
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
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import com.dallavan.android.R;

public class QrShowDialog extends DialogFragment implements View.OnClickListener {

    public QrShowDialog() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_qrshow, container);
        ImageView cancleIv = (ImageView) view.findViewById(R.id.qrshow_cancle_iv);
        ImageView qrIv = (ImageView) view.findViewById(R.id.qrshow_iv);
        Bundle bundle = getArguments();
        if (bundle != null){
            // An empty "qr" string is passed to Picasso as null, which loads nothing and leaves
            // the placeholder shown instead of rejecting an empty path; with no arguments at all
            // the image keeps whatever the layout sets.
            Picasso.with(getActivity()).load(
                    TextUtils.isEmpty(bundle.getString("qr") ) ? null
                    : bundle.getString("qr"))
                    .placeholder(R.mipmap.default_qr)
                    .into(qrIv);
        }
        cancleIv.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.qrshow_cancle_iv:
                dismiss();
                break;
        }
    }

}
