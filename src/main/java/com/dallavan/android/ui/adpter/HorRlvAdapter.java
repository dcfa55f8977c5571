/*
 * Binds MenuItem rows for a horizontal list, setting each row's icon drawable from its resource id
 * and its title text; the caller supplies the row layout, which must contain both view ids.
 */
package com.dallavan.android.ui.adpter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.android.R;
import com.dallavan.android.menu.MenuItem;

import java.util.List;

public class HorRlvAdapter extends BaseQuickAdapter<MenuItem, BaseViewHolder> {


    public HorRlvAdapter(int layoutResId, @Nullable List<MenuItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuItem item) {
        helper.setImageDrawable(R.id.home_item_horizontal_rlv_item_iv, mContext.getResources().getDrawable(item.getIcon()))
                .setText(R.id.home_item_horizontal_rlv_item_tv, item.getTitle());
    }
}
