/*
 * Binds StepPhoneData rows: it sets the title text and loads the item's image URL into the row's
 * ImageView with Picasso, showing a loading placeholder meanwhile.
 */
package com.dallavan.android.ui.adpter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.android.R;
import com.dallavan.android.bean.data.StepPhoneData;

import java.util.List;

public class StepMoneyPhoneAdapter extends BaseQuickAdapter<StepPhoneData, BaseViewHolder> {


    public StepMoneyPhoneAdapter(@LayoutRes int layoutResId, @Nullable List<StepPhoneData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, StepPhoneData item) {
        baseViewHolder.setText(R.id.listStepMoneyAdapterTitleTv, item.getTitle());
        ImageView imgView = (ImageView) baseViewHolder.getView(R.id.listStepMoneyAdapterContentIv);
        // Picasso rejects an empty path string but accepts a null one and shows the placeholder,
        // so an empty URL is turned into null before loading.
        Picasso.with(mContext).load(!TextUtils.isEmpty(item.getImage_url()) ? item.getImage_url() :
                null).placeholder(R.mipmap.default_loading).into(imgView);
    }
}
