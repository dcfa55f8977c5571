/*
 * Backs a ListView of ProductJoinUser rows. setData swaps the list, and getView reuses or inflates
 * a row and fills avatar, nickname and date. setData does not notify the list, so callers redraw
 * it themselves.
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
import com.dallavan.android.beans.Product.ProductJoinUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the users who joined a product: avatar, nickname and the day they joined.
 */
public class JoinUserAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Never null, so getCount answers 0 before any setData.
     */
    private List<ProductJoinUser> data = new ArrayList<>();

    public JoinUserAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ProductJoinUser> data) {
        // A null list becomes empty; a non-null one is kept by reference, not copied.
        this.data = data == null ? new ArrayList<ProductJoinUser>() : data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ProductJoinUser getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled row is offered; all three views are rewritten below
            // either way.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_join_user_item, parent, false);
        }
        ProductJoinUser item = getItem(position);
        // An empty avatar URL becomes a null load, so Picasso shows the default user photo rather
        // than requesting an empty path.
        Picasso.with(context).load(TextUtils.isEmpty(item.getHeadimgurl()) ? null : item.getHeadimgurl())
                .placeholder(R.mipmap.default_user_photo).into((ImageView) convertView.findViewById(R.id.joinUserItemAvatarIv));
        ((TextView) convertView.findViewById(R.id.joinUserItemNicknameTv)).setText(item.getNickname());
        ((TextView) convertView.findViewById(R.id.joinUserItemDateTv)).setText(item.getCreated());
        return convertView;
    }
}
