/*
 * Subclass that carries out the annotations on ModifyUserMobileActivity: it injects the REST
 * client, binds the view fields, attaches click and text listeners, and moves the marked methods
 * onto background or UI threads. During onCreate it makes its own notifier current while it
 * registers itself. The setContentView call then fires that notifier, which calls onViewChanged;
 * that method looks up every view and wires the listeners, and only then calls init(), so init()
 * always sees bound fields. Each overridden @Background method hands the parent's body to
 * BackgroundExecutor, and each @UiThread method posts the parent's body through UiThreadExecutor.
 * IntentBuilder starts the screen from a context, a platform fragment or a support fragment.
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
import android.widget.Button;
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

public final class ModifyUserMobileActivity_
        extends ModifyUserMobileActivity
        implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; setContentView fires it so that onViewChanged runs once the
     * layout is inflated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the current one so the registration in init_ goes to it,
        // and keeps the previous one to restore afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the REST client exists before any parent code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the previous notifier so that later registrations elsewhere are not sent to
        // this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflates the layout; through the override below, this triggers onViewChanged and, from
        // there, init().
        setContentView(R.layout.activity_modify_user_mobile);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Supplies the userApi field that the parent's network methods use.
        userApi = new ApiServiceImpl(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies after inflation, so the views are rebound
        // whichever variant is called.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for building an intent for this screen from a context; the two overloads below
     * do the same from fragments.
     */
    public static ModifyUserMobileActivity_.IntentBuilder intent(Context context) {
        return new ModifyUserMobileActivity_.IntentBuilder(context);
    }

    public static ModifyUserMobileActivity_.IntentBuilder intent(android.app.Fragment fragment) {
        return new ModifyUserMobileActivity_.IntentBuilder(fragment);
    }

    public static ModifyUserMobileActivity_.IntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new ModifyUserMobileActivity_.IntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Looks up each field by id; an id missing from the layout leaves its field null.
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar_text));
        keyBoardStatusView = ((SoftKeyBoardStatusView) hasViews.findViewById(R.id.softKeyBoardStatusView));
        scrollView = ((ScrollView) hasViews.findViewById(R.id.modifyUserMobileScrollView));
        callMeButton = ((Button) hasViews.findViewById(R.id.modifyUserMobileCallMeBtn));
        mobileEt = ((EditText) hasViews.findViewById(R.id.modifyUserMobileNumberEt));
        verificationCodeEt = ((EditText) hasViews.findViewById(R.id.modifyUserMobileVerificationCodeEt));
        sendCodeButton = ((Button) hasViews.findViewById(R.id.modifyUserMobileVerificationCodeSendBtn));

        // Listeners are attached only to views that were found; both buttons route to
        // onViewClicked, which tells them apart by id.
        if (sendCodeButton != null) {
            sendCodeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onViewClicked(view);
                }
            });
        }
        if (callMeButton != null) {
            callMeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onViewClicked(view);
                }
            });
        }

        // The number field is looked up again as a TextView so that the anonymous watcher can pass
        // it to onMobileTextChanged.
        final TextView mobileText = ((TextView) hasViews.findViewById(R.id.modifyUserMobileNumberEt));
        if (mobileText != null) {
            mobileText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                // Only afterTextChanged forwards the event; the other two callbacks stay empty.
                @Override
                public void afterTextChanged(Editable s) {
                    // This watcher is attached before init() runs, so the setText in init()
                    // already fires it, and a valid pre-filled number enables both buttons at
                    // start.
                    onMobileTextChanged(mobileText);
                }
            });
        }

        final TextView verificationCodeText = ((TextView) hasViews.findViewById(R.id.modifyUserMobileVerificationCodeEt));
        if (verificationCodeText != null) {
            verificationCodeText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Fires on every edit of the code field, deletions included; the parent
                    // decides whether four characters are present.
                    onVerificationCodeTextChanged(verificationCodeText);
                }
            });
        }
        // Called last so that every view field and listener is in place when init() uses them.
        init();
    }

    @Override
    void showToast2(final String msg) {
        // Posts the parent's body to the main thread with no delay, so background methods can call
        // this to close the dialog and show a toast.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ModifyUserMobileActivity_.super.showToast2(msg);
            }
        }, 0);

    }

    @Override
    void handleVerifyResult(final Boolean verified, final String message) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ModifyUserMobileActivity_.super.handleVerifyResult(verified, message);
            }
        }, 0);

    }

    @Override
    void handleUiMessage(final Message msg) {
        // Keyboard callbacks pass through here, so the parent's scroll always runs on the main
        // thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ModifyUserMobileActivity_.super.handleUiMessage(msg);
            }
        }, 0);

    }

    @Override
    void sendVerificationCode(final String mobile) {
        // Runs the parent's body on a BackgroundExecutor thread so the network call stays off the
        // main thread; any Throwable that escapes it goes to the default uncaught exception
        // handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    ModifyUserMobileActivity_.super.sendVerificationCode(mobile);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void requestVoiceCall(final String mobile) {
        // Same hand-off as sendVerificationCode, here for the voice-call request.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    ModifyUserMobileActivity_.super.requestVoiceCall(mobile);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void verifyCode(final String mobile, final String verificationCode) {
        // Same hand-off for code verification; the parent reports its outcome through
        // handleVerifyResult, which posts back to the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    ModifyUserMobileActivity_.super.verifyCode(mobile, verificationCode);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Builds intents that target this subclass and remembers which fragment, if any, it was
     * created from, so a result returns to that fragment.
     */
    public static class IntentBuilder
            extends ActivityIntentBuilder<ModifyUserMobileActivity_.IntentBuilder> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, ModifyUserMobileActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // Takes the fragment's host activity as the context, so the fragment should be
            // attached when the builder is made.
            super(fragment.getActivity(), ModifyUserMobileActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), ModifyUserMobileActivity_.class);
            this.supportFragment = supportFragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Picks the starter in this order: support fragment, then platform fragment, then an
            // Activity context. A non-activity context can only start the screen plainly, so
            // requestCode goes unused and no result comes back.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
