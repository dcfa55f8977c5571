/*
 * Binds doctor entries to list rows: a head image, a follow-state icon and six text fields, and
 * registers the follow icon as a child click target. Every field is rewritten on each convert
 * call, and empty values fall back to their label text so the row keeps its captions. Clicks on
 * the follow icon go through the base class's child-click handling, where the caller decides what
 * following does.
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
import com.dallavan.android.bean.healthy.DoctorBean;

import java.util.List;

public class DoctorAdapter extends BaseQuickAdapter<DoctorBean, BaseViewHolder> {
    public DoctorAdapter(@LayoutRes int layoutResId, @Nullable List<DoctorBean> data) {
        super(layoutResId, data);
    }

    public DoctorAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public DoctorAdapter(@Nullable List<DoctorBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorBean item) {
        // An empty image name is passed as null here, as the other adapters do.
        Picasso.with(mContext)
                .load(TextUtils.isEmpty(item.getImageFileName()) ? null : item.getImageFileName())
                .error(R.mipmap.default_icon)
                .placeholder(R.mipmap.default_icon)
                .into((ImageView) helper.getView(R.id.doctor_headimg));
        // The follow icon is picked from two bundled images by the item's attention flag; loading
        // by resource id needs no placeholder.
        if (item.isIsAttention()) {
            Picasso.with(mContext)
                    .load(R.mipmap.contactedcomplete)
                    .into((ImageView) helper.getView(R.id.doctor_img_contact));
        } else {
            Picasso.with(mContext)
                    .load(R.mipmap.contactcomplete)
                    .into((ImageView) helper.getView(R.id.doctor_img_contact));
        }

        // Empty name, position, hospital and section show only their label, and non-empty ones
        // replace the label entirely; follower count and specialty keep the label as a prefix, so
        // count "12" gives "关注人数： 12".
        helper.setText(R.id.doctor_name, TextUtils.isEmpty(item.getName())? "讲师姓名：" : item.getName())
        .setText(R.id.doctor_position, TextUtils.isEmpty(item.getJobTitle()) ? "职位：" : item.getJobTitle())
        .setText(R.id.doctor_hosname, TextUtils.isEmpty(item.getHospitalName()) ? "医院名称：" : item.getHospitalName())
        .setText(R.id.doctor_section, TextUtils.isEmpty(item.getSection())? "部门："  : item.getSection())
        .setText(R.id.doctor_contact_number, TextUtils.isEmpty(item.getAttentionCounts()) ? "关注人数：" : "关注人数： " + item.getAttentionCounts())
        .setText(R.id.doctor_goodat_des, TextUtils.isEmpty(item.getGoodAt())? "擅长： " : "擅长： " + item.getGoodAt())
        .addOnClickListener(R.id.doctor_img_contact);


    }


}
