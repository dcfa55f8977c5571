package com.dallavan.android.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallavan.android.bean.CheckRadioBtnMultipleitem;
import com.dallavan.android.ui.adpter.CheckRadioBtnAdpter;

import java.util.ArrayList;
import java.util.List;

/**
 * Three-column grid of amount choices of which one is checked at a time, like a radio group.
 * Tapping a fixed amount (type 1) checks it; typing into the free amount (type 2) checks that one.
 * Each choice is reported with its position and amount: the typed text for the free amount.
 */
public class RadioRecyclerView extends RecyclerView {

    private static final int SPAN_COUNT = 3;

    private final CheckRadioBtnAdpter adapter;
    private OnRecyclerViewCheckListener onRecyclerViewCheckListener;

    public RadioRecyclerView(Context context) {
        this(context, null);
    }

    public RadioRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        adapter = new CheckRadioBtnAdpter(new ArrayList<CheckRadioBtnMultipleitem>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                CheckRadioBtnMultipleitem item = adapter.getItem(position);
                if (item.getItemType() == CheckRadioBtnMultipleitem.CHECKRADIOBTN_BUTTON) {
                    check(position, item.getName());
                }
            }
        });
        adapter.setListener(new CheckRadioBtnAdpter.OnTextEditListener() {
            @Override
            public void onTextEdited(int type, String text) {
                List<CheckRadioBtnMultipleitem> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getItemType() == type) {
                        check(i, text);
                        return;
                    }
                }
            }
        });
        setAdapter(adapter);
    }

    public void setCheckRadioBtnData(List<CheckRadioBtnMultipleitem> data) {
        adapter.setNewData(data);
    }

    public void setOnRecyclerViewCheckListener(OnRecyclerViewCheckListener listener) {
        this.onRecyclerViewCheckListener = listener;
    }

    private void check(final int position, String money) {
        List<CheckRadioBtnMultipleitem> data = adapter.getData();
        boolean changed = false;
        for (int i = 0; i < data.size(); i++) {
            boolean checked = i == position;
            if (data.get(i).isCheck() != checked) {
                data.get(i).setCheck(checked);
                changed = true;
            }
        }
        if (changed) {
            // A text change arrives while the adapter may be laying out, so the redraw waits.
            post(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        if (i != position || adapter.getItemViewType(i) != CheckRadioBtnMultipleitem.CHECKRADIOBTN_EDITTEXT) {
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            });
        }
        if (onRecyclerViewCheckListener != null) {
            onRecyclerViewCheckListener.onChecked(position, money);
        }
    }

    public interface OnRecyclerViewCheckListener {
        void onChecked(int pos, String money);
    }
}
