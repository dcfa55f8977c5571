/*
 * Connects LaunchScreenActivity to the annotation runtime. Before the base onCreate, init_
 * registers this instance for view changes and applies the fullscreen and no-title window
 * settings. Setting the layout at the end of onCreate then binds the logo view and starts the
 * fade. goToNextScreen is rerouted through the UI-thread executor. The nested builder produces
 * intents for this subclass from a Context, a platform Fragment or a support Fragment.
 */
package com.dallavan.android.activitys;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dallavan.android.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LaunchScreenActivity_
    extends LaunchScreenActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only for init_ and super.onCreate, so the registration in
        // init_ targets this instance's notifier; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fires notifyViewChanged, so the logo binding and startAnimation happen here, after the
        // window settings are applied.
        setContentView(R.layout.activity_launch_screen);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature must be called before any content is set, which is why it sits in
        // init_, ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static LaunchScreenIntentBuilder intent(Context context) {
        return new LaunchScreenIntentBuilder(context);
    }

    public static LaunchScreenIntentBuilder intent(android.app.Fragment fragment) {
        return new LaunchScreenIntentBuilder(fragment);
    }

    public static LaunchScreenIntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new LaunchScreenIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // startAnimation animates logoView, so the binding must come first.
        logoView = ((ImageView) hasViews.findViewById(R.id.launchLogoImageView));
        startAnimation();
    }

    @Override
    void goToNextScreen() {
        // The animation's end callback is rerouted through this post, which runs the base method
        // on the main thread with zero delay.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LaunchScreenActivity_.super.goToNextScreen();
            }
        }, 0L);
    }

    public static class LaunchScreenIntentBuilder
        extends ActivityIntentBuilder<LaunchScreenIntentBuilder>
    {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public LaunchScreenIntentBuilder(Context context) {
            super(context, LaunchScreenActivity_.class);
        }

        public LaunchScreenIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), LaunchScreenActivity_.class);
            this.fragment = fragment;
        }

        public LaunchScreenIntentBuilder(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), LaunchScreenActivity_.class);
            this.supportFragment = supportFragment;
        }

        /**
         * Same order as the other builders: support fragment, platform fragment, Activity context,
         * then a plain context that starts without a request code.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(this.intent, requestCode);
            } else {
                if (fragment != null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
