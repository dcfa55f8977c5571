// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): MultiItemEntity.
package com.chad.library.adapter.base.entity;

/** A row of a BaseMultiItemQuickAdapter: its type picks the layout. */
public interface MultiItemEntity {
    int getItemType();
}
