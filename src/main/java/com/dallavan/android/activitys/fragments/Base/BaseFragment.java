/*
 * Shows a modal loading dialog with a spinning image and an optional caption; showLoadingDialog
 * builds and shows a new dialog on each call, and dismissLoadingDialog closes the one shown last.
 */
package com.dallavan.android.activitys.fragments.Base;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavan.android.R;

public class BaseFragment extends Fragment {

    /**
     * Holds only the most recently shown dialog, so a second show call replaces the reference and
     * dismiss then reaches only that newest dialog.
     */
    private Dialog loadingDialog = null;

    protected void showLoadingDialog(String msg) {

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View v = inflater.inflate(R.layout.ztb_custom_dialog, null);

        ImageView imageView = (ImageView) v.findViewById(R.id.dialog_loading_img);
        TextView titleText = (TextView) v.findViewById(R.id.dialog_loading_title);
        // A null or empty msg hides the caption, leaving only the spinner.
        if (!TextUtils.isEmpty(msg)) {
            titleText.setText(msg);
            titleText.setVisibility(View.VISIBLE);
        } else {
            titleText.setVisibility(View.GONE);
        }

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_anim);
        imageView.startAnimation(animation);

        loadingDialog = new Dialog(getActivity(), R.style.loading_dialog);

        loadingDialog.addContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));

        // The back button can cancel the dialog, but taps outside it cannot.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    protected void dismissLoadingDialog() {

        // Does nothing if no dialog has been shown yet.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

}
