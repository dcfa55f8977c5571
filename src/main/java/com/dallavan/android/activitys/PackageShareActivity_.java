/*
 * Subclass of PackageShareActivity that fills its fields from the launching intent and the
 * inflated layout, and moves its data calls onto the right threads. onCreate installs this
 * activity's own notifier, runs init_ to read the package ID extra and build the API client, then
 * calls super.onCreate and sets the share layout. Setting the layout fires onViewChanged, which
 * binds the toolbar and expandable list and then calls init. loadData runs the parent's loading on
 * a background executor, and showData hands the parent's display back to the UI thread.
 * IntentBuilder puts the package ID into the intent and starts this activity.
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
import android.widget.ExpandableListView;

import com.dallavan.android.R;
import com.dallavan.android.api.ApiServiceImpl;
import com.dallavan.android.beans.Package.PackageExtraData;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PackageShareActivity_
		extends PackageShareActivity
		implements HasViews, OnViewChangedListener
{

	public final static String EXTRA_PACKAGE_ID = "packageID";
	/**
	 * Notifier owned by this activity. onCreate installs it as the current one so the listener
	 * registered in init_ lands here, and each setContentView variant fires it.
	 */
	private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Keeps the notifier that was installed before so it can be restored once super.onCreate
		// returns. Without the restore, this activity's notifier would stay installed after its
		// setup.
		OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousHelper);
		// The layout is set last, so onViewChanged, and through it init, runs only after the
		// extras and the API client are in place.
		setContentView(R.layout.activity_package_share);
	}

	private void init_(Bundle savedInstanceState) {
		// Registers with the notifier that is current, which is injectionHelper because of the
		// swap in onCreate.
		OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
		initToolbar();
		// Assigns the parent's api field before super.onCreate and before any view is bound, so it
		// is ready by the time init runs.
		api = new ApiServiceImpl(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Every setContentView variant notifies, so whichever one is used, onViewChanged binds the
		// views.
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

	public static PackageShareActivity_.IntentBuilder intent(Context context) {
		return new PackageShareActivity_.IntentBuilder(context);
	}

	public static PackageShareActivity_.IntentBuilder intent(Fragment fragment) {
		return new PackageShareActivity_.IntentBuilder(fragment);
	}

	public static PackageShareActivity_.IntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
		return new PackageShareActivity_.IntentBuilder(supportFragment);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar_text));
		shareListView = ((ExpandableListView) hasViews.findViewById(R.id.packageShareListView));
		init();
	}

	private  void initToolbar() {
		// Reads the launching intent's extras. packageId changes only when the packageID key is
		// present, so a missing key or no extras at all leave its earlier value.
		Bundle extras_ = getIntent().getExtras();
		if (extras_!= null) {
			if (extras_.containsKey("packageID")) {
				packageId = extras_.getInt("packageID");
			}
		}
	}

	@Override
	public void setIntent(Intent newIntent) {
		// Re-reads the extras after the intent is replaced, so packageId follows the new intent.
		super.setIntent(newIntent);
		initToolbar();
	}

	public  static class IntentBuilder
			extends ActivityIntentBuilder<PackageShareActivity_.IntentBuilder>
	{

		private Fragment fragment;
		private android.support.v4.app.Fragment supportFragment;

		public IntentBuilder(Context context) {
			super(context, PackageShareActivity_.class);
		}

		public IntentBuilder(Fragment fragment) {
			super(fragment.getActivity(), PackageShareActivity_.class);
			this.fragment = fragment;
		}

		public IntentBuilder(android.support.v4.app.Fragment fragment) {
			super(fragment.getActivity(), PackageShareActivity_.class);
			supportFragment = fragment;
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			// Chooses the launcher in this order: support fragment, platform fragment, then the
			// context. The support fragment path passes no options, and a context that is not an
			// Activity starts the screen without a result, so requestCode is dropped there.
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
			return new PostActivityStarter(context);
		}

		public PackageShareActivity_.IntentBuilder setPackageID(int packageID) {
			// Stores the value under the same "packageID" key that initToolbar reads back.
			return super.extra("packageID", packageID);
		}

	}

	@Override
	void showData(final PackageExtraData data) {
		// Posts the parent's showData to the main thread with no delay, so this method can be
		// called from a background thread.
		org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {


			@Override
			public void run() {
				PackageShareActivity_.super.showData(data);
			}

		}, 0);
	}

	@Override
	void loadData() {
		// Returns at once and runs the parent's loadData on a background executor. Any Throwable
		// it throws goes to the default uncaught-exception handler.
		org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {


			@Override
			public void execute() {
				try {
					PackageShareActivity_.super.loadData();
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}

		});
	}

}
