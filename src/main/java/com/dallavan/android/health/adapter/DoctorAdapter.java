package com.dallavan.android.health.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import b.e.a.v;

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
        // An empty image name is passed as "" here, while the other adapters pass null.
        v.H(mContext)
                .v(TextUtils.isEmpty(item.getImageFileName()) ? "" : item.getImageFileName())
                .e(R.mipmap.default_icon)
                .w(R.mipmap.default_icon)
                .l((ImageView) helper.getView(R.id.doctor_headimg));
        // The contact icon shows the follow state: contactedcomplete when followed,
        // contactcomplete otherwise.
        if (item.isIsAttention()) {
            v.H(mContext)
                    .s(R.mipmap.contactedcomplete)
                    .l((ImageView) helper.getView(R.id.doctor_img_contact));
        } else {
            v.H(mContext)
                    .s(R.mipmap.contactcomplete)
                    .l((ImageView) helper.getView(R.id.doctor_img_contact));
        }

        // Empty fields fall back to a bare label such as "职位：". A filled name, title, hospital or
        // section replaces its label, while the follower count and speciality keep theirs; for
        // example, 12 followers give "关注人数： 12". Taps on the contact icon go to the adapter's
        // child-click listener.
        helper.setText(R.id.doctor_name, TextUtils.isEmpty(item.getName())? "讲师姓名：" : item.getName())
        .setText(R.id.doctor_position, TextUtils.isEmpty(item.getJobTitle()) ? "职位：" : item.getJobTitle())
        .setText(R.id.doctor_hosname, TextUtils.isEmpty(item.getHospitalName()) ? "医院名称：" : item.getHospitalName())
        .setText(R.id.doctor_section, TextUtils.isEmpty(item.getSection())? "部门："  : item.getSection())
        .setText(R.id.doctor_contact_number, TextUtils.isEmpty(item.getAttentionCounts()) ? "关注人数：" : "关注人数： " + item.getAttentionCounts())
        .setText(R.id.doctor_goodat_des, TextUtils.isEmpty(item.getGoodAt())? "擅长： " : "擅长： " + item.getGoodAt())
        .addOnClickListener(R.id.doctor_img_contact);


    }


}
