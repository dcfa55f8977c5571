/*
 * A guide page that shows one image, a title and a description taken from its fragment arguments.
 * newInstance creates the subclass GuideFragment_ and stores the three values under that
 * subclass's key constants. The subclass copies them back into these fields during onCreate, finds
 * the three views once the layout exists, and then calls bindViews to fill them.
 */
package com.dallavan.android.activitys.fragments.guides;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallavan.android.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_guide_page)
public class GuideFragment extends Fragment {

    @FragmentArg("title")
    String title;
    @FragmentArg("desc")
    String desc;
    @FragmentArg("resId")
    Integer resId;
    @ViewById(R.id.fragmentGuidePageImageIV)
    ImageView imageView;
    @ViewById(R.id.fragmentGuidePageTitleTV)
    TextView titleView;
    @ViewById(R.id.fragmentGuidePageDescTv)
    TextView descView;


    public static GuideFragment newInstance(int resId, String title, String desc) {
        GuideFragment f = new GuideFragment_();
        Bundle args = new Bundle();
        args.putString(GuideFragment_.TITLE_ARG, title);
        args.putString(GuideFragment_.DESC_ARG, desc);
        // Stored as an int, but GuideFragment_ reads this key with getSerializable and casts it to
        // Integer, which still works because the Bundle holds the value boxed.
        args.putInt(GuideFragment_.RES_ID_ARG, resId);
        f.setArguments(args);
        return f;
    }

    @AfterViews
    void bindViews() {
        // resId is unboxed here, so a fragment created without a "resId" argument throws a
        // NullPointerException when its views are bound.
        imageView.setImageResource(resId);
        titleView.setText(title);
        descView.setText(desc);
    }

}
