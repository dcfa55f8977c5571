/*
 * Binds course entries to live-course cards with the same cover, title, date, lecturer and
 * countdown handling as the course cards, but marks bought courses with a separate badge view
 * instead of a price area. Visibility of the countdown and of the badge is set on both branches,
 * so a recycled row does not keep the last item's state.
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
import com.dallavan.android.bean.healthy.CourseBean;

import java.util.List;

public class LiveCourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {
    public LiveCourseAdapter(@LayoutRes int layoutResId, @Nullable List<CourseBean> data) {
        super(layoutResId, data);
    }

    public LiveCourseAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public LiveCourseAdapter(@Nullable List<CourseBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        if (item != null) {
            Picasso.with(mContext).load(TextUtils.isEmpty(item.getImageFileName()) ? null : item.getImageFileName())
                    .error(R.mipmap.default_lesson_cover)
                    .placeholder(R.mipmap.default_lesson_cover)
                    .into((ImageView) helper.getView(R.id.item_course_detail_img_iv));

            // The lecturer line joins name and joined count unconditionally, so "T" and "5" give
            // "讲师：T  |      5人参加".
            helper.setText(R.id.course_title_name, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle())
            .setText(R.id.course_time, TextUtils.isEmpty(item.getEventDate()) ? "" : " " + item.getEventDate())
            .setText(R.id.course_name_teacher, "讲师：" + item.getTeacherName() + "  |      " + item.getJoinedUserNumber() + "人参加");

            if (!TextUtils.isEmpty(item.getCountDown())) {
                helper.setText(R.id.course_days, item.getCountDown());
                helper.setVisible(R.id.course_days, true);
            } else {
                helper.setVisible(R.id.course_days, false);
            }
            // The bought badge is shown only when the item is marked bought; this adapter writes
            // no price.
            if (item.isIsBuy()) {
                helper.setVisible(R.id.choose_buyed, true);
            } else {
                helper.setVisible(R.id.choose_buyed, false);
            }
        }
    }
}
