/*
 * Binds recommended-advice entries: each row shows a doctor image loaded by Picasso, a name,
 * hospital, listener count and section, plus a nested NoScrollListview of titles driven by a
 * TitleAdapter. Rows are recycled by the base class, so every field is rewritten on each convert
 * call, including the nested list's adapter.
 */
package com.dallavan.android.health.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.android.R;
import com.dallavan.android.bean.healthy.AdviceBean;
import com.dallavan.android.widget.NoScrollListview;

import java.util.ArrayList;
import java.util.List;

public class CommendAdviceAdapter  extends BaseQuickAdapter<AdviceBean, BaseViewHolder> {

    private List<TextView> textViews = new ArrayList<>();
    public CommendAdviceAdapter(@LayoutRes int layoutResId, @Nullable List<AdviceBean> data) {
        super(layoutResId, data);
    }

    public CommendAdviceAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public CommendAdviceAdapter(@Nullable List<AdviceBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdviceBean item) {
        // An empty image name becomes null, which Picasso treats as no request and answers with
        // the placeholder; the same default icon is shown if loading fails.
        Picasso.with(mContext)
                .load(TextUtils.isEmpty(item.getImageFileName()) ? null : item.getImageFileName())
                .error(R.mipmap.default_icon).placeholder(R.mipmap.default_icon)
                .into((ImageView) helper.getView(R.id.main_doctorHead));
        // The listener count gets its suffix only when present, so "120" becomes "120 人收听"; empty
        // values clear their view.
        helper.setText(R.id.main_doctorName, TextUtils.isEmpty(item.getName()) ? "" : item.getName())
                .setText(R.id.main_hospital, TextUtils.isEmpty(item.getHospital()) ?"" : item.getHospital())
                .setText(R.id.main_number_listen, TextUtils.isEmpty(item.getUserNum()) ?"" : item.getUserNum() + " 人收听")
                .setText(R.id.main_section, TextUtils.isEmpty(item.getSection()) ? "" : item.getSection());

        // A new TitleAdapter is built on every bind. When getTitle() is null, the list view's
        // adapter is cleared.
        if (item.getTitle() != null) {
            TitleAdapter titleAdapter = new TitleAdapter(mContext, item.getTitle());
            // The nested list view is looked up through this row's holder, so each row carries its
            // own title adapter.
            NoScrollListview noScrollListview = helper.getView(R.id.main_advice_layout);
            noScrollListview.setAdapter(titleAdapter);
        } else {
            ((NoScrollListview) helper.getView(R.id.main_advice_layout)).setAdapter(null);
        }
    }
}
