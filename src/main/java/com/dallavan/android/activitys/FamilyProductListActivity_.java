/*
 * Wires FamilyProductListActivity through the AndroidAnnotations runtime. Before super.onCreate it
 * reads the "peopleID" int extra and builds the ApiServiceImpl. setContentView then binds the
 * toolbar, list and state layout and calls initViews. Item clicks are turned into Product objects
 * before they reach onProductClick. loadProducts runs on BackgroundExecutor and showProducts on
 * UiThreadExecutor, so the parent's network work and view updates each run on their own thread.
 * IntentBuilder_ starts the screen from a context or either kind of fragment, with peopleId as its
 * typed setter.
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
import com.dallavan.android.beans.Product.Product;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FamilyProductListActivity_ extends FamilyProductListActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Same key as injectExtras and IntentBuilder_.peopleId; a caller that uses another key leaves
     * peopleId at 0.
     */
    public static final String EXTRA_PEOPLE_ID = "peopleID";
    private final OnViewChangedNotifier bindingHelper = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        // Plain pass-through to the base lookup; onViewChanged reaches it through the HasViews
        // interface.
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in only around injection and super.onCreate, so this
        // activity registers with its own bindingHelper.
        OnViewChangedNotifier previousBindingHelper = OnViewChangedNotifier.replaceNotifier(bindingHelper);
        // peopleId and familyApi are set before super.onCreate and therefore before initViews
        // starts loadProducts.
        injectFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousBindingHelper);
        // Setting the layout fires onViewChanged, which binds the fields and calls initViews.
        setContentView(R.layout.activity_family_product_list);
    }

    private void injectFromBundle(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
        familyApi = new ApiServiceImpl(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so a later setContentView call would rebind the fields and run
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
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar_text));
        listView = ((ListView) hasViews.findViewById(R.id.familyProductListView));
        stateLayout = ((ListViewStateFrameLayout) hasViews.findViewById(R.id.listViewDataStateLayout));
        if (listView != null) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Once a header is added, the ListView wraps the adapter, so getItem(position)
                    // on parent.getAdapter() already skips the header, which was added
                    // unselectable.
                    FamilyProductListActivity_.this.onProductClick(((Product) parent.getAdapter().getItem(position)));
                }
            });
        }
        // Called last, so initViews and loadProducts see the bound views.
        initViews();
    }

    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // With no extras or no key, peopleId keeps its prior value, which is 0 on a fresh
            // start.
            if (extras_.containsKey("peopleID")) {
                peopleId = extras_.getInt("peopleID");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only the field is refreshed here; nothing reloads the products for the new ID.
        injectExtras();
    }

    @Override
    void showProducts(final List<Product> products) {
        // Queues the parent's showProducts on the main thread with zero delay, so loadProducts may
        // call it from its background thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FamilyProductListActivity_.super.showProducts(products);
            }
        }, 0L);
    }

    @Override
    void loadProducts() {
        // Runs the parent's loadProducts on BackgroundExecutor. A Throwable that escapes the
        // parent's catch goes to the default uncaught handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    FamilyProductListActivity_.super.loadProducts();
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
            super(context, FamilyProductListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), FamilyProductListActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), FamilyProductListActivity_.class);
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

        public IntentBuilder_ peopleId(int peopleId) {
            // Typed setter for the int extra that injectExtras reads with getInt.
            return super.extra("peopleID", peopleId);
        }

    }

}
