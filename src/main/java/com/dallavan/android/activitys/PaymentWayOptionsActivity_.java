/*
 * Subclass of PaymentWayOptionsActivity that reads its three extras, binds its views and sends its
 * annotated methods to the right threads. onCreate installs its own notifier, runs init_ to copy
 * the extras and create the REST client, and after super.onCreate sets the layout. Setting the
 * layout fires onViewChanged, which binds the toolbar and list, attaches the item click handler
 * and calls setupViews. payByProduct and payByPackage run the parent's code on a background
 * executor, and the two result handlers post the parent's versions to the UI thread. IntentBuilder
 * stores the extras under the keys the activity reads and launches it from a context or either
 * kind of fragment.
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
import com.dallavan.android.api.ApiServiceImpl;
import com.dallavan.android.beans.Package.PackageOrder;
import com.dallavan.android.bean.product.ProductOrder;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaymentWayOptionsActivity_
		extends PaymentWayOptionsActivity
		implements HasViews, OnViewChangedListener
{

	/**
	 * Extra keys. They match the literals used in setupToolbar and in the builder setters.
	 */
	public final static String EXTRA_IS_PRODUCT_PAY = "isProductPay";
	public final static String EXTRA_PRODUCT_ORDER = "productOrder";
	public final static String EXTRA_PACKAGE_ORDER = "packageOrder";
	private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The swap makes registerOnViewChangedListener in init_ attach to injectionHelper. The
		// previous notifier is put back after super.onCreate.
		OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousHelper);
		// The layout is set after the extras are read, so setupViews already sees isProductPay and
		// the orders filled in.
		setContentView(R.layout.activity_payment_way_options);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
		// This private setupToolbar belongs to this class and only reads extras. The parent's
		// toolbar setup runs later, from setupViews.
		setupToolbar();
		// The REST client is created before the views exist, so it is ready when the submit button
		// triggers a pay method.
		restClient = new ApiServiceImpl(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Every setContentView variant notifies, so the view binding in onViewChanged runs
		// whichever variant is used.
		injectionHelper.notifyViewChanged(((HasViews) this));
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		injectionHelper.notifyViewChanged(((HasViews) this));
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		injectionHelper.notifyViewChanged(((HasViews) this));
	}

	public static IntentBuilder intent(Context context) {
		return new IntentBuilder(context);
	}

	public static IntentBuilder intent(Fragment fragment) {
		return new IntentBuilder(fragment);
	}

	public static IntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
		return new IntentBuilder(supportFragment);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar_text));
		payWayListView = ((ListView) hasViews.findViewById(R.id.paymentWayOptionsListView));
		// The click listener is attached only when the list exists in the layout, but setupViews
		// is called either way.
		if (payWayListView!= null) {
			payWayListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Forwards only the position. selectPayWay ignores the footer's position.
					PaymentWayOptionsActivity_.this.selectPayWay(position);
				}

			});
		}
		setupViews();
	}

	private void setupToolbar() {
		// Each extra is read with getSerializable and cast, so the values must be stored under
		// these keys with matching types. An absent key leaves the field unchanged.
		Bundle extras_ = getIntent().getExtras();
		if (extras_ != null) {
			if (extras_.containsKey("isProductPay")) {
				isProductPay = ((Boolean) extras_.getSerializable("isProductPay"));
			}
			if (extras_.containsKey("productOrder")) {
				productOrder = ((ProductOrder) extras_.getSerializable("productOrder"));
			}
			if (extras_.containsKey("packageOrder")) {
				packageOrder = ((PackageOrder) extras_.getSerializable("packageOrder"));
			}
		}
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// Re-reads the extras whenever the intent is replaced.
		setupToolbar();
	}

	public static class IntentBuilder
			extends ActivityIntentBuilder<IntentBuilder>
	{

		private Fragment fragment;
		private android.support.v4.app.Fragment supportFragment;

		public IntentBuilder(Context context) {
			super(context, PaymentWayOptionsActivity_.class);
		}

		public IntentBuilder(Fragment fragment) {
			super(fragment.getActivity(), PaymentWayOptionsActivity_.class);
			this.fragment = fragment;
		}

		public IntentBuilder(android.support.v4.app.Fragment fragment) {
			super(fragment.getActivity(), PaymentWayOptionsActivity_.class);
			supportFragment = fragment;
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			// Launch order: support fragment, then platform fragment, then the context. The
			// support fragment path passes no options.
			if (supportFragment!= null) {
				supportFragment.startActivityForResult(intent, requestCode);
			} else {
				if (fragment!= null) {
					fragment.startActivityForResult(intent, requestCode, lastOptions);
				} else {
					if (context instanceof Activity) {
						ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
					} else {
						// A context that is not an Activity cannot receive a result, so the screen
						// is started plainly and requestCode is dropped.
						context.startActivity(intent, lastOptions);
					}
				}
			}
			return new PostActivityStarter(context);
		}

		public IntentBuilder setIsProductPay(Boolean isProductPay) {
			return super.extra("isProductPay", isProductPay);
		}

		public IntentBuilder setProductOrder(ProductOrder productOrder) {
			return super.extra("productOrder", productOrder);
		}

		public IntentBuilder setPackageOrder(PackageOrder packageOrder) {
			return super.extra("packageOrder", packageOrder);
		}

	}

	@Override
	void handleProductPayResult(final Boolean success, final String chargeJson) {
		// Posted with no delay. The parent's handler dismisses the dialog, shows toasts and opens
		// the payment screen, all of which must happen on the main thread.
		org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {


			@Override
			public void run() {
				PaymentWayOptionsActivity_.super.handleProductPayResult(success, chargeJson);
			}

		}, 0);
	}

	@Override
	void handlePackagePayResult(final Boolean success, final String chargeJson) {
		org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {


			@Override
			public void run() {
				PaymentWayOptionsActivity_.super.handlePackagePayResult(success, chargeJson);
			}

		}, 0);
	}

	@Override
	void payByProduct() {
		// Returns at once, and the parent's request runs on the executor. The parent catches
		// Exception itself, so only an Error would reach the default uncaught-exception handler
		// here.
		org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {


			@Override
			public void execute() {
				try {
					PaymentWayOptionsActivity_.super.payByProduct();
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}

		});
	}

	@Override
	void payByPackage() {
		// Same pattern as payByProduct, applied to the package charge.
		org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {


			@Override
			public void execute() {
				try {
					PaymentWayOptionsActivity_.super.payByPackage();
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}

		});
	}

}
