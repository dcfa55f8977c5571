/*
 * Extends HongbaoDetailActivity to supply its API service, bind its views and click handlers, and
 * run its network and result methods on the right threads. onCreate installs this instance's
 * notifier while init_ and the superclass initialise, restores the previous notifier, and then
 * sets the layout; every setContentView overload then triggers onViewChanged, which assigns
 * fields, wires clicks and calls initViews. loadRedPack and takeRedPack are queued on
 * BackgroundExecutor, while onRedPackLoaded and onTakeResult are posted to the UI thread, so the
 * superclass's worker-thread code can call them directly. IntentBuilder_ starts the activity from
 * a Context or either Fragment type.
 */
package com.dallavan.android.activitys;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.api.ApiServiceImpl;
import com.dallavan.android.beans.RedPackage.RedPack;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HongbaoDetailActivity_
    extends HongbaoDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Instance notifier that holds the listener registered in init_ and is fired by every
     * setContentView overload.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier in makes the registration in init_ attach here; the previous
        // notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call is what triggers onViewChanged, and through it initViews and the first load.
        setContentView(R.layout.activity_hongbao_detail);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // apiService is created before super.onCreate, so it already exists when initViews starts
        // loadRedPack.
        apiService = new ApiServiceImpl(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the content is attached, so the lookups in onViewChanged find the new
        // views.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    public static HongbaoDetailActivity_.IntentBuilder_ intent(Context context) {
        return new HongbaoDetailActivity_.IntentBuilder_(context);
    }

    public static HongbaoDetailActivity_.IntentBuilder_ intent(android.app.Fragment supportFragment) {
        return new HongbaoDetailActivity_.IntentBuilder_(supportFragment);
    }

    public static HongbaoDetailActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new HongbaoDetailActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All five fields are assigned before initViews, which uses the toolbar, the text views
        // and the button.
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar_text));
        totalAmountText = ((TextView) hasViews.findViewById(R.id.hongbaoDetailTotalAmtTv));
        expireDateText = ((TextView) hasViews.findViewById(R.id.hongbaoDetailExpireDateTv));
        takenButton = ((Button) hasViews.findViewById(R.id.hongbaoDetailTakenBtn));
        takenInstructionText = ((TextView) hasViews.findViewById(R.id.hongbaoDetailTakenInstructionTv));
        // The menu button is looked up through the activity even though it sits inside the
        // toolbar; a listener is attached only if the button is found.
        View view_toolbarTextMenuBtn = hasViews.findViewById(R.id.toolbarTextMenuBtn);
        if (view_toolbarTextMenuBtn!= null) {
            view_toolbarTextMenuBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onButtonClick(view);
                }

            }
            );
        }
        // The claim button reuses the field bound just above. Both listeners call onButtonClick,
        // which switches on the view id.
        if (takenButton!= null) {
            takenButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onButtonClick(view);
                }

            }
            );
        }
        // initViews runs last, once every field and listener is in place.
        initViews();
    }

    @Override
    void onRedPackLoaded(final RedPack redPack, final String msg) {
        // The superclass body updates views and the dialog, so it is posted to the UI thread;
        // loadRedPack calls it from a worker thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HongbaoDetailActivity_.super.onRedPackLoaded(redPack, msg);
            }
        }, 0L);
    }

    @Override
    void onTakeResult(final boolean result, final String msg) {
        // Posted to the UI thread for the same reason, since takeRedPack calls it from a worker
        // thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HongbaoDetailActivity_.super.onTakeResult(result, msg);
            }
        }, 0L);
    }

    @Override
    void loadRedPack() {
        // Returns at once; the loading dialog stays up until onRedPackLoaded runs. A Throwable
        // escaping the body goes to the default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    HongbaoDetailActivity_.super.loadRedPack();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    void takeRedPack() {
        // Each claim click queues a separate task here; the result comes back through
        // onTakeResult.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    HongbaoDetailActivity_.super.takeRedPack();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<HongbaoDetailActivity_.IntentBuilder_>
    {

        /**
         * At most one of these is set, and startForResult checks them in order to decide who
         * starts the activity.
         */
        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, HongbaoDetailActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), HongbaoDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), HongbaoDetailActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment first, then the platform fragment, then an Activity
            // context; for any other Context, the activity is started without a request code, so
            // no result comes back.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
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
