/*
 * Subclass of ShareToFriendsActivity that fills in its extras and views. Before super.onCreate,
 * onCreate registers this activity as a listener and reads productId and share_data from the
 * intent. It then inflates the layout, and setContentView triggers onViewChanged, which looks up
 * the views, attaches click listeners to the two links and runs afterViews. setIntent reads the
 * extras again, and the nested builder writes them under the same keys it reads.
 */
package com.dallavan.android.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.activitys.views.ShareToTypeLayout;
import com.dallavan.android.beans.Share;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShareToFriendsActivity_
    extends ShareToFriendsActivity
    implements HasViews, OnViewChangedListener
{

    public final static String SHARE_DATA_KEY = "share_data";
    public final static String PRODUCT_ID_KEY = "productId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The same notifier swap as the other screens: listener registration and reading the
        // extras both happen while this activity's notifier is current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is inflated only after super.onCreate, so afterViews runs here with the
        // extras already loaded.
        setContentView(R.layout.activity_share_to_friends);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Despite its name, this method loads the extras, and doing it before super.onCreate means
        // productId and shareData are set before any view callback reads them.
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

    public static ShareToFriendsActivity_.ShareToFriendsIntentBuilder intent(Context context) {
        return new ShareToFriendsActivity_.ShareToFriendsIntentBuilder(context);
    }

    public static ShareToFriendsActivity_.ShareToFriendsIntentBuilder intent(android.app.Fragment fragment) {
        return new ShareToFriendsActivity_.ShareToFriendsIntentBuilder(fragment);
    }

    public static ShareToFriendsActivity_.ShareToFriendsIntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new ShareToFriendsActivity_.ShareToFriendsIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar_text));
        detailedImage = ((ImageView) hasViews.findViewById(R.id.shareToDetailedImageTv));
        detailedDesc = ((TextView) hasViews.findViewById(R.id.shareToDetailedDescTv));
        shareTypeLayout = ((ShareToTypeLayout) hasViews.findViewById(R.id.shareToTypeLayout));
        // The two links are kept only as locals; both call the same onDetailClick, which tells
        // them apart by view id.
        View view_shareToDetailedRulesTv = hasViews.findViewById(R.id.shareToDetailedRulesTv);
        View view_shareToViewBaoePromoteRecordTv = hasViews.findViewById(R.id.shareToViewBaoePromoteRecordTv);
        // A link missing from the layout is skipped instead of causing a null dereference.
        if (view_shareToDetailedRulesTv!= null) {
            view_shareToDetailedRulesTv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ShareToFriendsActivity_.this.onDetailClick(view);
                }
            }
            );
        }
        if (view_shareToViewBaoePromoteRecordTv!= null) {
            view_shareToViewBaoePromoteRecordTv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ShareToFriendsActivity_.this.onDetailClick(view);
                }
            }
            );
        }
        // afterViews runs last, once all four view fields are assigned.
        afterViews();
    }

    private void initToolbar() {
        // With no extras, both fields keep their defaults (productId 0, shareData null). A key
        // that is absent leaves its own field unchanged.
        android.os.Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(PRODUCT_ID_KEY)) {
                productId = extras_.getInt(PRODUCT_ID_KEY);
            }
            if (extras_.containsKey(SHARE_DATA_KEY)) {
                shareData = ((Share) extras_.getSerializable(SHARE_DATA_KEY));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        initToolbar();
    }

    public static class ShareToFriendsIntentBuilder
        extends ActivityIntentBuilder<ShareToFriendsActivity_.ShareToFriendsIntentBuilder>
    {

        private android.support.v4.app.Fragment supportFragment;
        private android.app.Fragment fragment;

        public ShareToFriendsIntentBuilder(Context context) {
            super(context, ShareToFriendsActivity_.class);
        }

        public ShareToFriendsIntentBuilder(android.app.Fragment fragment1) {
            super(fragment1.getActivity(), ShareToFriendsActivity_.class);
            fragment = fragment1;
        }

        public ShareToFriendsIntentBuilder(android.support.v4.app.Fragment fragment1) {
            super(fragment1.getActivity(), ShareToFriendsActivity_.class);
            supportFragment = fragment1;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Same dispatch order as the other builders: support fragment, then platform fragment,
            // then an Activity context, and a plain Context ignores the request code.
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

        public ShareToFriendsActivity_.ShareToFriendsIntentBuilder withProductId(int productId) {
            // Stored as an int extra, which matches the getInt read on the receiving side.
            return super.extra(PRODUCT_ID_KEY, productId);
        }

        public ShareToFriendsActivity_.ShareToFriendsIntentBuilder withShareData(Share shareData) {
            // It is read back with getSerializable and cast to Share, so Share has to survive a
            // Serializable round trip.
            return super.extra(SHARE_DATA_KEY, shareData);
        }

    }

}
