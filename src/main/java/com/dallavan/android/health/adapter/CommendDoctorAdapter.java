/*
 * Binds recommended-doctor entries to home-page teacher cards: a Picasso-loaded cover image and
 * four text fields for name, job title, section and hospital. The base class calls convert for
 * each bound row; a null item leaves the recycled row untouched, while any empty field is written
 * as an empty string.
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
import com.dallavan.android.bean.healthy.CommenDoctorBean;

import java.util.List;

public class CommendDoctorAdapter extends BaseQuickAdapter<CommenDoctorBean, BaseViewHolder> {


    public CommendDoctorAdapter(@LayoutRes int layoutResId, @Nullable List<CommenDoctorBean> data) {
        super(layoutResId, data);
    }

    public CommendDoctorAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public CommendDoctorAdapter(@Nullable List<CommenDoctorBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommenDoctorBean item) {
        if (item != null) {
            // Picasso gets null for an empty image name and then shows the default teacher cover,
            // which also serves as placeholder during loading and as the image on error.
            Picasso.with(mContext)
                    .load(TextUtils.isEmpty(item.getImageFileName()) ? null : item.getImageFileName())
                    .error(R.mipmap.default_teacher_cover).placeholder(R.mipmap.default_teacher_cover)
                    .into((ImageView) helper.getView(R.id.home_teacher_icon));
            helper.setText(R.id.home_teacher_name, TextUtils.isEmpty(item.getName()) ? "" : item.getName())
            .setText(R.id.home_teacher_job, TextUtils.isEmpty(item.getJobTitle())? "" : item.getJobTitle())
            .setText(R.id.home_teacher_section, TextUtils.isEmpty(item.getSection())?  "" : item.getSection())
            .setText(R.id.home_teacher_hospital, TextUtils.isEmpty(item.getHospitalName()) ? "" : item.getHospitalName());
        }
    }
}
