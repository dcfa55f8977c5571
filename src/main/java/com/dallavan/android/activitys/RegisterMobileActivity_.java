/*
 * Wires RegisterMobileActivity's annotations at run time. onCreate makes its own notifier current,
 * reads the nickname extra, creates ApiServiceImpl, runs the superclass's onCreate and then sets
 * the layout. Setting the layout fires onViewChanged, which binds the six views and attaches the
 * click, touch and text-change handlers before it calls setupViews. The three network methods are
 * handed to BackgroundExecutor, and showError and onRegistered to UiThreadExecutor. Callers can
 * therefore invoke any of them from any thread. IntentBuilder_ launches the screen, and
 * withNickname puts the extra that injectExtras later reads.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.api.ApiServiceImpl;
import com.dallavan.android.beans.User;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegisterMobileActivity_
        extends RegisterMobileActivity
        implements HasViews, OnViewChangedListener {

    public static final String EXTRA_NICKNAME = "nickname";

    /**
     * Notifier that onViewChanged listens on. Each setContentView overload fires it, so any new
     * layout rebinds the views.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();


    @Override

    public View findViewById(int id) {

    
    return super.findViewById(id);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in viewHelper so registerOnViewChangedListener attaches this activity to it. The
        // previous notifier is restored right after super.onCreate.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // Setting the layout is what triggers onViewChanged, so all view fields stay unset until
        // this line.
        setContentView(R.layout.activity_register_mobile);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Extras and apiService are set before super.onCreate, so nickname and apiService already
        // hold their values when the superclass's onCreate runs.
        injectExtras();
        apiService = new ApiServiceImpl(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    /**
     * Each lookup may return null for an id missing from the layout. The listener blocks below
     * check for null, but the field assignments do not.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        this.toolbar = (Toolbar) hasViews.findViewById(R.id.toolbar_text);
        scrollView = (ScrollView) hasViews.findViewById(R.id.registerMobileScrollView);
        callMeButton = (Button) hasViews.findViewById(R.id.registerMobileCallMeBtn);
        phoneEditText = (EditText) hasViews.findViewById(R.id.registerMobileNumberEt);
        codeEditText = (EditText) hasViews.findViewById(R.id.registerVerificationCodeEt);
        sendCodeButton = (Button) hasViews.findViewById(R.id.registerVerificationCodeSendBtn);

        if (sendCodeButton != null) {
            // The send-code and call-me buttons share onButtonClick, which tells them apart by
            // view id.
            sendCodeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegisterMobileActivity_.this.onButtonClick(view);
                }
            });
        }

        if (callMeButton != null) {
            callMeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegisterMobileActivity_.this.onButtonClick(view);
                }
            });
        }

        if (scrollView != null) {
            // Returning true consumes every touch, so the ScrollView's own touch handling does not
            // receive these events.
            scrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    RegisterMobileActivity_.this.onScrollTouch(v, event);
                    return true;
                }
            });
        }

        // The number field is looked up again as a TextView. updateButtonStates runs after every
        // edit, so the button states follow the current text.
        final TextView phoneText = (TextView) hasViews.findViewById(R.id.registerMobileNumberEt);
        if (phoneText != null) {
            phoneText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    RegisterMobileActivity_.this.updateButtonStates(phoneText);
                }
            });
        }

        // onCodeChanged runs after every edit to the code field. This is where the four-character
        // auto-registration check happens.
        final TextView codeText = (TextView) hasViews.findViewById(R.id.registerVerificationCodeEt);
        if (codeText != null) {
            codeText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    RegisterMobileActivity_.this.onCodeChanged(codeText);
                }
            });
        }
        // Runs last. setupViews' mask watchers are therefore added after the two watchers above.
        setupViews();
    }

    private void injectExtras() {
        // An intent with no extras leaves nickname unchanged, and so does a bundle without the
        // key.
        final Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_NICKNAME)) {
                this.nickname = extras_.getString(EXTRA_NICKNAME);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A replacing intent re-reads the extras. If the new intent lacks the nickname key, the
        // earlier nickname stays.
        super.setIntent(newIntent);
        injectExtras();
    }

    @Override
    void showError(final String message) {
        // The background methods call this, so the superclass body is queued on the main thread
        // with zero delay before it touches the dialog or shows a toast.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                RegisterMobileActivity_.super.showError(message);
            }
        }, 0L);
    }

    @Override
    void onRegistered(final User user, final String message) {
        // Runs on the main thread because the superclass body changes views, starts an activity
        // and finishes this one.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                RegisterMobileActivity_.super.onRegistered(user, message);
            }
        }, 0L);
    }

    @Override
    void sendCodeRequest(final String mobile) {
        // The superclass body runs on a background thread with zero delay. It catches Exceptions
        // thrown inside its own try block, so anything else it throws is handed to the default
        // uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    RegisterMobileActivity_.super.sendCodeRequest(mobile);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void callMeRequest(final String mobile) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    RegisterMobileActivity_.super.callMeRequest(mobile);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void register(final String nickname, final String mobile, final String checkCode) {
        // Same background dispatch as the requests above. The three arguments are final so the
        // task can capture them.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    RegisterMobileActivity_.super.register(nickname, mobile, checkCode);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Builds an intent aimed at this class and records the starting fragment, if any, so
     * startForResult can return the result to it.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, RegisterMobileActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity is used as the Context, so the fragment must be
            // attached for getActivity to return it.
            super(fragment.getActivity(), RegisterMobileActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), RegisterMobileActivity_.class);
            this.supportFragment = supportFragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Callers are checked in order: support fragment, platform fragment, Activity context.
            // A plain Context starts the screen without a result and ignores requestCode.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stores the nickname under EXTRA_NICKNAME, where injectExtras finds it, and returns the
         * builder for chaining.
         */
        public IntentBuilder_ withNickname(String nickname) {
            return super.extra(EXTRA_NICKNAME, nickname);
        }
    }

}
