/*
 * Lets the user change the nickname. initViews prefills the field from the app's shared user and
 * hooks up the keyboard Done action; both Done and the toolbar Completed button submit, but only
 * with at least two characters. submitNickname sends the text to modifyUserInfo off the UI thread
 * and passes the outcome to onModifyResult on the UI thread. That method always closes the loading
 * dialog and shows the message; on success it also updates and saves the shared user and finishes
 * with RESULT_OK.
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

@EActivity(R.layout.activity_modify_user_nickname)
public class ModifyUserNicknameActivity extends BaseActivity {

    /**
     * Request code for callers that start this screen for a result; a successful change returns
     * RESULT_OK.
     */
    public static final int REQUEST_CODE = 16;

    @RestService
    ApiService apiClient;

    @ViewById(R.id.toolbar_text)
    Toolbar toolbar;
    @ViewById(R.id.modifyUserNickNameInputEt)
    EditText nicknameInput;

    @AfterViews
    void initViews() {
        setupToolbar();
        nicknameInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Done submits only with two or more characters, matching the menu rule; otherwise
                // returning false leaves the action to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE && nicknameInput.getText().length() > 1) {
                    hideSoftInput(v);
                    showLoadingDialog(null);
                    submitNickname(nicknameInput.getText().toString());
                    handled = true;
                }
                return handled;
            }
        });
        // setText fires the text watcher attached before initViews runs, so the menu button's
        // enabled state follows the prefilled nickname.
        nicknameInput.setText(App_.getInstance().user.getNickname());
        // Moves the cursor to the end of the prefilled text.
        nicknameInput.setSelection(nicknameInput.getText().length());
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
        titleTv.setText(R.string.modify_user_nickname);

        Button menuBtn = (Button) toolbar.findViewById(R.id.toolbarTextMenuBtn);
        menuBtn.setVisibility(View.VISIBLE);
        // Stays disabled until onInputChanged sees enough characters.
        menuBtn.setEnabled(false);
        menuBtn.setText(R.string.completed);
    }

    @TextChange(R.id.modifyUserNickNameInputEt)
    void onInputChanged(TextView inputTv) {
        View menuBtn = toolbar.findViewById(R.id.toolbarTextMenuBtn);
        // Example: "a" has length 1 and keeps the button disabled; "ab" has length 2 and enables
        // it.
        menuBtn.setEnabled(inputTv.getText().length() > 1);//不能少于2个字符
    }

    @Click(R.id.toolbarTextMenuBtn)
    void onMenuClicked(View view) {
        // Only the menu button id is handled; any other id falls through and nothing happens.
        switch (view.getId()) {
            case R.id.toolbarTextMenuBtn:
                hideSoftInput(view);
                showLoadingDialog("");
                submitNickname(nicknameInput.getText().toString());
                break;
        }
    }

    @Background
    void submitNickname(String nickname) {
        org.springframework.util.LinkedMultiValueMap<String, Object> params = new org.springframework.util.LinkedMultiValueMap<String, Object>();
        // set replaces any earlier value, so the form carries exactly one nickname entry.
        params.set("nickname", nickname);
        // Any failure is caught and still reaches onModifyResult, so the loading dialog is
        // dismissed; this includes a network error or a reply missing success or message.
        try {
            String responseStr = apiClient.modifyUserInfo(params);
            JSONObject response = new JSONObject(responseStr);
            if (response.getBoolean("success")) {
                onModifyResult(true, "修改昵称成功!");
            } else {
                // On a rejected change the server's message text becomes the toast.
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
            // The shared user is updated from the field and then persisted, so other screens
            // reading it see the new nickname.
            App_.getInstance().user.setNickname(nicknameInput.getText().toString());
            User.saveUser(ModifyUserNicknameActivity.this, App_.getInstance().user);
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
