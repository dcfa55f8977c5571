/*
 * A container that swaps in a full-size placeholder for a list: a "no data" layout, a "no network"
 * layout, or nothing. Each setListViewState call removes all children first and then inflates the
 * layout for the given state. The two overloads differ only in the no-data button. The first
 * always hides it; the second shows it with a label and a click callback when a label is given.
 */
package com.dallavan.android.activitys.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.dallavan.android.R;

public class ListViewStateFrameLayout extends FrameLayout {
    /**
     * STATE_NORMAL has no case of its own; like any other unmatched value, it leaves the container
     * empty.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_NO_DATA = 1;
    public static final int STATE_NO_NETWORK = 2;
    private Context context;

    public ListViewStateFrameLayout(Context context) {
        super(context);
        initContext(context);
    }

    public ListViewStateFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }

    public ListViewStateFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContext(context);
    }

    private void initContext(Context context) {
        this.context = context;
    }

    public void setListViewState(int state) {
        // Clearing first means repeated calls never stack placeholders, and a normal state simply
        // removes the last one.
        this.removeAllViews();
        switch (state) {
            case STATE_NO_DATA:
                // Inflated without a parent, so the layout's own root params are dropped;
                // MATCH_PARENT is supplied when the view is added.
                View noDataLayout = LayoutInflater.from(context).inflate(R.layout.listview_no_data_layout, null);
                // This overload has no action, so the no-data button is always hidden.
                noDataLayout.findViewById(R.id.listViewNoDataOperateMenuBtn).setVisibility(View.GONE);
                this.addView(noDataLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , ViewGroup.LayoutParams.MATCH_PARENT));
                break;
            case STATE_NO_NETWORK:
                View noNetView = LayoutInflater.from(context).inflate(R.layout.listview_no_network_layout, null);
                this.addView(noNetView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , ViewGroup.LayoutParams.MATCH_PARENT));
                break;
            default:
                break;
        }
    }

    public void setListViewState(int state, String actionText, final ActionClickListener listener) {
        this.removeAllViews();
        switch (state) {
            case STATE_NO_DATA:
                View noDataLayout = LayoutInflater.from(context).inflate(R.layout.listview_no_data_layout, null);
                Button actionBtn = (Button) noDataLayout.findViewById(R.id.listViewNoDataOperateMenuBtn);
                // A null or empty label hides the button, and no click handler is set.
                if (!TextUtils.isEmpty(actionText)) {
                    actionBtn.setVisibility(View.VISIBLE);
                    actionBtn.setText(actionText);
                    actionBtn.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A null listener is checked at click time, so the button can be shown
                            // without any action attached.
                            if (listener != null) {
                                listener.onActionClick();
                            }
                        }
                    });
                } else {
                    actionBtn.setVisibility(View.GONE);
                }
                this.addView(noDataLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , ViewGroup.LayoutParams.MATCH_PARENT));
                break;
            case STATE_NO_NETWORK:
                // This branch matches the one in the first overload; the network layout has no
                // configurable parts here.
                View noNetView = LayoutInflater.from(context).inflate(R.layout.listview_no_network_layout, null);
                this.addView(noNetView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , ViewGroup.LayoutParams.MATCH_PARENT));
                break;
            default:
                break;
        }
    }

    /**
     * Called when the no-data action button is clicked.
     */
    public interface ActionClickListener {
        void onActionClick();
    }
}
