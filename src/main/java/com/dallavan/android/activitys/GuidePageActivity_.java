/*
 * Extends GuidePageActivity to bind its pager, indicator and two buttons from the layout and to
 * build intents that open it. onCreate installs this instance's notifier while init_ registers the
 * listener and the superclass initialises, restores the previous notifier, and then sets the
 * layout. Every setContentView overload fires the notifier, so onViewChanged assigns the fields,
 * attaches the click listeners and calls initViews. IntentBuilder_ starts the activity from a
 * Context or either Fragment type.
 */
package com.dallavan.android.activitys;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.dallavan.android.R;

import me.relex.circleindicator.CircleIndicator;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GuidePageActivity_
    extends GuidePageActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Instance notifier that init_ registers this activity on; the setContentView overloads fire
     * it.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration in init_ land on viewNotifier; restoring the previous
        // notifier afterwards keeps later objects from registering here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, and this call leads to onViewChanged.
        setContentView(R.layout.activity_guide_page);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires onViewChanged once the new content is attached; the other overloads do the same.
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

    public static GuidePageActivity_.IntentBuilder_ intent(Context context) {
        return new GuidePageActivity_.IntentBuilder_(context);
    }

    public static GuidePageActivity_.IntentBuilder_ intent(android.app.Fragment supportFragment) {
        return new GuidePageActivity_.IntentBuilder_(supportFragment);
    }

    public static GuidePageActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new GuidePageActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The pager and indicator must be assigned before initViews, because initFragments uses
        // both of them.
        viewPager = ((ViewPager) hasViews.findViewById(R.id.guide_viewpager));
        indicator = ((CircleIndicator) hasViews.findViewById(R.id.guide_indicator));
        View view_guidePageLoginBtn = hasViews.findViewById(R.id.guidePageLoginBtn);
        View view_guidePageRegisterBtn = hasViews.findViewById(R.id.guidePageRegisterBtn);
        // A listener is attached only when the button exists in the layout. Both buttons route to
        // onGuideButtonClick, which tells them apart by view id.
        if (view_guidePageLoginBtn!= null) {
            view_guidePageLoginBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    GuidePageActivity_.this.onGuideButtonClick(view);
                }

            }
            );
        }
        if (view_guidePageRegisterBtn!= null) {
            view_guidePageRegisterBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    GuidePageActivity_.this.onGuideButtonClick(view);
                }

            }
            );
        }
        // initViews runs last, after every field and listener is in place, and it runs again after
        // each setContentView call.
        initViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<GuidePageActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, GuidePageActivity_.class);
        }

        /**
         * Takes the fragment's host activity as the context and keeps the fragment so it receives
         * the result.
         */
        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), GuidePageActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), GuidePageActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment first, then the platform fragment, then an Activity
            // context. A plain Context cannot receive results, so the activity is started without
            // a request code.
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
