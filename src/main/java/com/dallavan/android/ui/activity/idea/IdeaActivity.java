/*
 * Runs the feedback screen. initInjector attaches the injected presenter, and initViews wires the
 * submit button and a text watcher that keeps submit disabled while the comment is empty. The
 * presenter answers through showResult, which shows its message as a toast and closes the screen
 * on success. The presenter is detached in onDestroy.
 */
package com.dallavan.android.ui.activity.idea;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dallavan.android.R;
import com.dallavan.android.ui.base.BaseActivity;

import javax.inject.Inject;

/**
 * Help and feedback: the user writes a comment and submits it.
 */
public class IdeaActivity extends BaseActivity implements IdeaContract.IdeaView {

    Button submitButton;
    EditText commentEdit;
    @Inject
    IdeaPresenterImpl<IdeaContract.IdeaView> presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initInjector() {
        // Injection must run before attachView, since presenter is only set by the injector.
        getActivityComponent().injectIdeaActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        submitButton = (Button) findViewById(R.id.feedbackSubmitBtn);
        commentEdit = (EditText) findViewById(R.id.feedbackCommentEt);
        // Starts disabled because afterTextChanged fires only on edits, so an untouched empty box
        // would otherwise leave submit enabled.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSubmitClick(view);
            }
        });
        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onCommentChanged(s);
            }
        });
    }

    void onSubmitClick(View view){
        switch (view.getId()){
            // The keyboard is hidden first; the comment goes to the presenter exactly as typed,
            // without trimming.
            case R.id.feedbackSubmitBtn:hideKeyboard();presenter.submitFeedback(commentEdit.getText().toString());break;
        }
    }

    void onCommentChanged(CharSequence comment){
        submitButton.setEnabled(!TextUtils.isEmpty(comment));
    }

    @Override
    public void showResult(boolean success, String msg){
        onToast(msg);
        // On failure the screen stays open with the comment kept, so the user can submit again.
        if(success){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

}
