/*
 * Lists MoneyTrans records read-only: each row shows the comment as the title, the creation date
 * below it, and the money string coloured by its sign. Rows are recycled through a tagged
 * ViewHolder, and setMoneyTrans replaces the list and redraws.
 */
package com.dallavan.android.ui.adpter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.bean.MoneyTrans;

import java.util.List;

public class MoneyTransAdapter extends BaseAdapter {
    Context context;

    private List<MoneyTrans> moneyTrans;

    public MoneyTransAdapter(Context context, List<MoneyTrans>
            moneyTrans) {
        this.context = context;
        this.moneyTrans = moneyTrans;
    }

    public void setMoneyTrans(List<MoneyTrans> moneyTrans) {
        this.moneyTrans = moneyTrans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return moneyTrans.size();
    }

    @Override
    public Object getItem(int position) {
        return moneyTrans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.rlv_item_love, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.item_love_title_tv);
            holder.descView = (TextView) convertView.findViewById(R.id.item_love_dec_tv);
            holder.moneyView = (TextView) convertView.findViewById(R.id.item_love_money_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.descView.setText(moneyTrans.get(position).getCreateDate());
        holder.titleView.setText(moneyTrans.get(position).getComment());
        // The money value is a String and is shown exactly as supplied, with no formatting.
        holder.moneyView.setText(moneyTrans.get(position).getMoney());
        // Any "-" in the money string selects colorAccent, and every other value gets
        // textColor_8bc53f; for example "-12.00" is accented and "12.00" is not.
        holder.moneyView.setTextColor(ContextCompat.getColor(context, moneyTrans.get(position)
                .getMoney().contains("-") ? R.color.colorAccent : R.color.textColor_8bc53f));
        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    final class ViewHolder {
        TextView titleView;
        TextView descView;
        TextView moneyView;
    }
}
