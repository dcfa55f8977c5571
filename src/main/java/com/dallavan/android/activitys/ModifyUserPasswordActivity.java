/*
 * Lets the user set a new password. initViews hooks up the keyboard Done action; both Done and the
 * toolbar Completed button submit, but only when the field holds at least six characters.
 * submitPassword sends the text to modifyUserInfo on a worker thread and hands the outcome to
 * onModifyResult on the UI thread. That method always closes the loading dialog and shows the
 * message; on success it also stores the password on the shared user, saves it and finishes with
 * RESULT_OK. The field is not prefilled.
 */
package com.dallavan.android.activitys;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dallavan.android.App_;
import com.dallavan.android.R;
import com.dallavan.android.activitys.base.BaseActivity;
import com.dallavan.android.api.ApiService;
import com.dallavan.android.beans.User;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.json.JSONObject;

@EActivity(R.layout.activity_modify_user_password)
public class ModifyUserPasswordActivity extends BaseActivity {

    /**
     * Request code for callers that start this screen for a result; success returns RESULT_OK.
     */
    public static final int REQUEST_CODE = 19;

    @RestService
    ApiService apiClient;

    @ViewById(R.id.toolbar_text)
    Toolbar toolbar;
    @ViewById(R.id.modifyUserPasswordInputEt)
    EditText passwordInput;

    @AfterViews
    void initViews() {
        setupToolbar();
        passwordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Done submits only at six or more characters, the same bound as the menu button;
                // otherwise returning false leaves the action to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE && passwordInput.getText().length() > 5) {
                    hideSoftInput(v);
                    showLoadingDialog(null);
                    submitPassword(passwordInput.getText().toString());
                    handled = true;
                }
                return handled;
            }
        });
    }

    private void setupToolbar() {
        initToolbar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView titleTv = (TextView) toolbar.findViewById(R.id.toolbarTextTitleTv);
        titleTv.setText(R.string.modify_user_password);

        Button menuBtn = (Button) toolbar.findViewById(R.id.toolbarTextMenuBtn);
        menuBtn.setVisibility(View.VISIBLE);
        // Starts disabled, and since nothing is prefilled it stays so until six characters are
        // typed.
        menuBtn.setEnabled(false);
        menuBtn.setText(R.string.completed);
    }

    @TextChange(R.id.modifyUserPasswordInputEt)
    void onInputChanged(TextView inputTv) {
        View menuBtn = toolbar.findViewById(R.id.toolbarTextMenuBtn);
        // Example: "12345" has length 5 and keeps the button disabled; "123456" has length 6 and
        // enables it.
        menuBtn.setEnabled(inputTv.getText().length() > 5);//不能少于6个字符
    }

    @Click(R.id.toolbarTextMenuBtn)
    void onMenuClicked(View view) {
        // Only the menu button id is handled; other ids do nothing.
        switch (view.getId()) {
            case R.id.toolbarTextMenuBtn:
                hideSoftInput(view);
                showLoadingDialog("");
                submitPassword(passwordInput.getText().toString());
                break;
        }
    }

    @Background
    void submitPassword(String nickname) {
        org.springframework.util.LinkedMultiValueMap<String, Object> params = new org.springframework.util.LinkedMultiValueMap<String, Object>();
        // The argument is sent under the password key, and set keeps a single entry for it.
        params.set("password", nickname);
        // Every failure is caught and routed to onModifyResult so the dialog closes, whether it
        // comes from the network call or from a reply lacking success or message.
        try {
            String responseStr = apiClient.modifyUserInfo(params);
            JSONObject response = new JSONObject(responseStr);
            if (response.getBoolean("success")) {
                onModifyResult(true, "修改密码成功!");
            } else {
                // A rejected change shows the server's message as the toast.
                onModifyResult(false, response.getString("message"));
            }
        } catch (Exception e) {
            onModifyResult(false, e.getLocalizedMessage());
        }
    }

    @UiThread
    void onModifyResult(boolean success, String message) {
        dismissLoadingDialog();
        showToast(message);

        if (success) {
            // The shared user gets the field's text and is persisted through User.saveUser before
            // the screen closes with RESULT_OK.
            App_.getInstance().user.setPassword(passwordInput.getText().toString());
            User.saveUser(ModifyUserPasswordActivity.this, App_.getInstance().user);
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
