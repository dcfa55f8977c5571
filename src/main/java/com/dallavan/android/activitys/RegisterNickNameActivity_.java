/*
 * Extends RegisterNickNameActivity to bind views, attach listeners, create the REST helpers and
 * move annotated methods onto the right threads. onCreate makes its own notifier current while
 * registering, and the later setContentView fires notifyViewChanged, which calls onViewChanged.
 * onViewChanged looks up the views, wires the click and text listeners and only then calls init.
 * onLoginResult and handleMessage are reposted to the main thread, and loginWithWechat runs on
 * BackgroundExecutor. IntentBuilder builds intents aimed at this class and starts them from a
 * context, a platform fragment or a support fragment.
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.activitys.views.SoftKeyBoardStatusView;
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

public final class RegisterNickNameActivity_
   extends RegisterNickNameActivity
   implements HasViews, OnViewChangedListener
{

   /**
    * One notifier per activity; init_ registers this activity on it and every setContentView
    * overload fires it.
    */
   private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();


   @Override

   public View findViewById(int id) {

   
   return super.findViewById(id);

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // replaceNotifier makes viewHelper current so the registration in init_ attaches to it; the
      // previous notifier is restored after super.onCreate.
      OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
      init_(savedInstanceState);
      super.onCreate(savedInstanceState);
      OnViewChangedNotifier.replaceNotifier(previousViewHelper);
      // The layout is set after super.onCreate, and the overload below then triggers
      // onViewChanged, so init runs only once the views exist.
      setContentView(R.layout.activity_register_nick_name);
   }

   private void init_(Bundle savedInstanceState) {
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      // Both REST fields are assigned before the layout is set, so init and the handlers it wires
      // see them already created.
      apiService = new ApiServiceImpl(this);
      userApiHelper = new SessionManager(this);
   }

   @Override
   public void setContentView(int layoutResID) {
      super.setContentView(layoutResID);
      // Every overload notifies, so setting any content view rebinds the fields and runs init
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

   public static RegisterNickNameActivity_.IntentBuilder intentBuilder(Context context) {
      return new RegisterNickNameActivity_.IntentBuilder(context);
   }

   public static RegisterNickNameActivity_.IntentBuilder intentBuilder(Fragment fragment) {
      return new RegisterNickNameActivity_.IntentBuilder(fragment);
   }

   public static RegisterNickNameActivity_.IntentBuilder intentBuilder(android.support.v4.app.Fragment supportFragment) {
      return new RegisterNickNameActivity_.IntentBuilder(supportFragment);
   }

   @Override
   public void onViewChanged(HasViews sourceView) {
      // findViewById returns null for an id missing from the layout; the fields are assigned
      // regardless, while listeners below are attached only to views that were found.
      keyBoardStatusView = ((SoftKeyBoardStatusView) sourceView.findViewById(R.id.softKeyBoardStatusView));
      {
         scrollView = ((ScrollView) sourceView.findViewById(R.id.registerNickNameScrollView));
      }
      {
         toolbar = ((Toolbar) sourceView.findViewById(R.id.toolbar_text));
      }
      {
         conditionTv = ((TextView) sourceView.findViewById(R.id.registerNickNameConditionTv));
      }
      {
         inputEt = ((EditText) sourceView.findViewById(R.id.registerNickNameInputEt));
      }
      {
         wechatLayout = ((LinearLayout) sourceView.findViewById(R.id.registerNickNameWechatLayout));
      }
      {
         View view = sourceView.findViewById(R.id.toolbarTextMenuBtn);
         if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


               @Override
               public void onClick(View view) {
                  // Both the toolbar button and the WeChat row go to onClick3, which tells them
                  // apart by view id.
                  RegisterNickNameActivity_.this.onClick3(view);
               }

            })
            ;
         }
      }
      {
         View view = sourceView.findViewById(R.id.registerNickNameWechatLayout);
         if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


               @Override
               public void onClick(View view) {
                  RegisterNickNameActivity_.this.onClick3(view);
               }

            })
            ;
         }
      }
      {
         // The input is looked up again as a TextView so the watcher can pass it to
         // onInputChanged.
         final TextView view = ((TextView) sourceView.findViewById(R.id.registerNickNameInputEt));
         if (view!= null) {
            view.addTextChangedListener(new TextWatcher() {


              @Override
               public void afterTextChanged(Editable editable) {
               }

              @Override
               public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
               }

              @Override
               public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                  // Fires on every edit and passes the whole view, so onInputChanged reads the
                  // full current text rather than the changed slice.
                  RegisterNickNameActivity_.this.onInputChanged(view);
               }

            })
            ;
         }
      }
      // init is called last, after every field and listener is set, so its code can rely on them.
      init();
   }

   @Override
   void onLoginResult(final User user, final String msg) {
      // Queues the body on the main thread with no delay, since the caller is the background login
      // task.
      UiThreadExecutor.runTask("", new Runnable() {


         @Override
         public void run() {
            RegisterNickNameActivity_.super.onLoginResult(user, msg);
         }

      }
      , 0L);
   }

   @Override
   void handleMessage(final Message msg) {
      // Posts the keyboard message to the main thread so the scroll in the base method runs on it.
      UiThreadExecutor.runTask("", new Runnable() {


         @Override
         public void run() {
            RegisterNickNameActivity_.super.handleMessage(msg);
         }

      }
      , 0L);
   }

   @Override
   void loginWithWechat(final String authToken, final String openId) {
      // Runs the login on the BackgroundExecutor pool with no delay; any Throwable that escapes
      // the method's own catch goes to the default uncaught-exception handler.
      BackgroundExecutor.Task task = new BackgroundExecutor.Task("", 0L, "") {


         @Override
         public void execute() {
            try {
               RegisterNickNameActivity_.super.loginWithWechat(authToken, openId);
            } catch (Throwable e) {
               Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e) ;
            }
         }

      };
      BackgroundExecutor.execute(task);
   }

   public static class IntentBuilder
      extends ActivityIntentBuilder<RegisterNickNameActivity_.IntentBuilder> {

      /**
       * At most one of these is set, depending on which constructor was used.
       */
      private Fragment fragment;
      private android.support.v4.app.Fragment supportFragment;

      public IntentBuilder(Context context) {
         super(context, RegisterNickNameActivity_.class);
      }

      public IntentBuilder(Fragment fragment) {
         // The fragment's activity serves as the context for building and, when needed, starting
         // the intent.
         super(fragment.getActivity(), RegisterNickNameActivity_.class);
         this.fragment = fragment;
      }

      public IntentBuilder(android.support.v4.app.Fragment fragment) {
         super(fragment.getActivity(), RegisterNickNameActivity_.class);
         supportFragment = fragment;
      }

      @Override
      public PostActivityStarter startForResult(int requestCode) {
         // Chooses the starter in order: support fragment, platform fragment, Activity context,
         // then a plain context; the support fragment call passes no options.
         if (supportFragment!= null) {
            supportFragment.startActivityForResult(intent, requestCode);
         } else {
            if (fragment!= null) {
               fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
               if (context instanceof Activity) {
                  ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
               } else {
                  // A context that is not an Activity cannot receive results, so the request code
                  // is dropped and the activity is simply started.
                  context.startActivity(intent, lastOptions);
               }
            }
         }
         return new PostActivityStarter(context);
      }

   }

}
