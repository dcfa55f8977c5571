/*
 * Lists the sub-orders of a paid order as rows of product slogan and total amount, without person
 * details. setSubOrders replaces the list and redraws, and rows are disabled so they only display
 * data. Holders kept in view tags let recycled rows rebind without lookups, and divider visibility
 * is reset on every bind.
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

public class PaySuccessAdapter extends BaseAdapter {

    Context context;

    private List<ProductCreateOrder.OrderDataBean.SubOrdersBean> subOrders;

    public PaySuccessAdapter(Context context, List<ProductCreateOrder.OrderDataBean.SubOrdersBean> subOrders) {
        this.context = context;
        this.subOrders = subOrders;
    }

    public void setSubOrders(List<ProductCreateOrder.OrderDataBean.SubOrdersBean> subOrders) {
        this.subOrders = subOrders;
        this.notifyDataSetChanged();
    }

    /**
     * False for every position, so the rows never react to list item clicks.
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

        final PaySuccessViewHolder viewHolder;
        if (view == null) {
            viewHolder = new PaySuccessViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.listview_item_paysuccess, null);
            viewHolder.titleTv = (TextView) view.findViewById(R.id.item_pay_success_money_title_tv);
            viewHolder.moneyTv = (TextView) view.findViewById(R.id.item_pay_success_money_tv);
            viewHolder.divider = view.findViewById(R.id.item_pay_success_money_view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (PaySuccessViewHolder) view.getTag();
        }

        viewHolder.titleTv.setText(subOrders.get(position).getProductSologan());
        // Sums the amount, balance money and coupon money and divides by 100 before formatting;
        // for example, 250 + 0 + 50 = 300 becomes 3.
        viewHolder.moneyTv.setText(MoneyUtils.formatMoney((subOrders.get(position).getAmount() + subOrders.get(position).getBalanceMoney() + subOrders.get(position).getCouponMoney()) / 100));

        // Only the last row hides its divider; the else branch restores it because a row recycled
        // from the last position may be reused elsewhere.
        if (position == subOrders.size() - 1) {
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }

        return view;
    }


    final class PaySuccessViewHolder {

        TextView titleTv;

        TextView moneyTv;

        View divider;
    }
}
