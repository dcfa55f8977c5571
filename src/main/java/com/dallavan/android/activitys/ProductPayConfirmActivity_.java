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
import android.widget.ListView;

import com.dallavan.android.R;
import com.dallavan.android.bean.product.ProductOrder;

/**
 * Subclass that binds the extra, the views and the service, and routes payWithBalance and
 * onPayResult through the library wrappers.
 */
public final class ProductPayConfirmActivity_ extends ProductPayConfirmActivity
    implements org.androidannotations.api.d.a_2, org.androidannotations.api.d.b {

    public final static String PRODUCT_ORDER_EXTRA = "productOrder";
    private final org.androidannotations.api.d.c viewNotifier = new org.androidannotations.api.d.c();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is passed back right after super.onCreate, so the change covers
        // only init_ and the base onCreate.
        org.androidannotations.api.d.c previousNotifier = org.androidannotations.api.d.c.a(viewNotifier);
        // init_ runs before super.onCreate, so productOrder and apiService are already set during
        // base-class setup.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.d.c.a(previousNotifier);
        setContentView(R.layout.activity_product_pay_confirm);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.d.c.a((org.androidannotations.api.d.b) this);
        loadExtras();
        apiService = new com.dallavan.android.api.ApiServiceImpl(this);
    }

    /**
     * Each overload notifies only after super, because views looked up by id exist only once the
     * layout is in place.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.a((org.androidannotations.api.d.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.a((org.androidannotations.api.d.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.a((org.androidannotations.api.d.a_2) this);
    }

    public static ProductPayConfirmActivity_.ProductPayConfirmBuilder intent(Context context) {
        return new ProductPayConfirmBuilder(context);
    }

    public static ProductPayConfirmActivity_.ProductPayConfirmBuilder intent(Fragment fragment) {
        return new ProductPayConfirmBuilder(fragment);
    }

    public static ProductPayConfirmActivity_.ProductPayConfirmBuilder intent(android.support.v4.app.Fragment fragment) {
        return new ProductPayConfirmBuilder(fragment);
    }

    /**
     * Fields are bound before setupViews, which dereferences both toolbar and listView.
     */
    @Override
    public void a(org.androidannotations.api.d.a_2 hasViews) {
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar_text));
        listView = ((ListView) hasViews.findViewById(R.id.productPayConfirmListView));
        setupViews();
    }

    /**
     * A missing key leaves productOrder unchanged, which is null on a fresh instance.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(PRODUCT_ORDER_EXTRA)) {
                productOrder = ((ProductOrder) extras_.getSerializable(PRODUCT_ORDER_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    @Override
    void onPayResult(final Boolean result) {
        org.androidannotations.api.b_2.a("", new Runnable() {
            public void run() {
                ProductPayConfirmActivity_.super.onPayResult(result);
            }
        }
        , 0);
    }

    @Override
    void payWithBalance() {
        // super.payWithBalance catches every Exception itself, so only Errors reach this handler.
        // They are passed to the default uncaught handler rather than dropped.
        org.androidannotations.api.a_2.a(new org.androidannotations.api.a_2.a_3("", 0, "") {
            @Override
            public void a() {
                try {
                    ProductPayConfirmActivity_.super.payWithBalance();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class ProductPayConfirmBuilder
        extends org.androidannotations.api.a.a_2<ProductPayConfirmActivity_.ProductPayConfirmBuilder> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public ProductPayConfirmBuilder(Context context) {
            super(context, ProductPayConfirmActivity_.class);
        }

        /**
         * The fragment must be attached so that getActivity returns non-null.
         */
        public ProductPayConfirmBuilder(Fragment fragment) {
            super(fragment.getActivity(), ProductPayConfirmActivity_.class);
            this.fragment = fragment;
        }

        public ProductPayConfirmBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ProductPayConfirmActivity_.class);
            this.supportFragment = fragment;
        }

        /**
         * Launch precedence is the support fragment, then the framework fragment, then an Activity
         * context. A plain Context starts without a request code, so no result comes back.
         */
        @Override
        public org.androidannotations.api.a.f a(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(c, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(c, requestCode, a);
                } else {
                    if (b instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) b), c, requestCode, a);
                    } else {
                        b.startActivity(c, a);
                    }
                }
            }
            return new org.androidannotations.api.a.f(b);
        }

        /**
         * The key must match PRODUCT_ORDER_EXTRA, which loadExtras reads.
         */
        public ProductPayConfirmBuilder withProductOrder(ProductOrder productOrder) {
            return super.a("productOrder", productOrder);
        }

    }

}
