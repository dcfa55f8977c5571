/*
 * Binds each SelectProduct's slogan to a text view and its isCheck() state to a SmoothRadioBox in
 * the row.
 */
package com.dallavan.android.ui.adpter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.android.R;
import com.dallavan.android.bean.ztbpackage.SelectProduct;
import com.dallavan.android.widget.SmoothRadioBox;

import java.util.List;

public class BuyPackageAdapter extends BaseQuickAdapter<SelectProduct, BaseViewHolder>{

    public BuyPackageAdapter(@LayoutRes int layoutResId, @Nullable List<SelectProduct> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectProduct item) {
        helper.setText(R.id.rlv_buypackage_tv,item.getSologan());
        SmoothRadioBox smoothRadioBox = helper.getView(R.id.rlv_buypackage_srb);
        // The same isCheck() value is passed as both arguments, so the box is set to exactly the
        // item's stored state on each bind.
        smoothRadioBox.setChecked(item.isCheck(),item.isCheck());


    }
}
