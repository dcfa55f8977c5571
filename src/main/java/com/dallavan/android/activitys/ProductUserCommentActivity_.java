/*
 * Subclass that carries out what the annotations on ProductUserCommentActivity ask for. onCreate
 * reads the productID extra and creates the ApiServiceImpl before calling super.onCreate, then
 * sets the layout. Each setContentView override notifies lifecycleHelper, which leads to
 * onViewChanged: it looks up every annotated view, attaches the click and text listeners, and
 * finally calls initViews. Methods marked @UiThread are overridden to post their parent body to
 * the main thread, and @Background ones run it on BackgroundExecutor. IntentBuilder builds the
 * launching intent that carries the product id.
 */
package com.dallavan.android.activitys;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.activitys.views.ListViewStateFrameLayout;
import com.dallavan.android.activitys.views.SoftKeyBoardStatusView;
import com.dallavan.android.api.ApiServiceImpl;
import com.dallavan.android.beans.Product.ProductComment;
import com.dallavan.android.pullrefresh.pullableview.PullToRefreshLayout;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProductUserCommentActivity_ extends ProductUserCommentActivity
        implements HasViews, OnViewChangedListener {

    public final static String EXTRA_PRODUCT_ID = "productID";

    /**
     * This activity's own notifier. It is installed as the global one during onCreate, so the
     * listener registration in initAnnotations lands here.
     */
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();


    @Override

    public android.view.View findViewById(int id) {

    
    // Delegates unchanged; onViewChanged looks up views through this HasViews method.
    return super.findViewById(id);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous global notifier is saved and restored after super.onCreate, so only this
        // activity's registration goes into lifecycleHelper.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);

        // Runs before super.onCreate, so productId and commentService are already set during
        // base-class setup.
        initAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);

        OnViewChangedNotifier.replaceNotifier(previousHelper);
        // Called after the notifier is restored, but the override below notifies lifecycleHelper
        // directly, which fills the view fields and calls initViews.
        setContentView(R.layout.activity_product_user_comment);
    }

    private void initAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        injectExtras();
        // The REST client is built with this activity as its context.
        commentService = new ApiServiceImpl(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies, so views are re-bound whichever form is used.
        lifecycleHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        lifecycleHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        lifecycleHelper.notifyViewChanged((HasViews) this);
    }

    public static IntentBuilder intent(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder intent(android.app.Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    public static IntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null. initViews dereferences several of
        // these fields, so those views must be present.
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar_text));
        commentListView = ((ListView) hasViews.findViewById(R.id.productUserCommentListView));
        refreshLayout = ((PullToRefreshLayout) hasViews.findViewById(R.id.productUserCommentPtrl));
        contentEditText = ((EditText) hasViews.findViewById(R.id.productUserCommentContentEt));
        submitButton = ((ImageButton) hasViews.findViewById(R.id.productUserCommentSubmitBtn));
        softKeyBoardStatusView = ((SoftKeyBoardStatusView) hasViews.findViewById(R.id.softKeyBoardStatusView));
        dataStateLayout = ((ListViewStateFrameLayout) hasViews.findViewById(R.id.listViewDataStateLayout));
        {
            // Routes clicks to onSubmitClick, which checks the view id itself.
            if (submitButton != null) {
                submitButton.setOnClickListener(new android.view.View.OnClickListener() {


                    @Override
                    public void onClick(android.view.View view) {
                        ProductUserCommentActivity_.this.onSubmitClick(view);
                    }

                }
                );
            }
        }
        {
            // The EditText is looked up again as a TextView. Only onTextChanged forwards, so
            // onContentChanged runs on every edit, including setText.
            final TextView textView = ((TextView) hasViews.findViewById(R.id.productUserCommentContentEt));
            if (textView != null) {
                textView.addTextChangedListener(new TextWatcher() {


                    @Override
                    public void afterTextChanged(Editable s) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        ProductUserCommentActivity_.this.onContentChanged(textView);
                    }

                }
                );
            }
        }
        // Called last, after every field and listener is set, because initViews uses them.
        initViews();
    }

    private void injectExtras() {
        // With no extras or no productID key, productId keeps its current value, which is 0 on
        // first creation.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_PRODUCT_ID)) {
                productId = extras_.getInt(EXTRA_PRODUCT_ID);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Extras are read again whenever the intent is replaced, so productId follows the new
        // intent.
        super.setIntent(newIntent);
        injectExtras();
    }

    @Override
    void showSubmitResult(final Boolean success, final String message) {
        // Posts the parent body to the main thread with an empty id and no delay. Background
        // methods can call this and still touch views from the right thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ProductUserCommentActivity_.super.showSubmitResult(success, message);
            }

        }
        , 0);
    }

    @Override
    void showComments(final List<ProductComment> comments) {
        // The list reference is captured and handed to the parent body on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ProductUserCommentActivity_.super.showComments(comments);
            }

        }
        , 0);
    }

    @Override
    void appendComments(final List<ProductComment> comments) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ProductUserCommentActivity_.super.appendComments(comments);
            }

        }
        , 0);
    }

    @Override
    void handleMessage(final Message message) {
        // Also reached from keyboard callbacks; the message is delivered unchanged to the parent
        // handler.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ProductUserCommentActivity_.super.handleMessage(message);
            }

        }
        , 0);
    }

    @Override
    void submitComment(final String content) {
        // Runs the parent body on BackgroundExecutor with an empty id and serial and no delay. The
        // parent catches Exception, so only other Throwables reach the default uncaught handler
        // here.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    ProductUserCommentActivity_.super.submitComment(content);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void refreshComments() {
        // Same background routing; the parent then posts its result back through showComments.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    ProductUserCommentActivity_.super.refreshComments();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void loadMoreComments() {
        // Same background routing; the parent reports through appendComments.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    ProductUserCommentActivity_.super.loadMoreComments();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Remembers which kind of caller created it, so startForResult can send the result back to
     * that fragment or activity.
     */
    public static class IntentBuilder
            extends ActivityIntentBuilder<IntentBuilder> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, ProductUserCommentActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), ProductUserCommentActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ProductUserCommentActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment is used first, then a framework fragment, then an Activity
            // context. Any other Context starts the activity without a result, so requestCode is
            // ignored, and the support-fragment path passes no options.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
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

        public IntentBuilder withProductId(int productId) {
            // Stored under productID, which injectExtras reads back into productId.
            return super.extra("productID", productId);
        }

    }

}
