/*
 * Screen for adding a family member. The user picks a relationship in a separate screen, then
 * types a name and an ID card number and submits. Submitting shows a loading dialog and sends the
 * three values through ApiService on a background thread. Back on the UI thread it hides the
 * dialog and shows a toast, and only on success closes the screen with RESULT_OK. The submit
 * button stays enabled only while the name and ID card fields pass the checks in
 * updateSubmitState.
 */
package com.dallavan.android.activitys;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.activitys.base.BaseActivity;
import com.dallavan.android.api.ApiService;
import com.dallavan.android.util.Validator;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.util.MultiValueMap;
import org.json.JSONObject;

/**
 * 添加家庭成员界面
 */

@EActivity(R.layout.activity_add_family_member)
public class AddFamilyMemberActivity extends BaseActivity {

    @ViewById(R.id.toolbar_text)
    Toolbar toolbar;
    @ViewById(R.id.addFamilyMemberRelationshipTv)
    TextView relationshipTv;
    @ViewById(R.id.addFamilyMemberNameET)
    EditText nameEt;
    @ViewById(R.id.addFamilyMemberIDCardET)
    EditText idCardEt;
    @ViewById(R.id.addFamilyMemberSubmitBtn)
    Button submitBtn;

    /**
     * 请求获取亲属关系ID
     */
    public static final int REQUEST_RELATIONSHIP = 2;

    public static final int REQUEST_CODE_ALT = 3;

    @RestService
    ApiService apiService;

    @AfterViews
    void initViews() {
        setupToolbar();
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
        ((TextView) toolbar.findViewById(R.id.toolbarTextTitleTv)).setText(R.string.add_new_family_member);
    }

    @Click({R.id.addFamilyMemberRelationshipLayout, R.id.addFamilyMemberSubmitBtn})
    void handleClick(View view) {
        // Both clickable ids share this handler, so the branch is chosen by the id of the clicked
        // view.
        switch (view.getId()) {
            case R.id.addFamilyMemberRelationshipLayout:
                //选择是谁的亲属关系
                FamilyRelationshipActivity_.intent(this).startForResult(REQUEST_RELATIONSHIP);
                break;
            case R.id.addFamilyMemberSubmitBtn:
                // The dialog opened here is closed in onSubmitResult. submitFamilyMember reaches
                // that method on success, on a server refusal and on any caught Exception.
                showLoadingDialog(null);
                // The relationship is sent as the text currently shown in relationshipTv, as set
                // by onRelationshipResult.
                submitFamilyMember(relationshipTv.getText().toString(),
                        nameEt.getText().toString(), idCardEt.getText().toString());
                break;
        }
    }

    @TextChange({R.id.addFamilyMemberNameET, R.id.addFamilyMemberIDCardET})
    void updateSubmitState() {
        // This runs again on every change to either field. For example, a one-character name keeps
        // the button disabled whatever the ID card field holds.
        submitBtn.setEnabled(nameEt.getText().length() >= 2 && Validator.isValidIdCard(idCardEt.getText().toString()));
    }

    @OnActivityResult(REQUEST_RELATIONSHIP)
    void onRelationshipResult(int resultCode, Intent data) {
        // A cancelled pick leaves the previously shown relationship untouched.
        if (resultCode == RESULT_OK) {
            relationshipTv.setText(data.getStringExtra("relationship"));
        }
    }

    @Background
    void submitFamilyMember(String relationName, String name, String idCard) {
        MultiValueMap<String, Object> params = new org.springframework.util.LinkedMultiValueMap<>();
        params.set("name", name);
        params.set("idCard", idCard);
        params.set("relationName", relationName);
        try {
            String result = apiService.addFamilyMember(params);
            JSONObject resultJsonObj = new JSONObject(result);
            // getBoolean throws when "success" is absent or not boolean, and that lands in the
            // catch below. optString gives an empty string when "message" is absent.
            if (resultJsonObj.getBoolean("success")) {
                onSubmitResult(true, "添加成功!");
            } else {
                onSubmitResult(false, resultJsonObj.optString("message"));
            }
        } catch (Exception e) {
            onSubmitResult(false, e.getLocalizedMessage());
        }
    }

    @UiThread
    void onSubmitResult(boolean success, String message) {
        dismissLoadingDialog();
        showToast(message);
        // On failure the screen stays open with the entered values, so the user can submit again.
        if (success) {
            setResult(RESULT_OK);
            finish();
        }
    }

}
