/*
 * Wires FamilyMemberChooseActivity through the AndroidAnnotations runtime. It reads the "product"
 * extra, creates the ApiServiceImpl, binds the views and the item-click listener, and then calls
 * initViews. During onCreate it swaps in its own OnViewChangedNotifier so that listener
 * registration lands on this instance; each setContentView then reaches onViewChanged through that
 * notifier. Results with request code 3 go to onAddMemberResult. loadMembers is moved onto
 * BackgroundExecutor and showMembers onto UiThreadExecutor. IntentBuilder_ starts the screen from
 * a context or either kind of fragment.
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
import android.widget.AdapterView;
import android.widget.ListView;

import com.dallavan.android.R;
import com.dallavan.android.activitys.views.ListViewStateFrameLayout;
import com.dallavan.android.api.ApiServiceImpl;
import com.dallavan.android.beans.FamilyMember;
import com.dallavan.android.beans.Product.Product;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FamilyMemberChooseActivity_ extends FamilyMemberChooseActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Key for the product extra; it matches the string read in injectExtras and written by
     * IntentBuilder_.product.
     */
    public static final String EXTRA_PRODUCT = "product";
    private final OnViewChangedNotifier bindingHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is replaced only while injection and super.onCreate run, then
        // restored. This way registerOnViewChangedListener attaches this activity to its own
        // bindingHelper.
        OnViewChangedNotifier previousBindingHelper = OnViewChangedNotifier.replaceNotifier(bindingHelper);
        // Extras and the API client are set before super.onCreate, so they are in place before any
        // view callback can reach initViews.
        injectFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousBindingHelper);
        // Setting the layout fires onViewChanged, which binds the fields and calls initViews as
        // part of this call.
        setContentView(R.layout.activity_family_member_choose);
    }

    private void injectFromBundle(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
        familyApi = new ApiServiceImpl(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so any later setContentView call would rebind the fields and run
        // initViews again.
        bindingHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindingHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindingHelper.notifyViewChanged(this);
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view missing from the current layout leaves its field null, which is why the click
        // listener below is set only when the list exists.
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar_icon));
        listView = ((ListView) hasViews.findViewById(R.id.familyMemberChooseListView));
        stateLayout = ((ListViewStateFrameLayout) hasViews.findViewById(R.id.listViewDataStateLayout));
        if (listView != null) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Passes the raw position with the header counted; onMemberClick subtracts
                    // one.
                    FamilyMemberChooseActivity_.this.onMemberClick(position);
                }
            });
        }
        // Called last, so initViews sees toolbar, listView and stateLayout already bound.
        initViews();
    }

    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        // If there are no extras or no "product" key, product is left as it was, which is null on
        // a fresh start.
        if (extras_ != null) {
            if (extras_.containsKey("product")) {
                product = ((Product) extras_.getSerializable("product"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Extras are read again whenever the intent is replaced, so product follows the newest
        // intent.
        injectExtras();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 3 is handled; any other code gets the base behaviour alone.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3:
                onAddMemberResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    void showMembers(final List<FamilyMember> members) {
        // Queues the parent's showMembers on the main thread with zero delay, which lets
        // loadMembers call it from its background thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FamilyMemberChooseActivity_.super.showMembers(members);
            }
        }, 0L);
    }

    @Override
    void loadMembers() {
        // Runs the parent's loadMembers on BackgroundExecutor. Any Throwable that escapes the
        // parent's own catch goes to the default uncaught handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    FamilyMemberChooseActivity_.super.loadMembers();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, FamilyMemberChooseActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), FamilyMemberChooseActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), FamilyMemberChooseActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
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

        /**
         * Typed setter for the "product" extra, which injectExtras reads back with
         * getSerializable.
         */
        public IntentBuilder_ product(Product product) {
            return super.extra("product", product);
        }

    }

}
