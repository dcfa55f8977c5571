/*
 * Feeds a ListView with BaoeTrans rows. setData swaps in the list, the BaseAdapter methods count
 * and index it, and getView reuses or inflates a row and fills its three text views. setData does
 * not call notifyDataSetChanged, so a caller that wants the list redrawn calls it afterwards.
 */
package com.dallavan.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.beans.BaoeTrans;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the coverage-amount raises: what raised it, when, and by how much.
 */
public class BaoePromoteRecordAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Starts empty and is never null, so getCount answers 0 before any setData.
     */
    private List<BaoeTrans> data = new ArrayList<>();

    public BaoePromoteRecordAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<BaoeTrans> data) {
        // A null list becomes an empty one. A non-null list is kept as passed, not copied, so
        // later changes to it show up on the next redraw.
        this.data = data == null ? new ArrayList<BaoeTrans>() : data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public BaoeTrans getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when the ListView offers no recycled row. A recycled row keeps its old
            // texts until the setText calls below overwrite all three.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_baoe_promote_record_item, parent, false);
        }
        // The amount gets two decimals and a leading plus, so 12.5 shows as "+12.50".
        // String.format uses the default locale, so the decimal mark follows the device.
        BaoeTrans item = getItem(position);
        ((TextView) convertView.findViewById(R.id.baoeRecordItemDescTv)).setText(item.getDesc());
        ((TextView) convertView.findViewById(R.id.baoeRecordItemDateTv)).setText(item.getCreated());
        ((TextView) convertView.findViewById(R.id.baoeRecordItemBaoeTv)).setText(String.format("+%.2f", item.getBaoe()));
        return convertView;
    }
}
