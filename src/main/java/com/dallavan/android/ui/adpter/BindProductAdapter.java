/*
 * Shows a list of BindProduct entries in an AdapterView, one row per entry, and reuses inflated
 * rows through a ViewHolder stored as the view's tag. Each row shows the description in a colour
 * parsed from the item, the slogan as the title and the base money formatted by MoneyUtils. It
 * then shows either a radio box with the item's checked flag or a disabled icon. A touch on the
 * title's right-hand compound drawable passes the item's description URL to the listener given to
 * setListener. setBindProducts swaps the whole list and redraws.
 */
package com.dallavan.android.ui.adpter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.bean.BindProduct;
import com.dallavan.android.util.MoneyUtils;
import com.dallavan.android.widget.SmoothRadioBox;

import java.util.List;

public class BindProductAdapter extends BaseAdapter {

    Context context;

    /**
     * Held by reference and read directly by getCount and getView, so a null list makes getCount
     * throw NullPointerException.
     */
    private List<BindProduct> bindProducts;

    public BindProductAdapter(Context context, List<BindProduct>
            bindProducts) {
        this.context = context;
        this.bindProducts = bindProducts;
    }

    public void setBindProducts(List<BindProduct> bindProducts) {
        this.bindProducts = bindProducts;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return bindProducts.size();
    }

    @Override
    public Object getItem(int position) {
        return bindProducts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.listview_item_bindproduct1, null);
            holder.titleView = (TextView) convertView.findViewById(R.id
                    .bindproduct_title_tv);
            holder.iconView = (ImageView) convertView.findViewById(R.id
                    .bindproduct_inrs_iv);
            holder.moneyView =
                    (TextView) convertView.findViewById(R.id.bindproduct_money_tv);
            holder.checkBox = (SmoothRadioBox) convertView.findViewById(R
                    .id
                    .bindproduct_srb);
            holder.disableIcon = (ImageView) convertView.findViewById(R.id
                    .bindproduct_disable_iv);
            holder.descView = (TextView) convertView.findViewById(R.id
                    .bindproduct_desc_tv);
            // Tagging the holder lets a recycled convertView skip the findViewById lookups on
            // later binds.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.descView.setText(bindProducts.get(position).getDesc());
        // Color.parseColor needs a colour string such as "#RRGGBB" and throws
        // IllegalArgumentException for anything it cannot parse.
        holder.descView.setTextColor(Color.parseColor(bindProducts.get(position).getDescColor
                ()));
        holder.titleView.setText(bindProducts.get(position).getSologan());
        holder.moneyView.setText(MoneyUtils.formatMoney(bindProducts.get(position)
                .getBaseMoney()));
        // Both branches set the visibility of both views, because a recycled row may still show
        // the other state.
        if (bindProducts.get(position).isDisabled()) {
            holder.checkBox.setVisibility(View.GONE);
            holder.disableIcon.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.disableIcon.setVisibility(View.GONE);
            // Only enabled rows apply the checked flag; a disabled row leaves its hidden box in
            // whatever state it had.
            holder.checkBox.setChecked(bindProducts.get(position).isChecked(), false);
        }

        // A new touch listener is attached on every bind and replaces the old one, so the captured
        // position always matches the row's current item.
        holder.titleView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Index 2 of getCompoundDrawables is the right drawable (order is left,
                        // top, right, bottom); with none, the touch is not consumed.
                        Drawable drawable = holder.titleView.getCompoundDrawables()[2];
                        if (drawable == null) {
                            return false;
                        }
                        if (listener != null) {
                            // The touch counts only if x lies inside the drawable's width just
                            // inside the right padding; for width 300, padding 20 and a drawable
                            // 40 wide, x must exceed 240.
                            if (event.getX() > holder.titleView.getWidth() - holder.titleView
                                    .getPaddingRight() - drawable.getIntrinsicWidth()) {
                                if (event.getAction() == MotionEvent.ACTION_UP) {
                                    listener.bindProductClick(bindProducts.get(position)
                                            .getDescUrl());
                                }
                                // Consuming ACTION_DOWN inside the icon area keeps the gesture, so
                                // the later ACTION_UP reaches this listener; the click itself
                                // fires only on UP.
                                return true;
                            }
                        }

                        // Touches outside the icon, or any touch while no listener is set, fall
                        // through to the TextView's own handling.
                        return false;
                    }
                }

        );

        return convertView;
    }

    final class ViewHolder {
        TextView titleView;
        ImageView iconView;
        TextView moneyView;
        SmoothRadioBox checkBox;
        ImageView disableIcon;
        TextView descView;
    }

    /**
     * Stays null until setListener is called; the touch handler checks for null before using it.
     */
    private BindProductClickListener listener;

    public void setListener(BindProductClickListener listener) {
        this.listener = listener;
    }

    public interface BindProductClickListener {
        /**
         * 点击事件
         */
        void bindProductClick(String url);
    }
}
