/*
 * Subclass that wires SelectAllPackageListActivity to its layout and threads. onCreate installs
 * lifecycleHelper as the current notifier, registers this activity on it and creates the API
 * client, then sets the layout. That triggers onViewChanged, which binds the views and the item
 * click and then calls initViews. loadProducts and showProducts are overridden to run the parent's
 * body on a background thread and on the UI thread. IntentBuilder starts this screen from a
 * Context, a platform Fragment or a support Fragment.
 */
package com.dallavan.android.activitys;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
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

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectAllPackageListActivity_
    extends SelectAllPackageListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Listener registry for this instance; setContentView overrides notify it so view binding
     * happens whenever content is set.
     */
    private final OnViewChangedNotifier lifecycleHelper  = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in lifecycleHelper makes the registration inside injectDependencies land on
        // this instance's notifier; the previous one is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        // Runs before setContentView, so apiClient already exists when initViews later calls
        // loadProducts.
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires notifyViewChanged, which leads to onViewChanged and then
        // initViews.
        setContentView(R.layout.activity_select_all_package_list);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        apiClient = new ApiServiceImpl(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        lifecycleHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        lifecycleHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        lifecycleHelper.notifyViewChanged(this);
    }

    public static SelectAllPackageListActivity_.IntentBuilder intentBuilder(Context context) {
        return new SelectAllPackageListActivity_.IntentBuilder(context);
    }

    public static SelectAllPackageListActivity_.IntentBuilder intentBuilder(Fragment supportFragment) {
        return new SelectAllPackageListActivity_.IntentBuilder(supportFragment);
    }

    public static SelectAllPackageListActivity_.IntentBuilder intentBuilder(android.support.v4.app.Fragment fragment) {
        return new SelectAllPackageListActivity_.IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Fields are looked up by ID; a view missing from the layout leaves its field null.
        toolbar = ((Toolbar) finder.findViewById(R.id.toolbar_text) );
        packageListView = ((ListView) finder.findViewById(R.id.selectAllPackageListView) );
        stateLayout = ((ListViewStateFrameLayout) finder.findViewById(R.id.listViewDataStateLayout) );
        if (packageListView!= null) {
            packageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                    // parent.getAdapter() is the list's own adapter, which with a header added is
                    // a wrapper whose positions include the header, so getItem returns the
                    // matching Product.
                    onProductClick(((Product) parent.getAdapter().getItem(position)));
                }
            });
        }
        // Called last so every field it uses is already bound.
        initViews();
    }

    @Override
    void showProducts(final List<Product> productList) {
        // Posts the parent's body to the main thread with no delay, because it touches views and
        // is called from the background task.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SelectAllPackageListActivity_.super.showProducts(productList);
            }
        }, 0);
    }

    @Override
    void loadProducts() {
        // Queues the parent's loadProducts on a worker thread, so the caller returns at once.
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    SelectAllPackageListActivity_.super.loadProducts();
                } catch (Throwable e) {
                    // Anything the body throws, past its own catch, is handed to the thread's
                    // default handler instead of being lost in the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<SelectAllPackageListActivity_.IntentBuilder>
    {

        /**
         * At most one of the two fragment fields is set, by the matching constructor; both null
         * means start from the context.
         */
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, SelectAllPackageListActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), SelectAllPackageListActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SelectAllPackageListActivity_.class);
            this.supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order: support fragment, then platform fragment, then an Activity context. A context
            // that is not an Activity can only start the screen without a result, so requestCode
            // is dropped there.
            if (supportFragment!= null) {
                // This call passes no options, so lastOptions is not used on this path.
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned so callers can chain a transition after the start.
            return new PostActivityStarter(context);
        }

    }

}
