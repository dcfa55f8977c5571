/*
 * Wires ModifyUserAddressActivity at run time. init_ creates apiService, and setContentView
 * triggers onViewChanged. onViewChanged finds the two views, routes toolbar button clicks to
 * onMenuClick and text changes to updateSubmitButton, then calls setUpViews. showSaveResult is
 * posted to the UI thread and updateAddress runs on BackgroundExecutor, so one save spans both
 * threads. The nested builder makes intents that start this subclass.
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

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ModifyUserAddressActivity_ extends ModifyUserAddressActivity
        implements HasViews, OnViewChangedListener {
    /**
     * Used only by this activity. The three setContentView overrides notify it, and init_
     * registers this activity with it while it is the current notifier.
     */
    private final OnViewChangedNotifier viewHolder = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ and super.onCreate run between the two replaceNotifier calls. The value returned by the first
        // call is passed back to the second.
        OnViewChangedNotifier previousViewHolder = OnViewChangedNotifier.replaceNotifier(viewHolder);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHolder);
        // This runs after the previous notifier is restored, but the override notifies viewHolder
        // directly, so onViewChanged still runs.
        setContentView(R.layout.activity_modify_user_address);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Created before super.onCreate, so apiService exists before any save can start.
        apiService = new ApiServiceImpl(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout is set before viewHolder.notifyViewChanged receives the activity, so lookups by id can find
        // the views. The other two variants follow the same order.
        super.setContentView(layoutResID);
        viewHolder.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHolder.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHolder.notifyViewChanged((HasViews) this);
    }

    /**
     * The fragment factories take their context from getActivity(), so the fragment must be
     * attached when one is called.
     */
    public static ModifyUserAddressIntentBuilder newIntentBuilder(Context context) {
        return new ModifyUserAddressIntentBuilder(context);
    }

    public static ModifyUserAddressIntentBuilder newIntentBuilder(Fragment fragment) {
        return new ModifyUserAddressIntentBuilder(fragment);
    }

    public static ModifyUserAddressIntentBuilder newIntentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new ModifyUserAddressIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar_text));
        addressInput = ((EditText) hasViews.findViewById(R.id.modifyUserAddressInputEt));
        {
            // Each lookup is null-checked, so a layout without the view skips the listener instead
            // of throwing.
            View view = hasViews.findViewById(R.id.toolbarTextMenuBtn);
            if (view != null) {
                view.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ModifyUserAddressActivity_.this.onMenuClick(view);
                            }
                        }
                );
            }
        }
        {
            TextView view = ((TextView) hasViews.findViewById(R.id.modifyUserAddressInputEt));
            if (view != null) {
                // The watcher is added before setUpViews, so when setUpViews fills in the field,
                // updateSubmitButton already runs.
                view.addTextChangedListener(
                        new TextWatcher() {
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Only onTextChanged does work. It passes the field itself, so
                                // updateSubmitButton reads the whole current text.
                                ModifyUserAddressActivity_.this.updateSubmitButton(view);
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }
                        }
                );
            }
        }
        // setUpViews comes last: it uses the two fields assigned above and relies on the watcher
        // to set the button state.
        setUpViews();
    }

    /**
     * Each constructor sets at most one of the two fragment fields, and that choice decides how
     * startForResult(requestCode) starts the activity.
     */
    public static class ModifyUserAddressIntentBuilder
            extends org.androidannotations.api.builder.ActivityIntentBuilder<ModifyUserAddressIntentBuilder> {
        private Fragment fragment;
        /**
         * Set only by the support-fragment constructor. That path calls startActivityForResult
         * without lastOptions.
         */
        private android.support.v4.app.Fragment supportFragment;

        public ModifyUserAddressIntentBuilder(Context context) {
            super(context, ModifyUserAddressActivity_.class);
        }

        public ModifyUserAddressIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), ModifyUserAddressActivity_.class);
            this.fragment = fragment;
        }

        public ModifyUserAddressIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ModifyUserAddressActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment takes priority, then a platform fragment, then context. requestCode is
            // used only when context is an Activity. Otherwise startActivity drops it.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
            // The starter is built from context in every branch, and for the fragment branches
            // context came from the fragment's activity.
            return new PostActivityStarter(context);
        }
    }

    @Override
    void showSaveResult(final boolean isSuccess, final String message) {
        // The base method runs inside a Runnable given to UiThreadExecutor.runTask instead of being called here. Both
        // parameters are final so the Runnable can capture them.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ModifyUserAddressActivity_.super.showSaveResult(isSuccess, message);
            }
        }, 0);
    }

    /**
     * Returns at once. The base method catches Exception itself and forwards the message to
     * showSaveResult, so only what escapes that catch reaches the handler below.
     */
    @Override
    void updateAddress(final String address) {
        // Anything the base method throws, Errors included, goes to the default uncaught-exception
        // handler with the current thread instead of escaping execute().
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    ModifyUserAddressActivity_.super.updateAddress(address);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
