/*
 * Subclass that supplies the runtime behaviour declared by the annotations on
 * AddFamilyMemberActivity. It creates the ApiService implementation, binds views and listeners
 * once a layout is set, and routes activity results. It also moves submitFamilyMember to a
 * background executor and onSubmitResult to the UI thread. Creation runs in a fixed order:
 * onCreate swaps in this instance's notifier, registers this activity as listener and then
 * restores the previous notifier. setContentView then fires onViewChanged, which binds fields,
 * attaches click and text listeners and finally calls initViews. The nested IntentBuilder starts
 * this screen from a Context, a platform fragment or a support fragment.
 */
package com.dallavan.android.activitys;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.api.ApiServiceImpl;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddFamilyMemberActivity_
        extends AddFamilyMemberActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Holds the listener registered during onCreate and notifies it each time a content view is
     * set.
     */
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener adds to whichever notifier is current, so this swap is
        // what places the registration in this instance's lifecycleHelper.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        initApiService(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back keeps later registrations made elsewhere out of this
        // activity's helper.
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        // Setting the layout triggers onViewChanged, so views are bound only after this call.
        setContentView(R.layout.activity_add_family_member);
    }

    private void initApiService(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // The service is created before super.onCreate, so it exists before any view or click
        // handler can use it.
        apiService = new ApiServiceImpl(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so views are rebound whichever form is used.
        this.lifecycleHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.lifecycleHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.lifecycleHelper.notifyViewChanged((HasViews) this);
    }

    public static AddFamilyMemberActivity_.IntentBuilder intent(Context context) {
        return new IntentBuilder(context);
    }

    public static AddFamilyMemberActivity_.IntentBuilder intent(Fragment supportFragment) {
        return new IntentBuilder(supportFragment);
    }

    public static AddFamilyMemberActivity_.IntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null when the layout lacks an id. The listener setup below checks
        // for that, while these field assignments simply keep the null.
        toolbar = (Toolbar) hasViews.findViewById(R.id.toolbar_text);
        relationshipTv = (TextView) hasViews.findViewById(R.id.addFamilyMemberRelationshipTv);
        nameEt = (EditText) hasViews.findViewById(R.id.addFamilyMemberNameET);
        idCardEt = (EditText) hasViews.findViewById(R.id.addFamilyMemberIDCardET);
        submitBtn = (Button) hasViews.findViewById(R.id.addFamilyMemberSubmitBtn);
        View view_addFamilyMemberRelationshipLayout = hasViews.findViewById(R.id.addFamilyMemberRelationshipLayout);
        if (view_addFamilyMemberRelationshipLayout != null) {
            view_addFamilyMemberRelationshipLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddFamilyMemberActivity_.this.handleClick(view);
                }
            });
        }
        if (submitBtn != null) {
            submitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddFamilyMemberActivity_.this.handleClick(view);
                }
            });
        }
        {
            // Each keystroke in either field re-evaluates the submit button through onTextChanged.
            // The before and after callbacks do nothing.
            TextView textView = (TextView) hasViews.findViewById(R.id.addFamilyMemberNameET);
            if (textView != null) {
                textView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        AddFamilyMemberActivity_.this.updateSubmitState();
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
            }
        }
        {
            TextView textView = (TextView) hasViews.findViewById(R.id.addFamilyMemberIDCardET);
            if (textView != null) {
                textView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        AddFamilyMemberActivity_.this.updateSubmitState();
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
            }
        }
        // initViews runs last, so the toolbar field that setupToolbar uses is already bound.
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_RELATIONSHIP is dispatched here; other request codes reach only the
        // superclass.
        switch (requestCode) {
            case REQUEST_RELATIONSHIP:
                onRelationshipResult(resultCode, data);
                break;
        }
    }

    @Override
    void onSubmitResult(final boolean success, final String message) {
        // A zero delay posts the call to the main thread. The superclass body then runs there, not
        // on the background thread that called it.
        UiThreadExecutor.runTask(
                "", new Runnable() {
            @Override
            public void run() {
                AddFamilyMemberActivity_.super.onSubmitResult(success, message);
            }
        }, 0L);
    }

    @Override
    void submitFamilyMember(final String relationName, final String name, final String idCard) {
        // The superclass body runs off the main thread, so the network call in it does not block
        // the UI.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    AddFamilyMemberActivity_.super.submitFamilyMember(relationName, name, idCard);
                } catch (Throwable e) {
                    // Anything thrown, Errors included, goes to the default uncaught exception
                    // handler instead of vanishing on the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class IntentBuilder
            extends ActivityIntentBuilder<AddFamilyMemberActivity_.IntentBuilder> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, AddFamilyMemberActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), AddFamilyMemberActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AddFamilyMemberActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Starting from the fragment that built the builder delivers the result to that
            // fragment rather than its activity. The support fragment is checked first.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                // A context that is not an Activity cannot receive a result, so the request code
                // is dropped and the screen is started normally.
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

    }
}
