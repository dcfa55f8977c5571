/*
 * Binds special recommendation entries to image-only tiles: each row shows just the item's image,
 * loaded through Picasso into one image view. A null item leaves the tile unchanged.
 */
package com.dallavan.android.health.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.android.R;
import com.dallavan.android.bean.healthy.SpeciaCommendlBean;

import java.util.List;

public class SpecialFragmentAdapter extends BaseQuickAdapter<SpeciaCommendlBean, BaseViewHolder> {

    public SpecialFragmentAdapter(@LayoutRes int layoutResId, @Nullable List<SpeciaCommendlBean> data) {
        super(layoutResId, data);
    }

    public SpecialFragmentAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public SpecialFragmentAdapter(@Nullable List<SpeciaCommendlBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpeciaCommendlBean item) {
        helper.getAdapterPosition();
        if (item != null) {
            // An empty image name is passed as null so Picasso shows the loading image, which also
            // stands as placeholder while loading and as the image on failure.
            Picasso.with(mContext)
                    .load(TextUtils.isEmpty(item.getImageFileName()) ? null : item.getImageFileName())
                    .error(R.mipmap.default_loading).placeholder(R.mipmap.default_loading)
                    .into((ImageView) helper.getView(R.id.special_imageView));
        }

    }
}
