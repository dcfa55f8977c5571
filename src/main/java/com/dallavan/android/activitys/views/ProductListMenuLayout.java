/*
 * A horizontal row of menu items with equal weights, each inflated from a layout and filled with a
 * title, subtitle and image. Each item gets a click listener holding its position and title. A
 * click forwards these to the selection listener set through setListMenuLayoutSelectedListener.
 */
package com.dallavan.android.activitys.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.beans.Product.ProductListMenu;

import java.util.List;

public class ProductListMenuLayout extends LinearLayout {
    private Context context;
    private OnMenuSelectedListener listener;

    public ProductListMenuLayout(Context context) {
        super(context);
        init(context);
    }

    public ProductListMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProductListMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化，设置水平方向并垂直居中
     */
    private void init(Context context) {
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.context = context;
    }


    /**
     * add 列表菜单项
     */

    public void setProductListMenu(List<ProductListMenu> menus) {
        // A null list leaves the current items in place; any other list replaces them.
        if (menus != null) {
            this.removeAllViews();// 清空所有子控件
            // All items share the same params with weight 1 inside a horizontal row, so they split
            // the width evenly.
            LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemLp.weight = 1;
            int index = 0;
            for (ProductListMenu menu : menus) {
                View layoutView = LayoutInflater.from(context).inflate(R.layout.view_product_menu_layout, null);
                // index and title are captured when the item is built; rebuilding the menu creates
                // new listeners with new positions.
                layoutView.setOnClickListener(new MenuItemClickListener(index, menu.getTitle()));
                this.addView(layoutView, itemLp);
                ((TextView) layoutView.findViewById(R.id.viewProductListMenuTitleTv)).setText(menu.getTitle());
                ((TextView) layoutView.findViewById(R.id.viewProductListMenuSubTitleTv)).setText(menu.getSubTitle());
                ((ImageView) layoutView.findViewById(R.id.viewProductListMenuImageIv)).setImageResource(menu.getUrl());

                index++;
            }
        }
    }

    public void setListMenuLayoutSelectedListener(OnMenuSelectedListener listener) {
        // The listener is read at click time in MenuItemClickListener, so it may be set before or
        // after the menu is built.
        this.listener = listener;
    }

    public interface OnMenuSelectedListener {
        void onMenuSelected(int index, String title);
    }

    /**
     * An inner class, so onClick reads the current listener field of the enclosing layout.
     */
    class MenuItemClickListener implements OnClickListener {
        private int index;
        private String title;

        public MenuItemClickListener(int index, String title) {
            this.index = index;
            this.title = title;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onMenuSelected(index, title);
            }
        }
    }
}
