/*
 * Extends FriendsCircleActivity to bind its views, create its API client, and run its load and
 * show methods on the right threads. onCreate installs this instance's OnViewChangedNotifier while
 * init_ and the superclass initialise, and then sets the layout. Each setContentView overload
 * fires that notifier, which calls onViewChanged to look up the toolbar and list and then run
 * initViews. Each load method runs the superclass body on BackgroundExecutor, and each show method
 * posts the superclass body to the UI thread, so loaders can pass results to show methods straight
 * from a worker thread. IntentBuilder_ builds and starts intents for this activity from a Context
 * or from either kind of Fragment.
 */
package com.dallavan.android.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.dallavan.android.R;
import com.dallavan.android.api.ApiServiceImpl;
import com.dallavan.android.beans.FamilyMember;
import com.dallavan.android.beans.FriendMe;
import com.dallavan.android.beans.InviteFriend;
import com.dallavan.android.beans.Product.ProductExtraData;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FriendsCircleActivity_
    extends FriendsCircleActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance: init_ registers this activity on it, and every
     * setContentView overload fires it after the content changes.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in before init_ and super.onCreate so that the registration in
        // init_ attaches to this instance's notifier. The previous notifier is restored right
        // after, so objects created later register elsewhere.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate has finished, so views are looked up once
        // the superclass is fully initialised; this call is what triggers onViewChanged.
        setContentView(R.layout.activity_friends_circle);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // apiClient is assigned before super.onCreate, so it already exists when initViews runs or
        // any load method starts.
        apiClient = new ApiServiceImpl(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Once the layout is in place, the notifier calls onViewChanged, which binds the fields
        // and runs initViews; the other two overloads do the same.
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

    public static FriendsCircleActivity_.IntentBuilder_ intent(Context context) {
        return new FriendsCircleActivity_.IntentBuilder_(context);
    }

    public static FriendsCircleActivity_.IntentBuilder_ intent(android.app.Fragment supportFragment) {
        return new FriendsCircleActivity_.IntentBuilder_(supportFragment);
    }

    public static FriendsCircleActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new FriendsCircleActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null when the layout lacks the id, leaving the field null;
        // initViews runs only after both fields are assigned.
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar_text));
        friendsList = ((ExpandableListView) hasViews.findViewById(R.id.friendsCircleListView));
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The superclass sees every result first; after that, only request code 3 is forwarded to
        // handleActivityResult and any other code is ignored.
        switch (requestCode) {
            case 3:
                handleActivityResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    void showMe(final FriendMe me) {
        // Posts the superclass method to the UI thread with no delay, so a loader on a worker
        // thread can call it directly. The other show methods follow the same pattern.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FriendsCircleActivity_.super.showMe(me);
            }
        }, 0L);
    }

    @Override
    void showFamily(final List<FamilyMember> families) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FriendsCircleActivity_.super.showFamily(families);
            }
        }, 0L);
    }

    @Override
    void showInvited(final List<InviteFriend> invites) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FriendsCircleActivity_.super.showInvited(invites);
            }
        }, 0L);
    }

    @Override
    void showInviteUser(final InviteFriend user) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FriendsCircleActivity_.super.showInviteUser(user);
            }
        }, 0L);
    }

    @Override
    void showFriendPackage(final List<InviteFriend> friends) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FriendsCircleActivity_.super.showFriendPackage(friends);
            }
        }, 0L);
    }

    @Override
    void showProductExtra(final ProductExtraData data) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FriendsCircleActivity_.super.showProductExtra(data);
            }
        }, 0L);
    }

    @Override
    void loadMe() {
        // Queues the superclass load on BackgroundExecutor and returns at once, so callers get no
        // result on return; results arrive through the show methods. Any Throwable from the body
        // goes to the default uncaught exception handler instead of being lost. Every other load
        // method works the same way.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    FriendsCircleActivity_.super.loadMe();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    void loadFamily() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    FriendsCircleActivity_.super.loadFamily();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    void loadInvited() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    FriendsCircleActivity_.super.loadInvited();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    void loadInviteUser() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    FriendsCircleActivity_.super.loadInviteUser();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    void loadFriendPackage() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    FriendsCircleActivity_.super.loadFriendPackage();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    void loadProductExtra() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    FriendsCircleActivity_.super.loadProductExtra();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<FriendsCircleActivity_.IntentBuilder_>
    {

        /**
         * Each constructor sets at most one of these two fragments; startForResult checks them to
         * decide who starts the activity and receives the result.
         */
        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, FriendsCircleActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            // The fragment's host activity becomes the context, and the fragment is remembered so
            // that results are delivered to it.
            super(fragment.getActivity(), FriendsCircleActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), FriendsCircleActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The starter is chosen in this order: support fragment, platform fragment, then an
            // Activity context. A Context that is not an Activity cannot receive results, so it
            // falls back to startActivity and the request code is dropped.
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
            // Returns a PostActivityStarter wrapping the same context for follow-up calls after
            // the start.
            return new PostActivityStarter(context);
        }

    }

}
