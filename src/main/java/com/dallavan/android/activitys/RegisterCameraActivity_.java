/*
 * Binds the views and clicks of RegisterCameraActivity and routes its results and preview calls.
 * During onCreate this class makes its own OnViewChangedNotifier the current one and registers
 * itself on it. Each setContentView overload then fires onViewChanged. That step copies the
 * layout's views into the inherited fields, points four click targets at onClick2, and finally
 * runs setupViews. Request code 2 results go to onActivityResult3, and showPreview is moved onto
 * the main thread. IntentBuilder_ starts the screen from a Context, a platform Fragment or a
 * support Fragment, so that a result returns to whichever one started it.
 */
package com.dallavan.android.activitys;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.dallavan.android.R;
import com.dallavan.android.activitys.views.CameraView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegisterCameraActivity_
        extends RegisterCameraActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Holds this activity as its only listener. Every setContentView overload calls
     * notifyViewChanged on it, so each new layout rebinds the view fields.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();


    /**
     * Meets the HasViews contract by delegating to Activity's lookup. onViewChanged resolves every
     * view through this method.
     */
    @Override

    public View findViewById(int id) {

    
    return super.findViewById(id);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the notifier that was current before and installs viewHelper.
        // registerOnViewChangedListener therefore attaches this activity to viewHelper. The
        // restore two lines down keeps the swap limited to this call.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // The layout is set after super.onCreate returns, so the view fields are still unset while
        // the superclass's onCreate runs. This call triggers onViewChanged, which binds them.
        setContentView(R.layout.activity_register_camera);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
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
     * The superclass sees every result first. Only request code 2 is then forwarded to
     * onActivityResult3, and any other code gets no further handling here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2: {
                onActivityResult3(resultCode, data);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id missing from the layout. The field assignments take
        // that null as is, while the listener blocks below check for it.
        toolbar = (Toolbar) hasViews.findViewById(R.id.toolbar_text);
        cameraView = (CameraView) hasViews.findViewById(R.id.registerCameraView);
        takePhotoButton = (ImageButton) hasViews.findViewById(R.id.registerCameraTakePhotoIB);
        reTakePhotoButton = (ImageButton) hasViews.findViewById(R.id.registerCameraReTakePhotoIB);
        photoAlbumButton = (ImageButton) hasViews.findViewById(R.id.registerCameraPhotoAlbumIB);
        previewImageView = (CircleImageView) hasViews.findViewById(R.id.registerCameraPreviewImageView);
        // The toolbar menu button is not kept in a field. It only gets a click listener.
        View view_toolbarTextMenuBtn = hasViews.findViewById(R.id.toolbarTextMenuBtn);

        if (photoAlbumButton != null) {
            // All four click targets call the same onClick2 with the tapped view, so one handler
            // receives every click on this screen.
            photoAlbumButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegisterCameraActivity_.this.onClick2(view);
                }
            });
        }

        if (takePhotoButton != null) {
            takePhotoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegisterCameraActivity_.this.onClick2(view);
                }
            });
        }

        if (reTakePhotoButton != null) {
            reTakePhotoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegisterCameraActivity_.this.onClick2(view);
                }
            });
        }

        if (view_toolbarTextMenuBtn != null) {
            view_toolbarTextMenuBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegisterCameraActivity_.this.onClick2(view);
                }
            });
        }

        // Runs after all fields are assigned and listeners attached, so setupViews can use any of
        // the bound views.
        setupViews();
    }

    @Override
    void showPreview(final String path) {
        // showPreview may be called from any thread. The inherited body is queued on the main
        // thread through UiThreadExecutor with zero delay, because it works with views.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                RegisterCameraActivity_.super.showPreview(path);
            }
        }, 0L);
    }

    /**
     * Builds an intent aimed at this class. Each constructor records at most one caller, either a
     * Fragment or a support Fragment, so startForResult can return the result to that caller.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, RegisterCameraActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the Context. The fragment must therefore be
            // attached, or getActivity returns null.
            super(fragment.getActivity(), RegisterCameraActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), RegisterCameraActivity_.class);
            this.supportFragment = supportFragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Callers are checked in order: support fragment, platform fragment, then an Activity
            // context. The support fragment path passes no options bundle.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                // A Context that is not an Activity cannot receive results, so the activity starts
                // normally and requestCode is dropped.
                context.startActivity(intent, lastOptions);
            }
            // The returned PostActivityStarter is bound to the same Context, which lets callers
            // chain a transition after the launch.
            return new PostActivityStarter(context);
        }

    }

}
