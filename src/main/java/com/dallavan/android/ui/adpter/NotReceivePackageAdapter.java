/*
 * Binds an unclaimed-package row: its name, count and total amount, with the amount formatted
 * through a string resource. It also registers the send button for child-click events.
 */
package com.dallavan.android.ui.adpter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.android.R;
import com.dallavan.android.bean.ztbpackage.OnPackages;

import java.util.List;

/**
 * Descrip: 未领Adapter
 */

public class NotReceivePackageAdapter extends BaseQuickAdapter<OnPackages, BaseViewHolder> {
    public NotReceivePackageAdapter(@LayoutRes int layoutResId, @Nullable List<OnPackages> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnPackages item) {
        helper.setText(R.id.notreceived_title_tv, item.getName())
                .setText(R.id.notreceived_number_tv, item.getTotalNum())
                .setText(R.id.notreceived_money_tv, String.format(mContext.getString(R.string.witch_money), String.valueOf(item.getTotalAmt())))
                .addOnClickListener(R.id.notreceived_send_btn);
        // The extra block is visible only for type 3 and is hidden for every other type, which
        // also resets recycled rows.
        helper.setVisible(R.id.notreceived_dhys_ll, item.getType() == 3);
    }
}
