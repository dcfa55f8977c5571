/*
 * Binds each EndPackages to a completed-package row showing its count, name and total amount, the
 * amount formatted into the witch_money string. The row's view button reports its click to the
 * adapter's item-child click listener.
 */
package com.dallavan.android.ui.adpter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.android.R;
import com.dallavan.android.bean.ztbpackage.EndPackages;

import java.util.List;

/**
 * 我的完成礼包
 */

public class CompletedPackageAdpter extends BaseQuickAdapter<EndPackages,BaseViewHolder> {

    public CompletedPackageAdpter(@LayoutRes int layoutResId, @Nullable List<EndPackages> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EndPackages item) {
        helper.setText(R.id.completed_number_tv,item.getTotalNum())
                .setText(R.id.completed_title_tv,item.getName())
                .setText(R.id.completed_money_tv,String.format(mContext.getString(R.string
                        .witch_money), String.valueOf
                        (item.getTotalAmt())))
                .addOnClickListener(R.id.completed_watch_btn);
        // The extra block is shown only for packages of type 3; every other type hides it.
        helper.setVisible(R.id.completedreceived_dhys_ll,item.getType()==3);
    }
}
