/*
 * Binds one row per product to pay for, each with a select-all toggle and an inner card list
 * backed by its own ManyCardsPayAdapter. Card checks travel from the inner adapters back here
 * through CardCheckListener and on to the ManyCardsCallback, while select-all taps go straight to
 * that callback. Both report the product index as the adapter position minus one. cardAdapters
 * holds the latest inner adapter for each product index so refreshCardAdapter can redraw one
 * product's cards.
 */
package com.dallavan.android.ui.adpter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.android.R;
import com.dallavan.android.bean.ManyCardsPay;
import com.dallavan.android.widget.NoScrollListview;
import com.dallavan.android.widget.SmoothClickRadioBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManyCardsRechargeAdapter extends BaseQuickAdapter<ManyCardsPay, BaseViewHolder> implements ManyCardsPayAdapter.CardCheckListener {
    ManyCardsPayAdapter currentAdapter;
    private ManyCardsCallback listener;
    /**
     * Filled once in the constructor, mapping each index to its item; nothing else here reads or
     * updates it.
     */
    private Map payByPosition = new HashMap();

    List<ManyCardsPayAdapter> cardAdapters = new ArrayList<>();
    List<ManyCardsPay> payList;


    public ManyCardsRechargeAdapter(int layoutResId, @Nullable List<ManyCardsPay> data) {
        super(layoutResId, data);
        for (int i = 0; i < data.size(); i++) {
            payByPosition.put(i, data.get(i));
        }
        payList = data;
    }


    /**
     * Makes this adapter the listener of every stored inner adapter that lacks one, skipping null
     * padding slots and adapters already wired; convert calls it so the adapter it just stored
     * gets wired.
     */
    private void bindCardAdapters() {
        for (int i = 0; i < cardAdapters.size(); i++) {
            if (cardAdapters.get(i) != null && cardAdapters.get(i).getCardListener() == null) {
                cardAdapters.get(i).setCardListener(this);
            }
        }
    }

    /**
     * Flips the box, then reports its new state; taps on the title row and on the box both come
     * here, so each tap toggles once.
     */
    private void toggleSelectAll(SmoothClickRadioBox srb, BaseViewHolder holder) {
        if (srb.isChecked()) {
            srb.setChecked(false, true);
        } else {
            srb.setChecked(true, true);
        }
        listener.titleClick(holder.getAdapterPosition() - 1, srb.isChecked());
    }

    @Override
    public void onCardChecked(int productposition, int cardPosition, boolean isChecked) {
        listener.itemClick(productposition, cardPosition, isChecked);
    }

    @Override
    protected void convert(BaseViewHolder helper, ManyCardsPay item) {
        helper.setText(R.id.manycards_pay_title, item.getProductName());


        SmoothClickRadioBox srb = helper.getView(R.id.manycards_pay_selectall_srb);
        srb.setChecked(item.isSelectAll());
        helper.setOnClickListener(R.id.manycards_pay_title_rv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelectAll(srb, helper);
            }
        });
        helper.setOnClickListener(R.id.manycards_pay_selectall_srb, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelectAll(srb, helper);
            }
        });

        ListView listview = (NoScrollListview) helper.getView(R.id.manycards_pay_list);
        // Each bind creates a new card adapter, using the same position-minus-one product index,
        // and stores it in cardAdapters at that product index.
        int productIndex = helper.getAdapterPosition() - 1;
        currentAdapter = new ManyCardsPayAdapter(mContext, item.getCards(), productIndex);
        if (productIndex >= 0) {
            while (cardAdapters.size() <= productIndex) {
                cardAdapters.add(null);
            }
            cardAdapters.set(productIndex, currentAdapter);
        }
        bindCardAdapters();
        listview.setAdapter(currentAdapter);
    }

    /**
     * position is a product index as used in convert, and its slot must already hold an adapter.
     */
    public void refreshCardAdapter(int position, int cardPosition) {
        cardAdapters.get(position).notifyDataSetChanged();
    }


    public void setListener(ManyCardsCallback listener) {
        this.listener = listener;
    }

    public interface ManyCardsCallback {
        void itemClick(int productPosition, int cardPosition, boolean isChecked);

        void titleClick(int productPosition, boolean isChecked);
    }
}
