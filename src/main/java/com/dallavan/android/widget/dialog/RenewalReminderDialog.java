/*
 * Shows a title-less renewal reminder built from a RenewalRemind passed under the "RenewalRemind"
 * argument. Its info supplies a top image, two text lines, the button label and a link. The button
 * opens that link in WebViewClientActivity and closes the dialog; the cancel icon just closes it.
 */
package com.dallavan.android.widget.dialog;

import android.content.Intent;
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

import com.squareup.picasso.Picasso;

import com.dallavan.android.R;
import com.dallavan.android.bean.RenewalRemind;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;

public class RenewalReminderDialog extends DialogFragment {

    /**
     * Set from the reminder's info while the view is created and read later by the button's click
     * handler; stays null when no arguments were given.
     */
    String linkUrl;
    public RenewalReminderDialog() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_renewal_reminder, container);
        ImageView topIv = (ImageView) view.findViewById(R.id.renewal_reminder_top_iv);
        TextView tv1 = (TextView) view.findViewById(R.id.renewal_reminder_tv1);
        TextView tv2 = (TextView) view.findViewById(R.id.renewal_reminder_tv2);
        Button btn = (Button) view.findViewById(R.id.renewal_reminder_btn);
        ImageView cancel =(ImageView)view.findViewById(R.id.cancel);
        if (getArguments() != null){
            RenewalRemind remind = (RenewalRemind)getArguments().getSerializable("RenewalRemind");

            // Skips Picasso's memory cache so the image is fetched again instead of reused from
            // memory; an empty address is turned into null so nothing is loaded.
            Picasso.with(getActivity())
                    .load(TextUtils.isEmpty(remind.getInfo().getImg()) ? null
                            : remind.getInfo().getImg())
                    .skipMemoryCache()
                    .into(topIv);
            linkUrl = remind.getInfo().getLink();
            tv1.setText(remind.getInfo().getRemind1());
            tv2.setText(remind.getInfo().getRemind2());
            btn.setText(remind.getInfo().getRemind3());
        }
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started before dismiss, and gets the link under the "url" extra.
                Intent intent = new Intent(getActivity(), WebViewClientActivity.class);
                intent.putExtra("url",linkUrl);
                startActivity(intent);
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

}
