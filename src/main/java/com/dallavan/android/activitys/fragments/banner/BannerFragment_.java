/*
 * Subclass that carries out the banner fragment's annotations. onCreate registers this object for
 * view callbacks and copies the arguments into url and link. onViewCreated then fires those
 * callbacks, which bind the image view, hook its click to onBannerClick and call loadImage once
 * per created view. onDestroyView drops the view references.
 */
package com.dallavan.android.activitys.fragments.banner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dallavan.android.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BannerFragment_ extends BannerFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * These keys must match the strings read in injectFragmentArguments_ and written by
     * newInstance and the builder.
     */
    public static final String URL_ARG = "url";
    public static final String LINK_ARG = "link";
    private View rootView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this fragment's own while init_ registers, then
        // restored. Registration therefore lands on onViewChangedNotifier_ and not on the notifier
        // that was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public android.view.View findViewById(int id) {
        // With no root yet, or after onDestroyView, lookups return null instead of failing.
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Fragment's default returns null here, so the banner layout is inflated but not attached
        // to the container.
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_banner, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView_ = null;
        bannerImageView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BannerFragmentBuilder getBuilder() {
        return new BannerFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        bannerImageView = ((ImageView) finder.findViewById(R.id.fragmentBannerImageIV));
        if (bannerImageView != null) {
            bannerImageView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BannerFragment_.this.onBannerClick(view);
                }

            }
            );
        }
        loadImage();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // A missing key leaves its field null. A key stored with a null value also yields
            // null.
            if (args_.containsKey("url")) {
                url = args_.getString("url");
            }
            if (args_.containsKey("link")) {
                link = args_.getString("link");
            }
        }
    }

    public static class BannerFragmentBuilder
        extends FragmentBuilder
    {


        @Override
        public BannerFragment build() {
            BannerFragment_ fragment_ = new BannerFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Writes the same key as newInstance; build() hands the collected bundle to a new
         * fragment.
         */
        public BannerFragmentBuilder withUrl(String url) {
            args.putString("url", url);
            return this;
        }

        public BannerFragmentBuilder withLink(String link) {
            args.putString("link", link);
            return this;
        }

    }

}
