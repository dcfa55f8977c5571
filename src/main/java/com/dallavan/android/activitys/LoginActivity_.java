/*
 * Extends LoginActivity to supply its services, views and threading. onCreate installs a
 * view-change notifier, injects the API and session objects, runs the parent's onCreate and then
 * inflates the login layout. That inflation triggers onViewChanged, which binds the fields,
 * attaches click, touch and text listeners and finally calls initView. The message and result
 * callbacks are re-posted to the main thread, while the code-sending, call-back and login requests
 * are moved onto the background executor, so each parent body runs on the thread its role needs.
 * IntentBuilder starts this class from a context or from either kind of fragment.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.api.ApiServiceImpl;
import com.dallavan.android.api.SessionManager;
import com.dallavan.android.beans.User;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivity_
        extends LoginActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Notifier owned by this instance; it collects the listener registered during injection and is
     * told about every setContentView call.
     */
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier makes the static registration inside
        // injectDependencies land on injectionHelper; the previous notifier is put back right
        // after the parent's onCreate, so other activities keep their own.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(injectionHelper);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflation happens only after the parent's onCreate has returned, so the view fields are
        // still null while that method runs; this call is what triggers onViewChanged.
        setContentView(R.layout.activity_login);
    }

    /**
     * Must run while injectionHelper is the current notifier, and before super.onCreate, so
     * apiService and wechatHelper already exist when the parent's code runs.
     */
    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        apiService = new ApiServiceImpl(this);
        wechatHelper = new SessionManager(this);
    }

    /**
     * Each setContentView overload notifies after inflating, so onViewChanged, and with it
     * initView, runs again on every call and rebinds the fields to the new view tree.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injectionHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper.notifyViewChanged((HasViews) this);
    }

    /**
     * Entry points for opening this screen; each returns a builder whose start methods launch
     * LoginActivity_ rather than the parent class.
     */
    public static LoginActivity_.IntentBuilder intent(Context context) {
        return new LoginActivity_.IntentBuilder(context);
    }

    public static LoginActivity_.IntentBuilder intent(android.app.Fragment fragment) {
        return new LoginActivity_.IntentBuilder(fragment);
    }

    public static LoginActivity_.IntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new LoginActivity_.IntentBuilder(supportFragment);
    }

    /**
     * Looks up every view by id and wires its handlers; a view missing from the layout leaves its
     * field null and simply gets no listener.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar_text));
        scrollView = ((ScrollView) hasViews.findViewById(R.id.loginMobileScrollView));
        callMeButton = ((Button) hasViews.findViewById(R.id.loginMobileCallMeBtn));
        mobileEdit = ((EditText) hasViews.findViewById(R.id.loginMobileNumberEt));
        codeEdit = ((EditText) hasViews.findViewById(R.id.loginVerificationCodeEt));
        sendCodeButton = ((Button) hasViews.findViewById(R.id.loginVerificationCodeSendBtn));
        wechatLayout = ((LinearLayout) hasViews.findViewById(R.id.loginWechatLayout));
        // The send-code button, the call-me button and the layout in wechatLayout all share
        // onViewClick, which has to tell them apart by the view it receives.
        if (sendCodeButton != null) {
            sendCodeButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginActivity_.this.onViewClick(view);
                }
            });
        }
        if (callMeButton != null) {
            callMeButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginActivity_.this.onViewClick(view);
                }
            });
        }
        if (wechatLayout != null) {
            wechatLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginActivity_.this.onViewClick(view);
                }
            });
        }
        if (scrollView != null) {
            scrollView.setOnTouchListener(new View.OnTouchListener() {


                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // Returning true reports the touch as handled, so every touch on the scroll
                    // view goes to onScrollTouch and the view's own onTouchEvent is not called for
                    // it.
                    LoginActivity_.this.onScrollTouch(view, event);
                    return true;
                }
            });
        }
        {
            // The mobile field is looked up again here; only afterTextChanged forwards, passing
            // the view rather than the Editable, so onMobileTextChanged runs once per completed
            // edit.
            final TextView view = ((TextView) hasViews.findViewById(R.id.loginMobileNumberEt));
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {


                    @Override
                    public void afterTextChanged(Editable editable) {
                        LoginActivity_.this.onMobileTextChanged(view);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    }
                });
            }
        }
        {
            // Same pattern for the verification code field, forwarding each completed edit to
            // onCodeTextChanged.
            final TextView view = ((TextView) hasViews.findViewById(R.id.loginVerificationCodeEt));
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {


                    @Override
                    public void afterTextChanged(Editable editable) {
                        LoginActivity_.this.onCodeTextChanged(view);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    }
                });
            }
        }
        // Called last, after every field is assigned and every listener attached, so initView can
        // use them; a field is null only where the layout lacked its id.
        initView();
    }

    @Override
    void showMessage(final String message) {
        // The parent's showMessage is queued on the main thread with no delay, so the background
        // methods may call it; the caller returns before the message is shown.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LoginActivity_.super.showMessage(message);
            }
        }
                , 0);

    }

    @Override
    void onLoginResult(final User user, final String mobile) {
        // Login results come from background work and are handed to the parent's handler on the
        // main thread, where views may be touched; user and mobile pass through unchanged.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LoginActivity_.super.onLoginResult(user, mobile);
            }
        }
                , 0);

    }

    @Override
    void onWechatLoginResult(final User user, final String openid) {
        // Same hand-off for the second login path, passing user and openid to the parent on the
        // main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LoginActivity_.super.onWechatLoginResult(user, openid);
            }
        }
                , 0);

    }

    @Override
    void sendCode(final String mobile) {
        // The parent's sendCode runs on the background executor with an empty id and serial and no
        // delay, so it does not block the UI thread and the caller returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    LoginActivity_.super.sendCode(mobile);
                } catch (Throwable e) {
                    // Anything thrown in the background body is passed with the executor thread to
                    // the default uncaught exception handler instead of staying inside the
                    // executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    void callMe(final String mobile) {
        // Same background hand-off for the parent's callMe.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    LoginActivity_.super.callMe(mobile);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    void login(final String mobile, final String code) {
        // Same background hand-off for the parent's login, with mobile and code captured for the
        // task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    LoginActivity_.super.login(mobile, code);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    void wechatLogin(final String code, final String type) {
        // Same background hand-off for the parent's wechatLogin, with code and type captured for
        // the task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    LoginActivity_.super.wechatLogin(code, type);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    /**
     * Builds the launch intent for LoginActivity_; the fragment constructors use the fragment's
     * activity as context and remember the fragment so results go back to it.
     */
    public static class IntentBuilder
            extends ActivityIntentBuilder<LoginActivity_.IntentBuilder> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, LoginActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), LoginActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), LoginActivity_.class);
            supportFragment = fragment;
        }

        /**
         * Picks the starter in this order: support fragment, then framework fragment, then an
         * Activity context; only the last fallback, a plain Context, starts without a request
         * code, so no result returns in that case. The support fragment call does not pass
         * lastOptions.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
