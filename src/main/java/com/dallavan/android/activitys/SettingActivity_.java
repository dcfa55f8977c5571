/*
 * Subclass of SettingActivity that binds its views and routes activity results back to it.
 * onCreate puts this activity's own view-changed notifier in place while the superclass runs, then
 * inflates activity_setting. Each setContentView overload fires that notifier, so onViewChanged
 * looks up the toolbar and the list, hooks list clicks to onSettingItemClick and then calls
 * initViews. onActivityResult sends request codes 16 to 20 to one handler each. The nested builder
 * makes intents that open this class from a Context or from either kind of fragment.
 */
package com.dallavan.android.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dallavan.android.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingActivity_
    extends SettingActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; only the listeners registered while it is the current notifier are
     * told when the content view changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap comes before registration so that initInjection's listener lands on this
        // notifier; the previous one is restored once super.onCreate returns, which leaves the
        // static current notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating after the restore still reaches this activity's listener, because
        // setContentView notifies the field directly rather than the current notifier.
        setContentView(R.layout.activity_setting);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super means the layout is already attached when onViewChanged looks
        // views up by id.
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

    public static SettingActivity_.SettingIntentBuilder intent(Context context) {
        return new SettingActivity_.SettingIntentBuilder(context);
    }

    public static SettingActivity_.SettingIntentBuilder intent(android.app.Fragment fragment) {
        return new SettingActivity_.SettingIntentBuilder(fragment);
    }

    public static SettingActivity_.SettingIntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new SettingActivity_.SettingIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id the layout lacks; only the list is null-checked
        // before a listener is attached to it.
        toolbar = ((Toolbar)hasViews.findViewById(R.id.toolbar_text));
        settingListView = ((ListView) hasViews.findViewById(R.id.settingListView));
        if (settingListView!= null) {
            settingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only the row position is passed on; the row view and its id are dropped.
                    SettingActivity_.this.onSettingItemClick(position);
                }
            }
            );
        }
        // initViews runs last, so both fields are already assigned when it reads them.
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first. Codes outside 16 to 20 do nothing here, and only resultCode is passed
        // on, so no handler sees the returned Intent.
        switch (requestCode) {
            case 16:
                this.onNicknameResult(resultCode);
                break;
            case 17:
                this.onIdCardResult(resultCode);
                break;
            case 18:
                this.onMobileResult(resultCode);
                break;
            case 19:
                this.onPasswordResult(resultCode);
                break;
            case 20:
                this.onAddressResult(resultCode);
                break;
            default:
                break;
        }
    }

    public static class SettingIntentBuilder
        extends ActivityIntentBuilder<SettingActivity_.SettingIntentBuilder>
    {

        /**
         * At most one of these is set, by the matching constructor; startForResult checks the
         * support fragment first, then the platform fragment.
         */
        private android.support.v4.app.Fragment supportFragment;
        private android.app.Fragment fragment;

        public SettingIntentBuilder(Context context) {
            super(context, SettingActivity_.class);
        }

        public SettingIntentBuilder(android.app.Fragment fragment1) {
            // The context is the fragment's host activity, so the fragment should be attached when
            // the builder is made.
            super(fragment1.getActivity(), SettingActivity_.class);
            fragment = fragment1;
        }

        public SettingIntentBuilder(android.support.v4.app.Fragment fragment1) {
            super(fragment1.getActivity(), SettingActivity_.class);
            supportFragment = fragment1;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The result goes back to whatever started the screen: a support fragment, then a
            // platform fragment, then an Activity context. The support-fragment call passes no
            // launch options.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A plain Context has no way to receive a result, so the request code is
                        // dropped and the activity is simply started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
