/*
 * A dialog that shows the update layout, keeps its text, button, cancel image and progress bar,
 * and lets callers set the message and drive the bar with a 0 to 1 fraction. Each constructor
 * calls initViews right after the Dialog super constructor, so the view fields are set before any
 * public method can run.
 */
package com.dallavan.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallavan.android.R;

public class UpdateDialog extends Dialog {

    private TextView contentText;
    private Button updateButton;
    private ImageView cancelImage;
    private ProgressBar progressBar;

    /**
     * setContentView must come before the findViewById calls, or the lookups find no views.
     * Touching outside the dialog does not dismiss it.
     */
    private void initViews() {
        // dialog
        setContentView(R.layout.dialog_update);
        setCanceledOnTouchOutside(false);
        // find views by id
        contentText = (TextView) findViewById(R.id.update_contentTv);
        updateButton = (Button) findViewById(R.id.update_btn);
        cancelImage = (ImageView) findViewById(R.id.update_cancle_iv);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    }

    public UpdateDialog(Context context) {
        super(context);
        initViews();
    }

    public UpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    protected UpdateDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initViews();
    }

    /**
     * 设置更新内容
     *
     * @param content 内容
     */
    public void setContent(String content) {
        contentText.setText(content);
    }

    /**
     * Takes a fraction from 0 to 1. Exactly 0 shows the bar, exactly 1 hides it, and any other
     * value leaves visibility as it is. The bar gets the fraction as a truncated percent, so 0.456
     * becomes 45.
     */
    public void updateProgress(float progress) {
        Log.e("sdfdsfdsfdsf", progress + "....");
        if (progress == 0) {
            progressBar.setVisibility(View.VISIBLE);
        } else if (progress == 1) {
            progressBar.setVisibility(View.GONE);
        }
        progressBar.setProgress((int) (progress * 100));
    }
}
