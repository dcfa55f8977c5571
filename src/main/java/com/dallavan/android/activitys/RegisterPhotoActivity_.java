/*
 * Extends RegisterPhotoActivity to bind its views, read the "isRegister" extra, create the API
 * service and move annotated methods onto the right threads. onCreate makes its own notifier
 * current while injecting, and the later setContentView fires onViewChanged, which binds the
 * views, wires the clicks and calls init. onActivityResult sends request code 16 to
 * onCameraResult. onUploadResult is reposted to the main thread, and uploadPhoto runs on
 * BackgroundExecutor. IntentBuilder can set the register flag and starts the activity from a
 * context or either kind of fragment.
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

import com.dallavan.android.R;
import com.dallavan.android.api.ApiServiceImpl;

import de.hdodenhof.circleimageview.CircleImageView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegisterPhotoActivity_
   extends RegisterPhotoActivity
   implements HasViews, OnViewChangedListener
{

   /**
    * The same key is written by setRegister and read by readExtras_.
    */
   public final static String KEY_IS_REGISTER = "isRegister";
   private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

   @Override
   public View findViewById(int id) {
      return super.findViewById(id);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
      // Extras and the API service are set before super.onCreate, so registerMode is known before
      // init or any click handler runs.
      injectDependencies_();
      super.onCreate(savedInstanceState);
      OnViewChangedNotifier.replaceNotifier(previousViewHelper);
      // The overload below notifies viewHelper, which binds the views and then runs init.
      setContentView(R.layout.activity_register_photo);
   }

   private void injectDependencies_() {
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      readExtras_();
      apiService = new ApiServiceImpl(this);
   }

   @Override
   public void setContentView(int layoutResID) {
      super.setContentView(layoutResID);
      // Every overload notifies, so setting any content view rebinds the views and runs init
      // again.
      viewHelper.notifyViewChanged(this);
   }

   @Override
   public void setContentView(View view, ViewGroup.LayoutParams params) {
      super.setContentView(view, params);
      viewHelper.notifyViewChanged(this);
   }

   @Override
   public void setContentView(View view) {
      super.setContentView(view);
      viewHelper.notifyViewChanged(this);
   }

   public static RegisterPhotoActivity_.IntentBuilder intentBuilder(Context context) {
      return new RegisterPhotoActivity_.IntentBuilder(context);
   }

   public static RegisterPhotoActivity_.IntentBuilder intentBuilder(Fragment fragment) {
      return new RegisterPhotoActivity_.IntentBuilder(fragment);
   }

   public static RegisterPhotoActivity_.IntentBuilder intentBuilder(android.support.v4.app.Fragment supportFragment) {
      return new RegisterPhotoActivity_.IntentBuilder(supportFragment);
   }

   @Override
   public void onViewChanged(HasViews sourceView) {
      toolbar = ((Toolbar) sourceView.findViewById(R.id.toolbar_text));
      {
         avatarImage = ((CircleImageView) sourceView.findViewById(R.id.registerPhotoDisplayIV));
      }
      {
         // Both the camera row and the toolbar button are looked up; each gets a listener only if
         // it exists in the layout.
         View view = sourceView.findViewById(R.id.registerPhotoCameraLinearLayout);
         View view_ = sourceView.findViewById(R.id.toolbarTextMenuBtn);
         if (view_!= null) {
            view_.setOnClickListener(new View.OnClickListener() {


               @Override
               public void onClick(View view) {
                  RegisterPhotoActivity_.this.onClick4(view);
               }

            })
            ;
         }
         if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


               @Override
               public void onClick(View view) {
                  RegisterPhotoActivity_.this.onClick4(view);
               }

            })
            ;
         }
      }
      // init runs last, once the toolbar and avatar fields are bound.
      init();
   }

   private void readExtras_() {
      Bundle extras_ = getIntent().getExtras();
      if (extras_!= null) {
         // registerMode is only overwritten when the key is present; otherwise it keeps its
         // current value, false by default.
         if (extras_.containsKey(KEY_IS_REGISTER)) {
            registerMode = extras_.getBoolean(KEY_IS_REGISTER);
         }
      }
   }

   @Override
   public void setIntent(Intent newIntent) {
      super.setIntent(newIntent);
      // A replacement intent is read again, so a new "isRegister" value updates registerMode.
      readExtras_();
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      switch (requestCode) {
         // 16 equals REQUEST_CODE_CAMERA; results for any other request code are ignored.
         case 16:
            onCameraResult(resultCode, data);
            break;
         default:
            break;
      }
   }

   @Override
   void onUploadResult(final boolean success, final String msg) {
      // Posts the result to the main thread, since uploadPhoto calls it from a background task.
      UiThreadExecutor.runTask("", new Runnable() {


         @Override
         public void run() {
            RegisterPhotoActivity_.super.onUploadResult(success, msg);
         }

      }
      , 0L);
   }

   @Override
   void uploadPhoto() {
      // Runs the upload on the BackgroundExecutor pool with no delay; a Throwable that escapes the
      // method's own catch goes to the default uncaught-exception handler.
      BackgroundExecutor.Task task = new BackgroundExecutor.Task("", 0L, "") {


         @Override
         public void execute() {
            try {
               RegisterPhotoActivity_.super.uploadPhoto();
            } catch (Throwable e) {
               Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e) ;
            }
         }

      };
      BackgroundExecutor.execute(task);
   }

   public static class IntentBuilder
      extends ActivityIntentBuilder<RegisterPhotoActivity_.IntentBuilder> {

      private Fragment fragment;
      /**
       * At most one of these fragments is set, depending on which constructor was used.
       */
      private android.support.v4.app.Fragment supportFragment;

      public IntentBuilder(Context context) {
         super(context, RegisterPhotoActivity_.class);
      }

      public IntentBuilder(Fragment fragment) {
         super(fragment.getActivity(), RegisterPhotoActivity_.class);
         this.fragment = fragment;
      }

      public IntentBuilder(android.support.v4.app.Fragment fragment) {
         super(fragment.getActivity(), RegisterPhotoActivity_.class);
         supportFragment = fragment;
      }

      public RegisterPhotoActivity_.IntentBuilder setRegister(boolean isRegister) {
         // Puts the flag under "isRegister", which readExtras_ reads on the other side.
         return ((RegisterPhotoActivity_.IntentBuilder) super.extra("isRegister", isRegister));
      }

      @Override
      public PostActivityStarter startForResult(int requestCode) {
         // Tries the support fragment, then the platform fragment, then an Activity context; a
         // plain context starts the activity with no result, dropping the request code.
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
         return new PostActivityStarter(context);
      }

   }

}
