/*
 * Binds group entries to cards with a name, live-event count, description and cover image. The
 * base class calls convert for each bound row, and a null item leaves the row unchanged.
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
import com.dallavan.android.bean.healthy.GroupBean;

import java.util.List;

public class GroupAdapter extends BaseQuickAdapter<GroupBean, BaseViewHolder> {
    public GroupAdapter(@LayoutRes int layoutResId, @Nullable List<GroupBean> data) {
        super(layoutResId, data);
    }

    public GroupAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public GroupAdapter(@Nullable List<GroupBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBean item) {
        if (item != null) {
            // The event count gets its suffix only when present, so "8" becomes "8 场直播"; empty
            // fields are cleared so recycled rows drop their old text.
            helper.setText(R.id.group_title, TextUtils.isEmpty(item.getName()) ? "" : item.getName())
            .setText(R.id.group_number, TextUtils.isEmpty(item.getEventsNum()) ? "" : item.getEventsNum() + " 场直播")
            .setText(R.id.group_des, TextUtils.isEmpty(item.getDes()) ? "" : item.getDes());
            // The loading image serves both as placeholder and as the error image, and also
            // appears when the image name is empty and null is passed.
            Picasso.with(mContext)
                    .load(TextUtils.isEmpty(item.getImgFileName()) ? null : item.getImgFileName())
                    .error(R.mipmap.default_loading)
                    .placeholder(R.mipmap.default_loading)
                    .into((ImageView) helper.getView(R.id.group_cover));
        }
    }
}
