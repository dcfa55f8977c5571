/*
 * Feeds a list widget one text row per AdviceBean.TitleBean, showing each title or a blank. Rows
 * are inflated from item_title once and then recycled: the TextView is looked up a single time and
 * kept in a holder stored as the view's tag.
 */
package com.dallavan.android.health.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.bean.healthy.AdviceBean;

import java.util.List;

public class TitleAdapter extends BaseAdapter {
    private Context context;
    private List<AdviceBean.TitleBean> titles;

    public TitleAdapter(Context context, List<AdviceBean.TitleBean> titles) {
        this.context = context;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor is held as given, so the row count follows that list
        // object.
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TitleViewHolder viewHolder = null;
        View view = null;
        // A null convertView means no recycled row is available, so a new one is inflated with no
        // parent; otherwise the tag set at first inflation supplies the cached TextView.
        if (convertView == null) {
            viewHolder = new TitleViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_title, null, false);
            viewHolder.adviceText = (TextView) view.findViewById(R.id.main_advice_tv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (TitleViewHolder) convertView.getTag();
            view = convertView;
        }

        // TextUtils.isEmpty is true for null as well as "", so a null title shows as a blank row.
        viewHolder.adviceText.setText(TextUtils.isEmpty(titles.get(position).getTitle())?"":titles.get(position).getTitle());
        return view;
    }

    class TitleViewHolder {
        TextView adviceText;
    }
}
