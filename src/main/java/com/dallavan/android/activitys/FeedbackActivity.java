package com.dallavan.android.activitys;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.activitys.base.BaseActivity;
import com.dallavan.android.api.ApiService;

import org.androidannotations.a.bp;
import org.androidannotations.a.bt;
import org.androidannotations.a.bu;
import org.androidannotations.a.e;
import org.androidannotations.a.g;
import org.androidannotations.a.k;
import org.androidannotations.a.m;
import org.androidannotations.b.a.a.t;
import org.json.JSONObject;

@m(a = R.layout.activity_feedback)
public class FeedbackActivity extends BaseActivity  {

    @bu(a = R.id.toolbar_text)
    Toolbar toolbar;
    @bu(a = R.id.feedbackSubmitBtn)
    Button submitButton;
    @bu(a = R.id.feedbackCommentEt)
    EditText commentEdit;
    @t
    ApiService apiClient;

    @e
    void initViews(){
        setupToolbar();
    }

    private void setupToolbar(){
        initToolbar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView tvTitle = (TextView) toolbar.findViewById(R.id.toolbarTextTitleTv);
        tvTitle.setText(R.string.help_us);
    }

    @k(a = {R.id.feedbackSubmitBtn})
    void onSubmitClick(View view){
        switch (view.getId()){
            // The keyboard is hidden before the request starts. The text is read once here, so
            // edits made afterwards are not sent.
            case R.id.feedbackSubmitBtn:hideSoftInput(view);submitFeedback(commentEdit.getText().toString());break;
        }
    }

    @bp(a = R.id.feedbackCommentEt)
    void onCommentChanged(TextView tvComment){
        // Submit is enabled only while the comment has at least one character, and emptying the
        // field disables it again.
        submitButton.setEnabled(!TextUtils.isEmpty(tvComment.getText()));
    }

    @g
    void submitFeedback(String comment){
        org.b.d.g<String,Object> params = new org.b.d.g<>();
        params.b("comment", comment);
        params.b("client","android");
        try {
            String response = apiClient.postFeedback(params);
            JSONObject result = new JSONObject(response);
            // A missing or non-boolean success field throws, lands in the catch below and is shown
            // as a failure.
            if(result.getBoolean("success")) {
                showResult(true, "感谢您提出宝贵意见!");
            }else{
                showResult(false, result.getString("message"));
            }
        }catch (Exception ex){
            showResult(false, ex.getLocalizedMessage());
        }
    }

    @bt
    void showResult(boolean success, String msg){
        dismissLoadingDialog();
        showToast(msg);
        // Only a successful submit closes the screen. On failure the activity and its text stay,
        // so the user can retry.
        if(success){
            finish();
        }
    }

}
