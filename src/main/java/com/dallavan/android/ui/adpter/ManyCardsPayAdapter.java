/*
 * Shows one group's cards in a multi-card payment list, and groupIndex records which group this
 * adapter serves. Each row shows the person's name, the slogan, the formatted total money and a
 * balance label whose text and colour depend on thresholds on that total. Tapping the row or its
 * radio box flips the box and reports groupIndex, position and the new state to the
 * CardCheckListener. toggleCard never writes isSelected, and getView redraws the box from
 * isSelected. So unless the listener updates the item, the next rebind restores the old state.
 */
package com.dallavan.android.ui.adpter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.bean.ManyCardsPay;
import com.dallavan.android.util.MoneyUtils;
import com.dallavan.android.widget.SmoothClickRadioBox;

import java.util.List;

public class ManyCardsPayAdapter extends BaseAdapter {

    Context context;

    private List<ManyCardsPay.CardsBean> cards;
    private CardCheckListener cardListener;
    private int groupIndex;

    /**
     * Package-private, so only classes in this package can create the adapter.
     */
    ManyCardsPayAdapter(Context context, List<ManyCardsPay.CardsBean> cards, int groupIndex) {
        this.context = context;
        this.cards = cards;
        this.groupIndex = groupIndex;
    }

    /**
     * Flips the box with animation and then reads it back, so the listener gets the state that is
     * actually shown.
     */
    private void toggleCard(int position, ViewHolder holder) {
        if (holder.checkBox.isChecked()) {
            holder.checkBox.setChecked(false, true);
        } else {
            holder.checkBox.setChecked(true, true);
        }
        // There is no null check, so a tap before setCardListener throws NullPointerException.
        cardListener.onCardChecked(groupIndex, position, holder.checkBox.isChecked());
    }

    public CardCheckListener getCardListener() {
        return cardListener;
    }


    public void setCards(List<ManyCardsPay.CardsBean> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }

    public void setCardListener(CardCheckListener cardListener) {
        this.cardListener = cardListener;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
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
            convertView = inflater.inflate(R.layout.item_manycardspaylist, null);
            holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id
                    .manycards_pay_item_rlv);
            holder.checkBox = (SmoothClickRadioBox) convertView.findViewById(R.id
                    .manycards_pay_item_srb);
            holder.nameView = (TextView) convertView.findViewById(R.id
                    .manycards_pay_item_people_name);
            holder.productView = (TextView) convertView.findViewById(R.id
                    .manycards_pay_item_product_name);
            holder.moneyView = (TextView) convertView.findViewById(R.id
                    .manycards_pay_item_current_money);
            holder.stateView = (TextView) convertView.findViewById(R.id
                    .manycards_pay_item_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Redrawn from the data on every bind, so a recycled row never keeps the box state of the
        // card it showed before.
        holder.checkBox.setChecked(cards.get(position).isSelected());
        holder.nameView.setText(cards.get(position).getPeopleName());
        holder.productView.setText(cards.get(position).getSologan());
        holder.moneyView.setText(MoneyUtils.formatMoney(cards.get(position).getTotalMoney()));
        // There are three bands: above 30 is "sufficient", 10 to 30 inclusive is "normal" and
        // below 10 is "warning". For example, 30.0 gives normal and 9.99 gives warning.
        if (cards.get(position).getTotalMoney() > 30.0) {
            holder.stateView.setText("充足");
            holder.stateView.setTextColor(ContextCompat.getColor(context, R.color
                    .textColor_8bc53f));
        } else if (cards.get(position).getTotalMoney() <= 30.0 &&
                cards.get(position).getTotalMoney() >= 10.0) {
            holder.stateView.setText("正常");
            holder.stateView.setTextColor(ContextCompat.getColor(context, R.color
                    .textColor_0DC3FF));
        } else {
            holder.stateView.setText("预警");
            holder.stateView.setTextColor(ContextCompat.getColor(context, R.color
                    .textColor_FF5B37));
        }
        // Both click listeners are replaced on each bind so that they capture the row's current
        // position and holder.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCard(position, holder);
            }
        });
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCard(position, holder);
            }
        });
        return convertView;
    }

    final class ViewHolder {
        RelativeLayout rootLayout;
        SmoothClickRadioBox checkBox;
        TextView nameView;
        TextView productView;
        TextView moneyView;
        TextView stateView;
    }

    public interface CardCheckListener {
        void onCardChecked(int groupIndex, int position, boolean checked);
    }

}
