package com.dallavan.android.ui.adpter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.android.R;
import com.dallavan.android.bean.ZtbFilesBean;

import java.util.List;

public class ZtbFilesAdapter extends BaseQuickAdapter<ZtbFilesBean, BaseViewHolder> {

    public ZtbFilesAdapter(int layoutResId, @Nullable List<ZtbFilesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZtbFilesBean item) {
        // An empty or null name or time is shown as blank, so a recycled row does not keep the text
        // it showed for an earlier item.
        if(!TextUtils.isEmpty(item.getName())){
            helper.setText(R.id.file_name,item.getName());
        } else {
            helper.setText(R.id.file_name,"");
        }
        if(!TextUtils.isEmpty(item.getTime())){
            helper.setText(R.id.file_time,item.getTime());
        } else {
            helper.setText(R.id.file_time,"");
        }
    }
}
