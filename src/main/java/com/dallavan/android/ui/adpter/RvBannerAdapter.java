/*
 * Binds banner items as images that Picasso loads resized to 110 by 110 dp, and registers each
 * image for the adapter's child-click events.
 */
package com.dallavan.android.ui.adpter;

import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.android.R;
import com.dallavan.android.bean.ShareRedPackage;

import java.util.List;

public class RvBannerAdapter extends BaseQuickAdapter<ShareRedPackage.Banner, BaseViewHolder> {

    public RvBannerAdapter(int layoutResId, @Nullable List<ShareRedPackage.Banner> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareRedPackage.Banner item) {

        ImageView imageView = helper.getView(R.id.rlv_banner_item);
        Picasso.with(mContext).load(item.getImgURL()).resize(dipToPx(110), dipToPx(110)).into(imageView);
        helper.addOnClickListener(R.id.rlv_banner_item);

    }

    /**
     * Converts dp to device pixels with the current display metrics; for example, 110 dp at a
     * density of 3.0 gives 330 px. The cast truncates any fraction.
     */
    private int dipToPx(int dip) {
        DisplayMetrics displayMetrics = mContext.getResources()
                .getDisplayMetrics();
        return (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, displayMetrics);
    }
}
