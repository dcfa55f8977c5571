/*
 * Shows one banner image through Picasso and opens an in-app web page when the image is tapped.
 * The image address and the tap target arrive as fragment arguments under "url" and "link". The
 * subclass copies them into the fields before the view exists, so loadImage already has them.
 */
package com.dallavan.android.activitys.fragments.banner;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.dallavan.android.R;
import com.dallavan.android.activitys.WebViewClientActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_banner)
public class BannerFragment extends Fragment {
    @ViewById(R.id.fragmentBannerImageIV)
    ImageView bannerImageView;

    @FragmentArg("url")
    String url;

    @FragmentArg("link")
    String link;

    /**
     * Returns the subclass, which injects arguments and binds views. Both keys are always stored;
     * a null value is kept as null.
     */
    public static BannerFragment newInstance(String url, String link) {
        BannerFragment f = new BannerFragment_();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("link", link);
        f.setArguments(bundle);
        return f;
    }

    @AfterViews
    void loadImage() {
        // An empty URL is passed on as null so that only the placeholder is shown.
        Picasso.with(getActivity()).load(TextUtils.isEmpty(url) ? null : url).placeholder(R.mipmap.default_loading).into(bannerImageView);
    }

    @Click({R.id.fragmentBannerImageIV})
    void onBannerClick(View view) {
        // Only the image is wired to this handler. The page title is the app name and the link
        // becomes the page URL.
        switch (view.getId()) {
            case R.id.fragmentBannerImageIV:
                WebViewClientActivity_.intent(BannerFragment.this.getActivity())
                        .extra("title", getString(R.string.app_name))
                        .extra("url", link)
                        .start();
                break;
        }
    }
}
