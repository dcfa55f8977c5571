/*
 * Lists the sub-orders of a paid order, one row each with the person's name and ID card number,
 * the product slogan and an amount. The data list is replaced through setSubOrders, which triggers
 * a redraw, and rows are disabled so they only display data. Rows are recycled through a holder
 * kept in the view tag. Every field, including divider visibility, is rewritten on each bind so a
 * reused row shows no leftover state.
 */
package com.dallavan.android.ui.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.bean.product.ProductCreateOrder;
import com.dallavan.android.util.MoneyUtils;

import java.util.List;

public class ManyCardsPaySuccessAdapter extends BaseAdapter {

    Context context;

    private List<ProductCreateOrder.OrderDataBean.SubOrdersBean> subOrders;

    public ManyCardsPaySuccessAdapter(Context context, List<ProductCreateOrder.OrderDataBean.SubOrdersBean> subOrders) {
        this.context = context;
        this.subOrders = subOrders;
    }

    public void setSubOrders(List<ProductCreateOrder.OrderDataBean.SubOrdersBean> subOrders) {
        this.subOrders = subOrders;
        this.notifyDataSetChanged();
    }

    /**
     * False for every row, so the list never reports item clicks or draws a selection for these
     * rows.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public int getCount() {
        return subOrders.size();
    }

    @Override
    public Object getItem(int position) {
        return subOrders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        final ManyCardsViewHolder viewHolder;
        // Inflates and caches child views only when no recycled row is passed in; otherwise the
        // holder is taken back from the tag.
        if (view == null) {
            viewHolder = new ManyCardsViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.listview_item_manycardspaysuccess, null);
            viewHolder.infoTv = (TextView) view.findViewById(R.id.pay_success_info_tv);
            viewHolder.titleTv = (TextView) view.findViewById(R.id.item_pay_success_money_title_tv);
            viewHolder.moneyTv = (TextView) view.findViewById(R.id.item_pay_success_money_tv);
            viewHolder.divider = view.findViewById(R.id.item_pay_success_money_view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ManyCardsViewHolder) view.getTag();
        }

        // Joins name and ID card number with a slash; for example, "ABC" and "123" give "ABC/123".
        viewHolder.infoTv.setText(String.format("%s/%s", subOrders.get(position).getPeopleInfo().getPeopleName(),
                subOrders.get(position).getPeopleInfo().getPeopleIdCard()));
        viewHolder.titleTv.setText(subOrders.get(position).getProductSologan());
        // Adds the amount, balance money and coupon money, divides the sum by 100 and formats it;
        // for 1000, 500 and 0, the sum 1500 becomes 15 before formatting.
        viewHolder.moneyTv.setText(MoneyUtils.formatMoney((subOrders.get(position).getAmount() + subOrders.get(position).getBalanceMoney() + subOrders.get(position).getCouponMoney()) / 100));
        // The divider is hidden under the last row only, so the list ends without a trailing line;
        // the else branch restores it for recycled rows.
        if (position == subOrders.size() - 1) {
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }

        return view;
    }

    final class ManyCardsViewHolder {

        TextView infoTv;

        TextView titleTv;

        TextView moneyTv;

        View divider;
    }
}
