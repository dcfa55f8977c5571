/*
 * Binds extra course entries to course cards: a cover image, title, date, lecturer line and an
 * optional countdown. Unlike the other course adapters, title and date are written as received,
 * with no empty-string fallback, and the item is dereferenced directly, so each list entry must be
 * non-null.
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
import com.dallavan.android.bean.healthy.MoreCourseBean;

import java.util.List;

public class MoreCourseAdapter extends BaseQuickAdapter<MoreCourseBean, BaseViewHolder> {

    public MoreCourseAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public MoreCourseAdapter(@LayoutRes int layoutResId, List<MoreCourseBean> list) {
        super(layoutResId, list);
    }

    public MoreCourseAdapter(@Nullable List<MoreCourseBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreCourseBean item) {
        Picasso.with(mContext)
                .load(TextUtils.isEmpty(item.getImageFileName()) ? null : item.getImageFileName())
                .error(R.mipmap.default_lesson_cover)
                .placeholder(R.mipmap.default_lesson_cover)
                .into((ImageView) helper.getView(R.id.item_course_detail_img_iv));
        helper.setText(R.id.course_title_name, item.getTitle())
        .setText(R.id.course_time, item.getEventDate())
        .setText(R.id.course_name_teacher, "讲师：" + item.getTeacherName() + "  |      " + item.getJoinedUserNumber() + "人参加");

        // The countdown view gets the text and is shown when the countdown is non-empty, and is
        // hidden otherwise, so recycled rows don't keep an old countdown.
        if (!TextUtils.isEmpty(item.getCountDown())) {
            helper.setText(R.id.course_days, item.getCountDown())
                    .setVisible(R.id.course_days, true);
        } else {
            helper.setVisible(R.id.course_days, false);
        }

    }
}
