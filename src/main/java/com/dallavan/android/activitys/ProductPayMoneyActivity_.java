/*
 * Subclass that AndroidAnnotations uses to run ProductPayMoneyActivity. It reads the product and
 * card extras, creates the ApiService, binds the three views, routes list item clicks to
 * onDialogAction, and then calls setupViews. onCreate registers the activity on this instance's
 * notifier before super.onCreate. The setContentView call at its end fires onViewChanged, so the
 * extras are loaded before setupViews uses product. recharge and exchangeTicket go to a background
 * executor, while onOrderCreated, onExchangeResult and handleMessage are posted to the UI thread.
 * The nested builder assembles the Intent with the product and card extras and starts the activity
 * from a context or a fragment.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dallavan.android.R;
import com.dallavan.android.activitys.views.SoftKeyBoardStatusView;
import com.dallavan.android.beans.Card.Card;
import com.dallavan.android.beans.Product.Product;
import com.dallavan.android.bean.product.ProductOrder;

public final class ProductPayMoneyActivity_ extends ProductPayMoneyActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Extra keys read by loadExtras and written by the builder's withProduct and withCard.
     */
    public final static String PRODUCT_EXTRA = "product";
    public final static String CARD_EXTRA = "card";
    /**
     * Notifier owned by this instance; onViewChanged is reached through it once init_ has
     * registered the activity.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier makes the registration in init_ attach to it. The
        // previous notifier is put back after super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call ends in onViewChanged, so the view fields are set and setupViews has run by
        // the time onCreate returns.
        setContentView(R.layout.activity_product_pay_money);
    }

    /**
     * Runs before super.onCreate, so product, card and apiService exist before any view code.
     */
    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        loadExtras();
        apiService = new com.dallavan.android.api.ApiServiceImpl(this);
    }

    /**
     * Every setContentView variant notifies after the layout is set. Each call rebinds the views,
     * reattaches the click listener and reruns setupViews.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    /**
     * Entry points that start a builder from a context, a framework fragment or a support
     * fragment.
     */
    public static ProductPayMoneyActivity_.ProductPayMoneyBuilder intent(Context context) {
        return new ProductPayMoneyBuilder(context);
    }

    public static ProductPayMoneyActivity_.ProductPayMoneyBuilder intent(Fragment fragment) {
        return new ProductPayMoneyBuilder(fragment);
    }

    public static ProductPayMoneyActivity_.ProductPayMoneyBuilder intent(android.support.v4.app.Fragment fragment) {
        return new ProductPayMoneyBuilder(fragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        softKeyBoardStatusView = ((SoftKeyBoardStatusView) hasViews.findViewById(R.id.softKeyBoardStatusView));
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar_text));
        listView = ((ListView) hasViews.findViewById(R.id.productPayMoneyListView));
        // The click listener is attached only when the list was found. The position passed on
        // includes the header row.
        if (listView != null) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ProductPayMoneyActivity_.this.onDialogAction(position);
                }
            });
        }
        // setupViews runs last so that it sees all three bound views.
        setupViews();
    }

    /**
     * Each key overwrites its field only when present. With no extras bundle, both fields stay as
     * they were.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(PRODUCT_EXTRA)) {
                product = ((Product) extras_.getSerializable(PRODUCT_EXTRA));
            }
            if (extras_.containsKey(CARD_EXTRA)) {
                card = ((Card) extras_.getSerializable(CARD_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    @Override
    void onOrderCreated(final ProductOrder productOrder) {
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                ProductPayMoneyActivity_.super.onOrderCreated(productOrder);
            }
        }
        , 0);
    }

    @Override
    void onExchangeResult(final double amount, final String errMessage) {
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                ProductPayMoneyActivity_.super.onExchangeResult(amount, errMessage);
            }
        }
        , 0);
    }

    @Override
    void handleMessage(final Message msg) {
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                ProductPayMoneyActivity_.super.handleMessage(msg);
            }
        }
        , 0);
    }

    @Override
    void recharge(final float amount) {
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    ProductPayMoneyActivity_.super.recharge(amount);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void exchangeTicket(final String code) {
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    ProductPayMoneyActivity_.super.exchangeTicket(code);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Intent builder for this class. The constructor used decides whether a support fragment, a
     * framework fragment or the context starts the activity.
     */
    public static class ProductPayMoneyBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<ProductPayMoneyActivity_.ProductPayMoneyBuilder> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public ProductPayMoneyBuilder(Context context) {
            super(context, ProductPayMoneyActivity_.class);
        }

        public ProductPayMoneyBuilder(Fragment fragment) {
            super(fragment.getActivity(), ProductPayMoneyActivity_.class);
            this.fragment = fragment;
        }

        public ProductPayMoneyBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ProductPayMoneyActivity_.class);
            this.supportFragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // A non-Activity context cannot deliver a result, so that branch calls startActivity
            // without the request code.
            if (supportFragment!= null) {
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
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

        /**
         * Sets the product extra under the key loadExtras reads; withCard does the same for the
         * card.
         */
        public ProductPayMoneyBuilder withProduct(Product product) {
            return super.extra("product", product);
        }

        public ProductPayMoneyBuilder withCard(Card card) {
            return super.extra("card", card);
        }

    }

}
