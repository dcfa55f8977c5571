/*
 * Wires the name and ID-card screen around its base class: views, listeners and the thread each
 * call runs on. onCreate makes this instance's notifier current, registers the activity with it
 * and creates the ApiServiceImpl client, runs the base onCreate, restores the earlier notifier and
 * then sets the layout. Each setContentView overload fires onViewChanged, which fills the view
 * fields, hooks up the toolbar menu button and both inputs, and calls init() last.
 * handleVerifyResult and handleUiMessage are posted to the main thread, verifyIdentity runs as a
 * background task, and the nested builder starts this class from a context or either fragment
 * type.
 */
package com.dallavan.android.activitys;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.activitys.views.SoftKeyBoardStatusView;
import com.dallavan.android.api.ApiServiceImpl;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ModifyUserNameAndIDCardActivity_ extends ModifyUserNameAndIDCardActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Kept per instance and made current only around dependency injection, so the static
     * registration below lands on this activity's notifier.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before injectDependencies, because registerOnViewChangedListener adds
        // to whatever notifier is current at that moment.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the earlier notifier back keeps screens created later from registering into this
        // one.
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // The layout is set after the restore and still reaches onViewChanged, because the
        // overrides call notifyViewChanged on the viewHelper field itself.
        setContentView(R.layout.activity_modify_user_name_and_idcard);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Assigned before the layout is set, so userApi is already present when init() runs from
        // onViewChanged.
        userApi = new ApiServiceImpl(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView means findViewById sees the new hierarchy; a second
        // setContentView call repeats the wiring and init().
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
     * Each factory returns a builder whose Intent targets this subclass, the class that carries
     * the wiring above.
     */
    public static ModifyUserNameAndIDCardIntentBuilder intentBuilder(Context context) {
        return new ModifyUserNameAndIDCardIntentBuilder(context);
    }

    public static ModifyUserNameAndIDCardIntentBuilder intentBuilder(Fragment fragment) {
        return new ModifyUserNameAndIDCardIntentBuilder(fragment);
    }

    public static ModifyUserNameAndIDCardIntentBuilder intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new ModifyUserNameAndIDCardIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id absent from the layout, so a missing view leaves its
        // field null here rather than failing.
        keyBoardStatusView = ((SoftKeyBoardStatusView) hasViews.findViewById(R.id.softKeyBoardStatusView));
        scrollView = ((ScrollView) hasViews.findViewById(R.id.modifyUserNameAndIDCardScrollView));
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar_text));
        nameEt = ((EditText) hasViews.findViewById(R.id.modifyUserNameEt));
        idCardEt = ((EditText) hasViews.findViewById(R.id.modifyUserIDCardEt));
        {
            // The null check skips the click hookup when the layout has no menu button.
            View view = hasViews.findViewById(R.id.toolbarTextMenuBtn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ModifyUserNameAndIDCardActivity_.this.onViewClicked(view);
                    }
                });
            }
        }
        {
            // onTextChanged fires on every edit, including a programmatic setText, and passes the
            // changed view itself to onInputTextChanged.
            TextView view = ((TextView) hasViews.findViewById(R.id.modifyUserNameEt));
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
                        ModifyUserNameAndIDCardActivity_.this.onInputTextChanged(view);
                    }
                });
            }
        }
        {
            // The ID-card input shares the same handler; only the view argument differs between
            // the two sources.
            TextView view = ((TextView) hasViews.findViewById(R.id.modifyUserIDCardEt));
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
                        ModifyUserNameAndIDCardActivity_.this.onInputTextChanged(view);
                    }
                });
            }
        }
        // init() is called only after every field and listener above is in place.
        init();
    }

    @Override
    void handleVerifyResult(final boolean success, final String message) {
        // Posts the base handler to the main thread with zero delay, so this can be called from a
        // worker thread; it returns before the handler runs.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ModifyUserNameAndIDCardActivity_.super.handleVerifyResult(success, message);
            }
        }, 0);
    }

    @Override
    void handleUiMessage(final Message msg) {
        // Same hand-off for messages: msg is captured as final and handled on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ModifyUserNameAndIDCardActivity_.super.handleUiMessage(msg);
            }
        }, 0);
    }

    @Override
    void verifyIdentity(final String name, final String idCard) {
        // Returns at once; the base verifyIdentity runs on the BackgroundExecutor pool.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    ModifyUserNameAndIDCardActivity_.super.verifyIdentity(name, idCard);
                } catch (Throwable e) {
                    // A Throwable from the base method goes to the default uncaught handler, so it
                    // is reported like an uncaught crash instead of vanishing in the pool.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class ModifyUserNameAndIDCardIntentBuilder
            extends ActivityIntentBuilder<ModifyUserNameAndIDCardIntentBuilder> {

        /**
         * At most one of these is set, by whichever constructor is used; startForResult reads them
         * to pick who receives the result.
         */
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public ModifyUserNameAndIDCardIntentBuilder(Context context) {
            super(context, ModifyUserNameAndIDCardActivity_.class);
        }

        public ModifyUserNameAndIDCardIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), ModifyUserNameAndIDCardActivity_.class);
            this.fragment = fragment;
        }

        public ModifyUserNameAndIDCardIntentBuilder(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), ModifyUserNameAndIDCardActivity_.class);
            this.supportFragment = supportFragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment != null) {
                // The support-fragment path is tried first and passes no options, so lastOptions
                // has no effect here.
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                // A context that is not an Activity cannot receive a result, so this path starts
                // the activity normally and ignores requestCode.
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }
}
