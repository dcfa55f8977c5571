/*
 * Does the work declared by the annotations on GuideFragment: argument restoring, layout inflation
 * and view lookup. During onCreate it registers itself with its own notifier and copies the bundle
 * values into the parent's fields. onCreateView inflates the page layout. onViewCreated then fires
 * the notifier, which calls onViewChanged to look up the three views and run bindViews.
 * onDestroyView drops the view references, and FragmentBuilder_ offers a chained way to build the
 * fragment that writes the same argument keys.
 */
package com.dallavan.android.activitys.fragments.guides;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallavan.android.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GuideFragment_
        extends GuideFragment
        implements HasViews, OnViewChangedListener {

    public static final String TITLE_ARG = "title";
    public static final String DESC_ARG = "desc";
    public static final String RES_ID_ARG = "resId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so the registration made inside init_ reaches it
        // rather than another fragment's. The previous notifier is put back after super.onCreate,
        // so outer code keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Searches only the inflated content view. It returns null before onCreateView and after
        // onDestroyView, so a lookup at those times yields null view fields.
        return (contentView_ == null) ? null : contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The base Fragment returns null when it supplies no view; the page layout is then
        // inflated without attaching, because the fragment manager attaches the returned view to
        // the container itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_guide_page, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these fields keeps the fragment from holding the old views after they are
        // destroyed; the next onViewCreated looks them up again.
        contentView_ = null;
        imageView = null;
        titleView = null;
        descView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        restoreFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs only after onCreateView has set contentView_, so the lookups in onViewChanged
        // find the views and bindViews never sees null views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static GuideFragment_.FragmentBuilder_ builder() {
        return new GuideFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imageView = ((ImageView) hasViews.findViewById(R.id.fragmentGuidePageImageIV));
        titleView = ((TextView) hasViews.findViewById(R.id.fragmentGuidePageTitleTV));
        descView = ((TextView) hasViews.findViewById(R.id.fragmentGuidePageDescTv));
        bindViews();
    }

    private void restoreFragmentArguments_() {
        Bundle args_ = getArguments();
        // When there are no arguments or a key is missing, the field keeps its previous value; for
        // example, a missing resId stays null.
        if (args_ != null) {
            if (args_.containsKey(TITLE_ARG)) {
                title = args_.getString(TITLE_ARG);
            }
            if (args_.containsKey(DESC_ARG)) {
                desc = args_.getString(DESC_ARG);
            }
            if (args_.containsKey(RES_ID_ARG)) {
                // Reads both the builder's putSerializable value and newInstance's putInt value,
                // since both are stored as a boxed Integer.
                resId = ((Integer) args_.getSerializable(RES_ID_ARG));
            }
        }
    }


    public static class FragmentBuilder_
            extends FragmentBuilder<GuideFragment_.FragmentBuilder_, GuideFragment> {

        @Override
        public GuideFragment build() {
            GuideFragment_ fragment_ = new GuideFragment_();
            // args is the bundle the FragmentBuilder base class accumulates from the chained
            // setters. Each build call makes a new fragment that shares that bundle.
            fragment_.setArguments(args);
            return fragment_;
        }

        public GuideFragment_.FragmentBuilder_ title(String title) {
            // These literal keys match TITLE_ARG, DESC_ARG and RES_ID_ARG, which
            // restoreFragmentArguments_ reads.
            args.putString("title", title);
            return this;
        }

        public GuideFragment_.FragmentBuilder_ desc(String desc) {
            args.putString("desc", desc);
            return this;
        }

        public GuideFragment_.FragmentBuilder_ resId(Integer resId) {
            args.putSerializable("resId", resId);
            return this;
        }

    }
}
