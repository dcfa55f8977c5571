/*
 * Subclass of WebViewClientActivity that reads the title and url extras and binds the views.
 * onCreate registers this activity with its own notifier and reads the extras before
 * super.onCreate, then inflates activity_web_view_client. Each setContentView overload notifies
 * onViewChanged, which assigns the toolbar, WebView and progress bar and then calls afterViews,
 * and that loads the page. setIntent reads the extras again, and the nested builder writes them
 * under the same two keys.
 */
package com.dallavan.android.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.dallavan.android.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WebViewClientActivity_
    extends WebViewClientActivity
    implements HasViews, OnViewChangedListener {

    public final static String URL_KEY = "url";
    public final static String TITLE_KEY = "title";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this activity's notifier so that the registration in initInjection attaches to
        // it; the previous one is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here fires onViewChanged, and so afterViews and loadUrl, only after the extras
        // were read in initInjection.
        setContentView(R.layout.activity_web_view_client);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Despite its name, this method loads the extras; it runs before super.onCreate so url is
        // set before afterViews passes it to loadUrl.
        initToolbar();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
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

    public static WebViewClientActivity_.WebViewClientIntentBuilder intent(Context context) {
        return new WebViewClientActivity_.WebViewClientIntentBuilder(context);
    }

    public static WebViewClientActivity_.WebViewClientIntentBuilder intent(android.app.Fragment fragment) {
        return new WebViewClientActivity_.WebViewClientIntentBuilder(fragment);
    }

    public static WebViewClientActivity_.WebViewClientIntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new WebViewClientActivity_.WebViewClientIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar_text));
        webView = ((WebView) hasViews.findViewById(R.id.webViewClientWV));
        progressBar = ((ProgressBar) hasViews.findViewById(R.id.webViewProgressBar));
        // Runs only after all three view fields are assigned, since afterViews uses each of them.
        afterViews();
    }

    private void initToolbar() {
        // With no extras, title and url stay null. A missing key leaves only its own field
        // unchanged.
        android.os.Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(TITLE_KEY)) {
                title = extras_.getString(TITLE_KEY);
            }
            if (extras_.containsKey(URL_KEY)) {
                url = extras_.getString(URL_KEY);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Only the fields are refreshed from the new intent; the page that is already loaded is
        // not reloaded here.
        super.setIntent(newIntent);
        initToolbar();
    }

    public static class WebViewClientIntentBuilder
        extends ActivityIntentBuilder<WebViewClientActivity_.WebViewClientIntentBuilder> {

        private android.support.v4.app.Fragment supportFragment;
        private android.app.Fragment fragment;

        public WebViewClientIntentBuilder(Context context) {
            super(context, WebViewClientActivity_.class);
        }

        public WebViewClientIntentBuilder(android.app.Fragment fragment1) {
            super(fragment1.getActivity(), WebViewClientActivity_.class);
            fragment = fragment1;
        }

        public WebViewClientIntentBuilder(android.support.v4.app.Fragment fragment1) {
            super(fragment1.getActivity(), WebViewClientActivity_.class);
            supportFragment = fragment1;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Same dispatch order as the other builders: support fragment, then platform fragment,
            // then an Activity context, and a plain Context starts the screen without a result.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public WebViewClientActivity_.WebViewClientIntentBuilder withTitle(String title) {
            // Both with- methods store String extras, which match the getString reads in
            // initToolbar.
            return super.extra(TITLE_KEY, title);
        }

        public WebViewClientActivity_.WebViewClientIntentBuilder withUrl(String url) {
            return super.extra(URL_KEY, url);
        }

    }

}
