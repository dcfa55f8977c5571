/*
 * Binds account-record rows. Each row shows the comment, time and amount, colours the amount by
 * its sign, and hides the connector views at either end of the list.
 */
package com.dallavan.android.ui.adpter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.android.R;
import com.dallavan.android.bean.MyBillBean;

import java.util.List;

/**
 * Descrip: 账户记录adapter
 */

public class MyBillAdapter extends BaseQuickAdapter<MyBillBean, BaseViewHolder> {
    public MyBillAdapter(@LayoutRes int layoutResId, @Nullable List<MyBillBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBillBean item) {
        // A minus sign anywhere in the amount string picks the accent colour. For example "-5.00"
        // is drawn in the accent colour and "5.00" in the 8bc53f colour.
        helper
                .setText(R.id.bill_content_tv, item.getComment())
                .setText(R.id.bill_time_tv, item.getCreateDate())
                .setText(R.id.bill_money, item.getHzMoney())
                .setTextColor(R.id.bill_money, ContextCompat.getColor(mContext, item.getHzMoney().contains("-") ? R.color.colorAccent : R.color.textColor_8bc53f));
        // Visibility is set in both branches because holders are recycled. The last row hides its
        // bottom view and the first row hides its top view, so a one-item list hides both.
        if (helper.getAdapterPosition()==getData().size()-1){
            helper.setVisible(R.id.bill_bottom_view,false);
        }else {
            helper.setVisible(R.id.bill_bottom_view,true);
        }
        if (helper.getAdapterPosition()==0){
            helper.setVisible(R.id.bill_top_view,false);
        }else {
            helper.setVisible(R.id.bill_top_view,true);
        }
    }
}
