/*
 * Wires MessageListActivity at run time. It creates apiService, finds the four views once a layout
 * is set and then calls setUpViews. It posts showRefreshResult and showMoreResult to the UI thread
 * through UiThreadExecutor, and runs refreshMessages and loadMoreMessages through
 * BackgroundExecutor. Creation follows a fixed order: init_, super.onCreate, then setContentView,
 * whose override notifies viewHolder, which calls onViewChanged. The nested builder makes intents
 * that start this subclass.
 */
package com.dallavan.android.activitys;

import android.support.v4.app.ActivityCompat;

public final class MessageListActivity_ extends MessageListActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Owned by this activity. The setContentView overrides notify it, and init_ registers this
     * activity with it as its listener.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewHolder = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * viewHolder is made the current notifier so that the static registration in init_ attaches
     * this activity to it. Restoring the previous notifier afterwards leaves that shared static
     * state as it was.
     */
    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // init_ and super.onCreate run between the two replaceNotifier calls. The value returned by the first
        // call is passed back to the second.
        org.androidannotations.api.view.OnViewChangedNotifier previousViewHolder = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHolder);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewHolder);
        // This runs after the previous notifier is back in place, yet onViewChanged still runs,
        // because the override notifies viewHolder directly.
        setContentView(com.dallavan.android.R.layout.activity_message_list);
    }

    private void init_(android.os.Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        // Set before super.onCreate and setContentView, so it exists when setUpViews starts the
        // first refresh.
        apiService = new com.dallavan.android.api.ApiServiceImpl(this);
    }

    /**
     * Each call notifies again, so a second setContentView would look up the views and run
     * setUpViews a second time.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHolder.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHolder.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        viewHolder.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    /**
     * The fragment factories take their context from getActivity(), so the fragment must be
     * attached when one of them is called.
     */
    public static MessageListActivity_.MessageListIntentBuilder newIntentBuilder(android.content.Context context) {
        return new MessageListActivity_.MessageListIntentBuilder(context);
    }

    public static MessageListActivity_.MessageListIntentBuilder newIntentBuilder(android.app.Fragment fragment) {
        return new MessageListActivity_.MessageListIntentBuilder(fragment);
    }

    public static MessageListActivity_.MessageListIntentBuilder newIntentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new MessageListActivity_.MessageListIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // The fields are assigned before setUpViews runs, because setUpViews and the result
        // methods read them.
        toolbar = ((android.support.v7.widget.Toolbar) hasViews.findViewById(com.dallavan.android.R.id.toolbar_text));
        messageListView = ((android.widget.ExpandableListView) hasViews.findViewById(com.dallavan.android.R.id.messageListView));
        pullRefreshLayout = ((com.dallavan.android.pullrefresh.pullableview.PullToRefreshLayout) hasViews.findViewById(com.dallavan.android.R.id.messageListPtrl));
        listViewStateLayout = ((com.dallavan.android.activitys.views.ListViewStateFrameLayout) hasViews.findViewById(com.dallavan.android.R.id.listViewDataStateLayout));
        setUpViews();
    }

    @Override
    void showRefreshResult(final java.util.List<com.dallavan.android.beans.Message> messages) {
        // The base method runs inside a Runnable given to UiThreadExecutor.runTask instead of being called here.
        // messages is final so the Runnable can capture it.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MessageListActivity_.super.showRefreshResult(messages);
            }
        }, 0);
    }

    @Override
    void showMoreResult(final java.util.List<com.dallavan.android.beans.Message> messages) {
        // Queued the same way as showRefreshResult, with an empty id and no delay, and messages is
        // passed on unchanged.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MessageListActivity_.super.showMoreResult(messages);
            }
        }, 0);
    }

    /**
     * The base method runs as a BackgroundExecutor task with an empty id, zero delay and an empty
     * serial, so this override returns at once and the network call happens off the calling
     * thread.
     */
    @Override
    void refreshMessages() {
        // Anything the base method throws, Errors included, goes to the default uncaught-exception
        // handler with the current thread instead of escaping execute().
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    MessageListActivity_.super.refreshMessages();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void loadMoreMessages() {
        // The base method catches Exception itself and passes null to showMoreResult, so only what
        // escapes that catch reaches the handler here.
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    MessageListActivity_.super.loadMoreMessages();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Each constructor sets at most one of the two fragment fields, and that choice decides how
     * startForResult(requestCode) starts the activity.
     */
    public static class MessageListIntentBuilder
            extends org.androidannotations.api.builder.ActivityIntentBuilder<MessageListActivity_.MessageListIntentBuilder> {
        /**
         * Set only by the support-fragment constructor. That path calls startActivityForResult
         * without lastOptions.
         */
        private android.support.v4.app.Fragment supportFragment;
        private android.app.Fragment fragment;

        public MessageListIntentBuilder(android.content.Context context) {
            super(context, MessageListActivity_.class);
        }

        public MessageListIntentBuilder(android.app.Fragment fragment) {
            super(fragment.getActivity(), MessageListActivity_.class);
            this.fragment = fragment;
        }

        public MessageListIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MessageListActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // A support fragment takes priority, then a platform fragment, then context itself.
            // requestCode is used only when context is an Activity. Otherwise startActivity is used and
            // the code is dropped.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof android.app.Activity) {
                    ActivityCompat.startActivityForResult(((android.app.Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
            // The starter is built from context in every branch, and for the fragment branches
            // context came from the fragment's activity.
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }
    }
}
