// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): AbstractExpandableItem.
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/** A row that holds child rows; BaseQuickAdapter.expand/collapse show or hide them below it. */
public abstract class AbstractExpandableItem<T> {

    private boolean expanded;
    private final List<T> subItems = new ArrayList<>();

    public abstract int getLevel();

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public List<T> getSubItems() {
        return subItems;
    }

    public boolean hasSubItem() {
        return !subItems.isEmpty();
    }

    public void addSubItem(T subItem) {
        subItems.add(subItem);
    }
}
