/*
 * Shows an announcement dialog built from the AdDialog passed in the arguments under "adDialog".
 * Text content selects a text layout, with a special privacy variant that cannot be cancelled and
 * carries a clickable agreement link; no content selects an image-ad layout with a close icon.
 * onCreateView inflates and wires the views, and onClick routes the confirm button and the close
 * icon. onConfirmClicked either just dismisses or, for typeX 1, opens a free-password screen or a
 * web page depending on freePasswordRequired. The host sets freePasswordRequired and an optional
 * AdCloseListener before showing the dialog.
 */
package com.dallavan.android.widget.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import com.dallavan.android.R;
import com.dallavan.android.bean.update.AdDialog;
import com.dallavan.android.ui.activity.login.freepassword.FreePasswordActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.util.PrefsUtils;

public class AdMainDialog extends DialogFragment implements View.OnClickListener{

    private ImageView adImage;
    private TextView contentText;
    private Button confirmButton;
    /**
     * Read from the arguments in onCreateView and later used by the click handlers and the
     * agreement span for typeX, uniqueId and url.
     */
    private AdDialog adDialog;
    // 是否需要口令
    private boolean freePasswordRequired;
    /**
     * Notified only when the close icon of the image layout is tapped; it may stay null.
     */
    private AdCloseListener listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        Bundle bundle = getArguments();
        // Stays null if the arguments, their AdDialog or its extra are missing, in which case
        // nothing is inflated.
        View view = null;

        if (bundle != null) {
            this.adDialog = (AdDialog) bundle.getSerializable("adDialog");
            if (adDialog != null) {
                AdDialog.ExtraBean extraBean = adDialog.getExtra();
                if (extraBean != null) {
                    String uniqueId = extraBean.getUniqueId();
                    // Every dialog except the local privacy one is marked as shown under "home_"
                    // plus its uniqueId as soon as it is built. The privacy dialog gets that flag
                    // only from onConfirmClicked.
                    if (!TextUtils.isEmpty(uniqueId) && !"localPrivacyDialog".equals(uniqueId))
                        PrefsUtils.putPreference(getContext(), "home_" + uniqueId, true);
                    String content = extraBean.getContent();
                    if (!TextUtils.isEmpty(content)) {
                        view = inflater.inflate(R.layout.dialog_service_user,container);
                        contentText = (TextView) view.findViewById(R.id.dialog_ad_content_tv);
                        adImage = (ImageView) view.findViewById(R.id.dialog_ad_image_iv);
                        confirmButton = (Button) view.findViewById(R.id.dialog_ad_btn);
                        if (!TextUtils.isEmpty(uniqueId) && "localPrivacyDialog".equals(uniqueId)){
                            // 设置不被取消及触摸外部取消
                            getDialog().setCanceledOnTouchOutside(false);
                            setCancelable(false);
                            SpannableString spannableString = new SpannableString(content);
                            ForegroundColorSpan foreground = new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.textColor_FF5722));
                            // The content must contain the agreement title. The text before the
                            // title gives the span start, and 16 is the title's length including
                            // its two bracket characters. With a 3-character prefix, for example,
                            // the span covers indices 3 up to 19, end exclusive.
                            String[] titles = content.split("《示例社用户服务协议及隐私政策》");
                            spannableString.setSpan(foreground,titles[0].length(),titles[0].length() + 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new UserAgreementSpan(),titles[0].length(),titles[0].length()+16,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            contentText.append(spannableString);
                            // LinkMovementMethod is what routes taps on the text to
                            // UserAgreementSpan; long-click is switched off on the text.
                            contentText.setMovementMethod(LinkMovementMethod.getInstance());
                            contentText.setLongClickable(false);
                        }else
                            contentText.setText(content);
                    } else {
                        // No content means an image ad, and only this layout has the close icon
                        // that onClick handles.
                        view = inflater.inflate(R.layout.dialog_ad, container);
                        ImageView cancelIv = (ImageView) view.findViewById(R.id.dialog_ad_cancle_iv);
                        adImage = (ImageView) view.findViewById(R.id.dialog_ad_image_iv);
                        confirmButton = (Button) view.findViewById(R.id.dialog_ad_btn);
                        cancelIv.setOnClickListener(this);
                    }
                }
            }
            // This step needs a non-null extra and an inflated layout: getExtra() is called
            // directly, and confirmButton is assigned only in the branches above.
            if (adDialog != null && !TextUtils.isEmpty(adDialog.getExtra().getImgUrl()))
                Picasso.with(getActivity()).load(adDialog.getExtra().getImgUrl()).into(adImage);
            confirmButton.setText(adDialog != null ? adDialog.getExtra().getText() : "知道了");
        }
        confirmButton.setOnClickListener(this);

        return view;
    }

    private void openFreePasswordPage(){
        if (adDialog != null) {
            Intent intent = new Intent(getActivity(), FreePasswordActivity.class);
            startActivity(intent);
        }
        dismiss();
    }

    /**
     * Opens the extra's url in WebViewClientActivity with a fixed title, and dismisses even when
     * adDialog is null.
     */
    private void openWebPage(){
        if (adDialog != null) {
            Intent intent  = new Intent(getActivity(),WebViewClientActivity.class);
            intent.putExtra("url", adDialog.getExtra().getUrl());
            intent.putExtra("title", "示例社");
            startActivity(intent);
        }
        dismiss();
    }

    private void onConfirmClicked(){
        if (this.adDialog != null){
            // Any typeX other than 1 just closes the dialog. For the privacy dialog it also
            // records the "home_" flag that onCreateView skipped.
            if (adDialog.getTypeX() != 1){
                dismiss();
                String uniqueId = adDialog.getExtra().getUniqueId();
                if (!TextUtils.isEmpty(uniqueId) && ("localPrivacyDialog").equals(uniqueId))
                    PrefsUtils.putPreference(getContext(), "home_" + uniqueId, true);
            }else{
                // For typeX 1, the flag set by the host chooses FreePasswordActivity over the web
                // page.
                if (freePasswordRequired)
                    openFreePasswordPage();
                else
                    openWebPage();
            }
        }
    }

    public boolean getFreePasswordRequired() {
        return freePasswordRequired;
    }

    public void setListener(AdCloseListener listener) {
        this.listener = listener;
    }

    public void setFreePasswordRequired(boolean freePasswordRequired) {
        this.freePasswordRequired = freePasswordRequired;
    }

    @Override
    public void onClick(View v) {
        // The confirm id exists in both layouts; the close icon id exists only in the image-ad
        // layout.
        switch (v.getId()){
            case R.id.dialog_ad_btn:
                onConfirmClicked();
                break;
            case R.id.dialog_ad_cancle_iv:
                // The close listener is called before dismiss, and only from here.
                if (listener != null)
                    listener.onClose();
                dismiss();
                break;
            default:break;
        }
    }

    /**
     * Clickable range laid over the agreement title in the privacy text. It opens the extra's url
     * and sets a transparent highlight colour, so the tap leaves no coloured background.
     */
    private class UserAgreementSpan extends ClickableSpan{
        @Override
        public void onClick(View widget) {
            if (contentText != null && adDialog != null) {
                contentText.setHighlightColor(getResources().getColor(android.R.color.transparent));
                Intent intent = new Intent(getContext(), WebViewClientActivity.class);
                intent.putExtra("url", adDialog.getExtra().getUrl());
                startActivity(intent);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            if (contentText != null) {
                contentText.setHighlightColor(getResources().getColor(android.R.color.transparent));
                ds.setUnderlineText(false);
            }
        }
    }

    public interface AdCloseListener{
        void onClose();
    }
}
