/*
 * Shows one message's title and content under a toolbar whose back icon closes the screen.
 */
package com.dallavan.android.activitys;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.activitys.base.BaseActivity;
import com.dallavan.android.beans.Message;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_message_detail)
public class MessageDetailActivity extends BaseActivity {

    @ViewById(R.id.toolbar_text)
    Toolbar toolbar;
    @ViewById(R.id.messageDetailTitleTv)
    TextView titleTextView;
    @ViewById(R.id.messageDetailContentTv)
    TextView contentTextView;
    /**
     * Filled from the "message" intent extra before the views are bound; it must be present, since
     * afterViews reads it directly.
     */
    @Extra("message")
    Message message;

    @AfterViews
    void afterViews() {
        setupToolbar();

        titleTextView.setText(message.getTitle());
        contentTextView.setText(message.getContent());

    }

    private void setupToolbar() {

        initToolbar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The title view is looked up inside the toolbar layout and set to a fixed string resource
        // rather than the message title.
        TextView titleTV = (TextView) toolbar.findViewById(R.id.toolbarTextTitleTv);
        titleTV.setText(R.string.message);
    }
}
