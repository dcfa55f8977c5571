/*
 * Binds news entries to rows by writing their title and description, each cleared when empty, and
 * builds a Picasso request for the news image with the lesson cover as placeholder and error
 * image. A null item leaves the row unchanged.
 */
package com.dallavan.android.health.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.android.R;
import com.dallavan.android.bean.healthy.NewsBean;

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {

    public NewsAdapter(@LayoutRes int layoutResId, @Nullable List<NewsBean> data) {
        super(layoutResId, data);
    }

    public NewsAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public NewsAdapter(@Nullable List<NewsBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        if (item != null) {
            Picasso.with(mContext).load(TextUtils.isEmpty(item.getImgFileName()) ? null : item.getImgFileName())
             .placeholder(R.mipmap.default_lesson_cover).error(R.mipmap.default_lesson_cover);
            // Description and title are set in one chained call on the holder, with empty values
            // written as empty strings so recycled rows lose their old text.
            helper.setText(R.id.news_des, TextUtils.isEmpty(item.getDes()) ? "" : item.getDes())
            .setText(R.id.news_title, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        }
    }
}
