/*
 * Shows the package list carried in Product99PayByJs params, with a name and a money value on each
 * row. Inflated rows are reused through a ViewHolder stored as the view's tag. setPackageLists
 * swaps in a new list by reference and redraws.
 */
package com.dallavan.android.ui.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.bean.forjs.Product99PayByJs;

import java.util.List;

public class PackageListAdapter extends BaseAdapter {
    Context context;

    private List<Product99PayByJs.ParamsBean.PackageListsBean> packageLists;

    public PackageListAdapter(Context context, List<Product99PayByJs.ParamsBean.PackageListsBean>
            packageLists) {
        this.context = context;
        this.packageLists = packageLists;
    }

    public void setPackageLists(List<Product99PayByJs.ParamsBean.PackageListsBean> packageLists) {
        this.packageLists = packageLists;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Reads the held list directly, so a null list passed to the constructor or setter throws
        // NullPointerException here.
        return packageLists.size();
    }

    @Override
    public Object getItem(int position) {
        return packageLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it does not stay with a package when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A holder is created on every call, but it is thrown away when a recycled view supplies
        // its own tagged holder.
        ViewHolder holder = new ViewHolder();

        if (convertView == null) {

            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.listview_item_bind99product, null);

            holder.nameView = (TextView) convertView.findViewById(R.id
                    .bind99product_content);
            holder.moneyView = (TextView) convertView.findViewById(R.id
                    .bind99product_money);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.nameView.setText(packageLists.get(position).getName());
        holder.moneyView.setText(packageLists.get(position).getMoney());
        return convertView;
    }

    final class ViewHolder {
        TextView nameView;
        TextView moneyView;
    }

}
