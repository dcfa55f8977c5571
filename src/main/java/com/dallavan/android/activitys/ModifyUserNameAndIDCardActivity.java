/*
 * Lets the user submit a real name and an ID card number for identity verification. The toolbar's
 * completion button starts disabled and is enabled only while the name has more than one character
 * and Validator accepts the ID card. The keyboard's done action on the ID field applies the same
 * check and also submits. The request runs on a background thread and reports through
 * handleVerifyResult on the main thread; on success that method stores the name, the ID card and a
 * verified status on the shared user, saves it and finishes with RESULT_OK. Keyboard-shown events
 * scroll the form by the keyboard height.
 */
package com.dallavan.android.activitys;

import android.app.Activity;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dallavan.android.App_;
import com.dallavan.android.R;
import com.dallavan.android.activitys.base.BaseActivity;
import com.dallavan.android.activitys.views.SoftKeyBoardStatusView;
import com.dallavan.android.api.ApiService;
import com.dallavan.android.beans.User;
import com.dallavan.android.util.Validator;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.json.JSONObject;

@EActivity(R.layout.activity_modify_user_name_and_idcard)
public class ModifyUserNameAndIDCardActivity extends BaseActivity implements SoftKeyBoardStatusView.SoftKeyBoardListener {

    /**
     * Request code a caller can use when starting this screen for a result.
     */
    public static final int REQUEST_CODE = 17;

    @RestService
    ApiService userApi;

    @ViewById(R.id.softKeyBoardStatusView)
    SoftKeyBoardStatusView keyBoardStatusView;
    @ViewById(R.id.modifyUserNameAndIDCardScrollView)
    ScrollView scrollView;
    @ViewById(R.id.toolbar_text)
    Toolbar toolbar;
    @ViewById(R.id.modifyUserNameEt)
    EditText nameEt;
    @ViewById(R.id.modifyUserIDCardEt)
    EditText idCardEt;

    @AfterViews
    void init() {
        setupToolbar();
        keyBoardStatusView.setSoftKeyBoardListener(this);
        // Submits when the keyboard's "done" action is pressed on the ID card field and the input is valid
        idCardEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves other editor actions, and a done action with invalid
                // input, to the default handling. For example, with a one-character name the done
                // key submits nothing here.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE && nameEt.getText().length() > 1
                        && Validator.isIdCard(idCardEt.getText().toString())) {
                    hideSoftKeyboard(v);
                    showLoadingDialog(null);
                    verifyIdentity(nameEt.getText().toString(), idCardEt.getText().toString());
                    handled = true;
                }
                return handled;
            }
        });
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView titleTextView = (TextView) toolbar.findViewById(R.id.toolbarTextTitleTv);
        titleTextView.setText(R.string.modify_user_shiming);

        Button submitButton = (Button) toolbar.findViewById(R.id.toolbarTextMenuBtn);
        submitButton.setVisibility(View.VISIBLE);
        // Stays disabled until onInputTextChanged sees valid input in both fields.
        submitButton.setEnabled(false);
        submitButton.setText(R.string.completed);
    }

    @TextChange(value = {R.id.modifyUserNameEt, R.id.modifyUserIDCardEt})
    void onInputTextChanged(TextView textView) {
        // Runs on each text change in either field and looks the button up in the toolbar every
        // time. For example, the name "Li" (two characters) with an accepted ID card enables it,
        // while "L" does not.
        toolbar.findViewById(R.id.toolbarTextMenuBtn).setEnabled(nameEt.getText().length() > 1 && Validator.isIdCard(idCardEt.getText().toString()));
    }

    @Click(value = R.id.toolbarTextMenuBtn)
    void onViewClicked(View view) {
        // No validity check is made here; the click can happen only while onInputTextChanged keeps
        // the button enabled.
        switch (view.getId()) {
            case R.id.toolbarTextMenuBtn:
                hideSoftKeyboard(view);
                showLoadingDialog("");
                verifyIdentity(nameEt.getText().toString(), idCardEt.getText().toString());
                break;
        }
    }

    @Background
    void verifyIdentity(String name, String idCard) {
        org.springframework.util.LinkedMultiValueMap<String, Object> params = new org.springframework.util.LinkedMultiValueMap<>();
        params.set("name", name);
        // Both values are sent exactly as typed, with no trimming.
        params.set("idCard", idCard);

        try {
            String response = userApi.verifyIdentity(params);
            JSONObject jsonObject = new JSONObject(response);
            boolean success = jsonObject.getBoolean("success");

            if (success) {
                handleVerifyResult(true, "实名认证成功!");
            } else {
                // getString throws when "message" is absent; the exception is caught below, and
                // its localized message is shown instead.
                handleVerifyResult(false, jsonObject.getString("message"));
            }
        } catch (Exception e) {
            handleVerifyResult(false, e.getLocalizedMessage());
        }
    }

    @UiThread
    void handleVerifyResult(boolean verified, String message) {
        dismissLoadingDialog();
        showToast(message);
        if (verified) {
            // Reads the fields again at result time, sets the verified status to 1, saves the user
            // and returns RESULT_OK.
            App_.getInstance().user.setName(nameEt.getText().toString());
            App_.getInstance().user.setIdCard(idCardEt.getText().toString());
            App_.getInstance().user.setStatusSFZ(1);
            User.saveUser(this, App_.getInstance().user);
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onSizeChange(int w, int h, int oldw, int oldh) {

    }

    @Override
    public void onKeyboardShown(int heightDiff) {
        Message msg = new Message();
        msg.what = 0;
        msg.obj = heightDiff;
        // The keyboard height is boxed into msg.obj and unboxed in handleUiMessage.
        handleUiMessage(msg);
    }

    @Override
    public void onKeyboardHidden(int heightDiff) {
        Message msg = new Message();
        msg.what = 1;
        handleUiMessage(msg);
    }

    @UiThread
    void handleUiMessage(Message msg) {
        // A what of 0 scrolls the form by the keyboard height; a what of 1 does nothing.
        switch (msg.what) {
            case 0:
                int heightDiff = (int) msg.obj;
                scrollView.smoothScrollBy(0, heightDiff);
                break;
            case 1:
                break;
        }
    }
}
