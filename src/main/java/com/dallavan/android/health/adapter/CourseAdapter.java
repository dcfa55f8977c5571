/*
 * Binds course entries to course cards: a cover image, title, date, lecturer line, an optional
 * countdown and a price area. Visibility of the countdown and of both price views is set on every
 * branch, so a recycled row never shows a stale countdown or price. The price area has three
 * states: bought, unbought with original and current prices, or unbought with either price missing
 * and its view hidden.
 */
package com.dallavan.android.health.adapter;

import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.android.R;
import com.dallavan.android.bean.healthy.CourseBean;

import java.util.List;

public class CourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    public CourseAdapter(@LayoutRes int layoutResId, @Nullable List<CourseBean> data) {
        super(layoutResId, data);
    }

    public CourseAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public CourseAdapter(@Nullable List<CourseBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        if (item!= null) {
            Picasso.with(mContext)
                    .load(TextUtils.isEmpty(item.getImageFileName()) ? null : item.getImageFileName())
                    .error(R.mipmap.default_lesson_cover).placeholder(R.mipmap.default_lesson_cover)
                    .into((ImageView) helper.getView(R.id.item_course_detail_img_iv));
            // The date gets a leading space when present. The lecturer line is always built, so
            // name "T" and count "5" give "讲师：T  |      5人参加".
            helper.setText(R.id.course_title_name, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle())
                    .setText(R.id.course_time, TextUtils.isEmpty(item.getEventDate()) ? "" : " " + item.getEventDate())
                    .setText(R.id.course_name_teacher, "讲师：" + item.getTeacherName() + "  |      " + item.getJoinedUserNumber() + "人参加");
            // The countdown view is shown with its text only for a non-empty countdown and hidden
            // otherwise.
            if (!TextUtils.isEmpty(item.getCountDown())) {
                helper.setVisible(R.id.course_days, true);
                helper.setText(R.id.course_days, item.getCountDown());
            } else {
                helper.setVisible(R.id.course_days, false);
            }

            // A bought course puts the fixed purchased label in the current-price view and hides
            // the original price.
            if (item.isIsBuy()) {
                helper.setVisible(R.id.course_nowprice, true);
                helper.setText(R.id.course_nowprice, "已购买");
                helper.setVisible(R.id.course_originprice, false);
            } else {
                if (!TextUtils.isEmpty(item.getPriceOriginal())) {
                    helper.setVisible(R.id.course_originprice, true);
                    TextView deletePrice= helper.getView(R.id.course_originprice);
                    deletePrice.setText(item.getPriceOriginal());
                    // OR-ing adds the strike-through to whatever flags the paint already has
                    // instead of replacing them.
                    deletePrice.getPaint().setFlags(deletePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    helper.setVisible(R.id.course_originprice, false);
                }
                if (!TextUtils.isEmpty(item.getPriceNow())) {
                    helper.setVisible(R.id.course_nowprice, true);
                    helper.setText(R.id.course_nowprice,item.getPriceNow());
                } else {
                    helper.setVisible(R.id.course_nowprice, false);
                }
            }
        }
    }
}
