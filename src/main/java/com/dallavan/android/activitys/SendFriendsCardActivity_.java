/*
 * Subclass that wires SendFriendsCardActivity to its layout, its extras and its threads. onCreate
 * registers this activity on lifecycleHelper, reads the "package" extra and creates the API client
 * before the parent's onCreate, then sets the layout. Setting the layout fires onViewChanged,
 * which binds every field, attaches the click, touch and text listeners, and finally calls
 * initViews. createOrder runs its parent body on a background thread and showOrderResult on the UI
 * thread, giving the order flow a fixed hop: UI click, worker request, UI result. setIntent reads
 * the extras again, and IntentBuilder starts the screen from a Context or either kind of Fragment.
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
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.api.ApiServiceImpl;
import com.dallavan.android.beans.Package.PackageOrder;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SendFriendsCardActivity_
    extends SendFriendsCardActivity
    implements HasViews, OnViewChangedListener
{

    public final static String PACKAGE_EXTRA = "package";

    /**
     * This instance's listener registry; each setContentView override calls notifyViewChanged on
     * it.
     */
    private final OnViewChangedNotifier lifecycleHelper  = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration in injectDependencies go to lifecycleHelper; the old
        // notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged, so views are bound and initViews runs inside onCreate.
        setContentView(R.layout.activity_send_friends_card);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // packageInfo is set before any view logic, so later steps can use it.
        injectExtras();
        // Created here so apiClient is set before the first pay click can reach createOrder.
        apiClient = new ApiServiceImpl(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        lifecycleHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        lifecycleHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        lifecycleHelper.notifyViewChanged(this);
    }

    public static SendFriendsCardActivity_.IntentBuilder intentBuilder(Context context) {
        return new SendFriendsCardActivity_.IntentBuilder(context);
    }

    public static SendFriendsCardActivity_.IntentBuilder intentBuilder(Fragment supportFragment) {
        return new SendFriendsCardActivity_.IntentBuilder(supportFragment);
    }

    public static SendFriendsCardActivity_.IntentBuilder intentBuilder(android.support.v4.app.Fragment fragment) {
        return new SendFriendsCardActivity_.IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Each lookup may return null if the ID is absent; the listener setup below checks for
        // null before attaching.
        toolbar = ((Toolbar) finder.findViewById(R.id.toolbar_icon) );
        countInput = ((EditText) finder.findViewById(R.id.sendFriendsCardPackageCountEt) );
        moneyInput = ((EditText) finder.findViewById(R.id.sendFriendsCardPackageMoneyEt) );
        descInput = ((EditText) finder.findViewById(R.id.sendFriendsCardPackageDesEt) );
        payMoneyText = ((TextView) finder.findViewById(R.id.sendFriendsCardPayMoneyTv) );
        payButton = ((Button) finder.findViewById(R.id.sendFriendsCardPayBtn) );

        {
            // The help button and root layout are looked up only to attach listeners, since no
            // field holds them.
            View view = finder.findViewById(R.id.toolbarIconMenuIB);
            View view2 = finder.findViewById(R.id.sendFriendsCardRootLayout);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The help button and pay button share onButtonClick, which tells them
                        // apart by view ID.
                        onButtonClick(view);
                    }
                });
            }
            if (payButton!= null) {
                payButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onButtonClick(view);
                    }
                });
            }
            if (view2!= null) {
                view2.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        // Forwards every touch event; onRootTouch itself reacts only to
                        // ACTION_DOWN.
                        onRootTouch(view, event);
                        // Returning true marks the touch as handled, so the root layout's own
                        // touch handling does not run.
                        return true;
                    }
                });
            }
        }
        {
            // Both amount fields get a watcher that calls updatePrice on each change, so the total
            // and button state follow every keystroke.
            TextView textView = ((TextView) finder.findViewById(R.id.sendFriendsCardPackageCountEt));
            if (textView!= null) {
                textView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Fires during the change; with several quick edits, updatePrice runs once
                        // per edit.
                        updatePrice();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }

                });
            }
            textView = ((TextView) finder.findViewById(R.id.sendFriendsCardPackageMoneyEt));
            if (textView!= null) {
                textView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        updatePrice();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }

                });
            }
        }
        // Runs after all bindings, since setupToolbar needs toolbar to be set.
        initViews();
    }

    private void injectExtras() {
        // With no extras, or no "package" key, packageInfo keeps its current value, which is null
        // on a fresh start.
        Bundle args = getIntent().getExtras();
        if (args != null) {
            if (args.containsKey(PACKAGE_EXTRA)) {
                // The Package is read back as a Serializable, the same form the intent builder
                // stored it in.
                packageInfo = ((com.dallavan.android.beans.Package.Package) args.getSerializable(PACKAGE_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reads the extras again so a later intent with a new package replaces packageInfo.
        injectExtras();
    }

    @Override
    void showOrderResult(final PackageOrder packageOrder) {
        // Posts the parent's body to the main thread, since it closes the dialog and starts an
        // activity from the background task.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SendFriendsCardActivity_.super.showOrderResult(packageOrder);
            }
        }, 0);
    }

    @Override
    void createOrder(final int count, final double money, final String des) {
        // Queues the request on a worker thread so the click handler returns at once.
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    SendFriendsCardActivity_.super.createOrder(count, money, des);
                } catch (Throwable e) {
                    // Errors escaping the parent's catch go to the default uncaught-exception
                    // handler of this thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<SendFriendsCardActivity_.IntentBuilder>
    {

        /**
         * Set only by the matching constructor; both null means the start goes through the
         * context.
         */
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, SendFriendsCardActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), SendFriendsCardActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SendFriendsCardActivity_.class);
            this.supportFragment = fragment;
        }

        /**
         * Typed helper that stores the package under the same key that injectExtras reads.
         */
        public SendFriendsCardActivity_.IntentBuilder withPackage(com.dallavan.android.beans.Package.Package _package) {
            return super.extra("package", _package);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Checked in order: support fragment, platform fragment, Activity context. A
            // non-Activity context starts the screen without a result and ignores requestCode.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Lets the caller chain a transition after starting.
            return new PostActivityStarter(context);
        }

    }

}
