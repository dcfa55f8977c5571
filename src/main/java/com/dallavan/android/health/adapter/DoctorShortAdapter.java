/*
 * Binds teacher entries to compact doctor rows: a Picasso-loaded icon plus name, position,
 * description and section. A null item leaves the row as is; an empty name is cleared, while the
 * other three fields show a label in place of an empty value, so a missing position reads "职位：".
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
import com.dallavan.android.bean.healthy.TeacherBean;

import java.util.List;

public class DoctorShortAdapter extends BaseQuickAdapter<TeacherBean, BaseViewHolder> {


    public DoctorShortAdapter(@LayoutRes int layoutResId, @Nullable List<TeacherBean> data) {
        super(layoutResId, data);
    }

    public DoctorShortAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public DoctorShortAdapter(@Nullable List<TeacherBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherBean item) {
        if (item != null) {
            // Empty image names reach Picasso as null, which shows the default icon; the same icon
            // stands in during loading and on error.
            Picasso.with(mContext)
                    .load(TextUtils.isEmpty(item.getImageFileName()) ? null : item.getImageFileName())
                    .error(R.mipmap.default_icon).placeholder(R.mipmap.default_icon)
                    .into((ImageView) helper.getView(R.id.doctorshort_icon));
            helper.setText(R.id.doctorshort_name, TextUtils.isEmpty(item.getName()) ? "" : item.getName())
                    .setText(R.id.doctorshort_position, TextUtils.isEmpty(item.getJobTitle()) ? "职位：" : item.getJobTitle())
                    .setText(R.id.doctorshort_des, TextUtils.isEmpty(item.getGoodAt()) ? "医师简介：" : item.getGoodAt())
                    .setText(R.id.doctorshort_section, TextUtils.isEmpty(item.getSection()) ? "医师部门：" : item.getSection());
        }

    }
}
