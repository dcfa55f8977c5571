/*
 * Backs a ListView of RedPackTakenItem rows. setData swaps the list, and getView reuses or
 * inflates a row and fills description, date and amount. setData does not notify the list.
 */
package com.dallavan.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.beans.RedPackage.RedPackTakenItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the red packets taken: what, when and how much.
 */
public class TakenRedPackAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Never null, so getCount answers 0 before any setData.
     */
    private List<RedPackTakenItem> data = new ArrayList<>();

    public TakenRedPackAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<RedPackTakenItem> data) {
        // A null list becomes empty; a non-null one is kept by reference, not copied.
        this.data = data == null ? new ArrayList<RedPackTakenItem>() : data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public RedPackTakenItem getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids are not stable across setData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled row is offered; the three texts below overwrite
            // whatever a recycled row held.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_taken_red_pack_item, parent, false);
        }
        // The amount gets two decimals and no sign, so 3 shows as "3.00". The decimal mark follows
        // the device's default locale.
        RedPackTakenItem item = getItem(position);
        ((TextView) convertView.findViewById(R.id.takenRedPackItemDescTv)).setText(item.getDesc());
        ((TextView) convertView.findViewById(R.id.takenRedPackItemDateTv)).setText(item.getCreated());
        ((TextView) convertView.findViewById(R.id.takenRedPackItemAmtTv)).setText(String.format("%.2f", item.getAmt()));
        return convertView;
    }
}
