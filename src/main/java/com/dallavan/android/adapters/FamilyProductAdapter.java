/*
 * Backs a ListView of Product rows. setData swaps the list, the BaseAdapter methods count and
 * index it, and getView reuses or inflates a row and fills its image and two texts. setData does
 * not notify the list itself.
 */
package com.dallavan.android.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dallavan.android.R;
import com.dallavan.android.beans.Product.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the products a family member can join: image, name and who it is for.
 */
public class FamilyProductAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Never null, so getCount answers 0 before any setData.
     */
    private List<Product> data = new ArrayList<>();

    public FamilyProductAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<Product> data) {
        // A null list becomes empty; a non-null one is kept by reference, not copied.
        this.data = data == null ? new ArrayList<Product>() : data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Product getItem(int position) {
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
            // Inflates only when no recycled row is offered.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_family_product_item, parent, false);
        }
        Product item = getItem(position);
        // An empty image URL becomes a null load, so no request goes out for an empty path. Unlike
        // the user rows, no placeholder is set here.
        Picasso.with(context).load(TextUtils.isEmpty(item.getImgURL()) ? null : item.getImgURL())
                .into((ImageView) convertView.findViewById(R.id.familyProductItemIv));
        ((TextView) convertView.findViewById(R.id.familyProductItemSologanTv)).setText(item.getSologan());
        ((TextView) convertView.findViewById(R.id.familyProductItemTargetTv)).setText(item.getTarget());
        return convertView;
    }
}
