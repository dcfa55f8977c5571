/*
 * Adds the view binding, listeners and threading that ModifyUserNicknameActivity declares through
 * annotations. onCreate makes this instance's notifier current, registers itself and creates the
 * ApiServiceImpl client, runs the base onCreate, restores the previous notifier and then sets the
 * nickname layout. The setContentView overloads fire onViewChanged, which fills toolbar and
 * nicknameInput, routes menu clicks to onMenuClicked and text changes to onInputChanged, and then
 * calls initViews. submitNickname is moved to a background task and onModifyResult back to the UI
 * thread, so the network call and the UI updates each run on the right thread.
 */
package com.dallavan.android.activitys;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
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

public final class ModifyUserNicknameActivity_ extends ModifyUserNicknameActivity
        implements HasViews, OnViewChangedListener {

    /**
     * This instance's notifier; it is current only while injectDependencies registers the
     * activity.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Made current before injection, because the static registration adds the listener to
        // whichever notifier is current at that point.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restored before the layout is set, so later instances register into their own notifiers.
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // Setting the nickname layout triggers onViewChanged through viewHelper, and with it
        // initViews.
        setContentView(R.layout.activity_modify_user_nickname);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // apiClient is set before any view code runs, so submitNickname can use it.
        apiClient = new ApiServiceImpl(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after the hierarchy is in place; each further setContentView call
        // rebinds the views and runs initViews again.
        viewHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged((HasViews) this);
    }

    /**
     * Builders produce Intents for this subclass, since the base class alone has no view binding
     * or threading.
     */
    public static ModifyUserNicknameIntentBuilder intentBuilder(Context context) {
        return new ModifyUserNicknameIntentBuilder(context);
    }

    public static ModifyUserNicknameIntentBuilder intentBuilder(Fragment fragment) {
        return new ModifyUserNicknameIntentBuilder(fragment);
    }

    public static ModifyUserNicknameIntentBuilder intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new ModifyUserNicknameIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both fields must be assigned before initViews, which dereferences toolbar and
        // nicknameInput.
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar_text));
        nicknameInput = ((EditText) hasViews.findViewById(R.id.modifyUserNickNameInputEt));
        {
            // A click on the menu button reaches onMenuClicked, whose switch accepts only this id.
            View view = hasViews.findViewById(R.id.toolbarTextMenuBtn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ModifyUserNicknameActivity_.this.onMenuClicked(view);
                    }
                });
            }
        }
        {
            // Every edit calls onInputChanged, including the setText in initViews, because this
            // watcher is added before initViews runs.
            TextView view = ((TextView) hasViews.findViewById(R.id.modifyUserNickNameInputEt));
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable arg0) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        ModifyUserNicknameActivity_.this.onInputChanged(view);
                    }
                });
            }
        }
        // initViews runs last, so setupToolbar and the prefill find every field and listener
        // ready.
        initViews();
    }

    @Override
    void onModifyResult(final boolean success, final String message) {
        // Posted to the main thread with no delay, so the background submitNickname can report its
        // result while dismissLoadingDialog, showToast and finish still run on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ModifyUserNicknameActivity_.super.onModifyResult(success, message);
            }
        }, 0);
    }

    @Override
    void submitNickname(final String nickname) {
        // Queues the base submitNickname on the BackgroundExecutor pool and returns immediately,
        // keeping the network call off the UI thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    ModifyUserNicknameActivity_.super.submitNickname(nickname);
                } catch (Throwable e) {
                    // Throwables escaping the base method go to the default uncaught handler
                    // rather than being dropped. The base catches Exception around the request, so
                    // what reaches here is chiefly an Error or something thrown outside that try.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class ModifyUserNicknameIntentBuilder
            extends ActivityIntentBuilder<ModifyUserNicknameIntentBuilder> {

        /**
         * Only one of these is set; startForResult checks them in the order support fragment,
         * fragment, then context.
         */
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public ModifyUserNicknameIntentBuilder(Context context) {
            super(context, ModifyUserNicknameActivity_.class);
        }

        public ModifyUserNicknameIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), ModifyUserNicknameActivity_.class);
            this.fragment = fragment;
        }

        public ModifyUserNicknameIntentBuilder(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), ModifyUserNicknameActivity_.class);
            this.supportFragment = supportFragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment != null) {
                // This call passes no options, so lastOptions is dropped on the support-fragment
                // path.
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                // With a non-Activity context no result can come back, so requestCode is ignored.
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }
}
