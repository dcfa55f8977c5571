/*
 * Extends MessageDetailActivity to read the message extra from the launching intent and bind the
 * toolbar and two text views. onCreate reads the extra before the parent's onCreate and then
 * inflates the layout, which makes onViewChanged bind the views and call afterViews, so the
 * message is in place before it is displayed. IntentBuilder sets that extra through withMessage.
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
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.beans.Message;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MessageDetailActivity_
        extends MessageDetailActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Key shared by withMessage and injectExtras, matching the name in the parent's Extra
     * annotation.
     */
    public final static String EXTRA_MESSAGE = "message";
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes injectionHelper the notifier used for registration until the parent's onCreate
        // returns, then restores the previous one.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(injectionHelper);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_message_detail);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Extras are read before super.onCreate, so message is already set for anything the parent
        // does there.
        injectExtras();
    }

    /**
     * Each overload notifies after inflating, so onViewChanged rebinds the views and runs
     * afterViews again on every call.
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

    public static MessageDetailActivity_.IntentBuilder intent(Context context) {
        return new MessageDetailActivity_.IntentBuilder(context);
    }

    public static MessageDetailActivity_.IntentBuilder intent(android.app.Fragment fragment) {
        return new MessageDetailActivity_.IntentBuilder(fragment);
    }

    public static MessageDetailActivity_.IntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new MessageDetailActivity_.IntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar_text));
        titleTextView = ((TextView) hasViews.findViewById(R.id.messageDetailTitleTv));
        contentTextView = ((TextView) hasViews.findViewById(R.id.messageDetailContentTv));
        // Runs only after all three views are bound, and after injectExtras has set message.
        afterViews();
    }

    /**
     * With no extras bundle, or no entry under the key, message keeps its current value, which is
     * null on first creation.
     */
    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_MESSAGE)) {
                message = ((Message) extras_.getSerializable(EXTRA_MESSAGE));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }

    /**
     * Builds the launch intent for MessageDetailActivity_; fragment constructors use the
     * fragment's activity as context and keep the fragment for result routing.
     */
    public static class IntentBuilder
            extends ActivityIntentBuilder<MessageDetailActivity_.IntentBuilder> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, MessageDetailActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), MessageDetailActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MessageDetailActivity_.class);
            supportFragment = fragment;
        }

        /**
         * Same order: support fragment, framework fragment, Activity context; a non-Activity
         * context starts without a request code.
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

        /**
         * Stores the message under the same key injectExtras reads, so the launched screen finds
         * it.
         */
        public MessageDetailActivity_.IntentBuilder withMessage(Message message) {
            return super.extra(EXTRA_MESSAGE, message);
        }

    }

}
