/*
 * Lets the user edit the address held on App_'s user and send it to the server through
 * ApiService.modifyUserInfo. Saving starts from the keyboard's done action or from the toolbar
 * button, and both need more than one character. updateAddress sends the request in the
 * background, and showSaveResult then reports on the UI thread. Only on success does it store the
 * address locally and finish with RESULT_OK.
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

import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.rest.spring.annotations.RestService;
import org.json.JSONObject;

@EActivity(R.layout.activity_modify_user_address)
public class ModifyUserAddressActivity extends BaseActivity {

    @RestService
    ApiService apiService;

    @ViewById(R.id.toolbar_text)
    Toolbar toolbar;

    @ViewById(R.id.modifyUserAddressInputEt)
    EditText addressInput;

    public static final int MAX_ADDRESS_LENGTH = 20;

    @AfterViews
    void setUpViews(){
        setUpToolbar();
        addressInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result;
                // Same length rule as updateSubmitButton: "A" is ignored and "AB" saves. Returning
                // false leaves any other action to the default handling.
                if(actionId == EditorInfo.IME_ACTION_DONE && addressInput.getText().length() > 1){
                    hideSoftInput(v);
                    showLoadingDialog(null);
                    updateAddress(addressInput.getText().toString());
                    result = true;
                }else{
                    result = false;
                }
                return result;
            }
        });
        // Filling in the field triggers updateSubmitButton, so the button disabled in setUpToolbar
        // becomes enabled when the stored address has at least two characters. The cursor is then
        // moved to the end.
        addressInput.setText(App_.getInstance().user.getAddress());
        addressInput.setSelection(addressInput.getText().length());
    }

    private void setUpToolbar(){
        a(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView titleTv = (TextView) toolbar.findViewById(R.id.toolbarTextTitleTv);
        titleTv.setText(R.string.modify_user_address);
        Button menuBtn = (Button) toolbar.findViewById(R.id.toolbarTextMenuBtn);
        menuBtn.setVisibility(View.VISIBLE);
        // Starts disabled, and updateSubmitButton sets it again on each text change.
        menuBtn.setEnabled(false);
        menuBtn.setText(R.string.completed);
    }

    @TextChange(R.id.modifyUserAddressInputEt)
    void updateSubmitButton(TextView tv){
        Button menuBtn = (Button) toolbar.findViewById(R.id.toolbarTextMenuBtn);
        menuBtn.setEnabled(tv.getText().length() > 1);
    }

    @Click(R.id.toolbarTextMenuBtn)
    void onMenuClick(View v){
        switch (v.getId()){
            case R.id.toolbarTextMenuBtn:
                hideSoftInput(v);
                showLoadingDialog("");
                updateAddress(addressInput.getText().toString());
                break;
        }
    }
    @Background
    void updateAddress(String address){
        org.springframework.util.LinkedMultiValueMap<String, Object> args = new org.springframework.util.LinkedMultiValueMap<>();
        // set replaces any earlier value under the key, so the request carries exactly one address
        // value.
        args.set("address", address);
        try {
            String response = apiService.modifyUserInfo(args);
            JSONObject responseJson = new JSONObject(response);
            if(responseJson.getBoolean("success")){
                showSaveResult(true, "修改地址成功!");
            }else{
                showSaveResult(false, responseJson.getString("message"));
            }
        }catch (Exception e){
            // For a thrown exception the toast shows its localized message; a failed response
            // shows the server's message field instead.
            showSaveResult(false, e.getLocalizedMessage());
        }
    }

    @UiThread
    void showSaveResult(boolean isSuccess, String message){
        dismissLoadingDialog();
        showToast(message);
        if(isSuccess){
            // Stores the text now in the field, not the address argument that was sent, then saves
            // the user and returns RESULT_OK to the caller.
            App_.getInstance().user.setAddress(addressInput.getText().toString());
            User.saveUser(ModifyUserAddressActivity.this, App_.getInstance().user);
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

}
