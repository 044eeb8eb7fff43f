// Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseMultiItemQuickAdapter: view type from the item, expandable rows.
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    private AbstractExpandableItem expandable(int position) {
        Object item = getItem(position - getHeaderLayoutCount());
        return item instanceof AbstractExpandableItem ? (AbstractExpandableItem) item : null;
    }

    /** Inserts the sub items of the row at this adapter position after it; returns their count. */
    @SuppressWarnings("unchecked")
    public int expand(int position) {
        AbstractExpandableItem item = expandable(position);
        if (item == null || item.isExpanded()) return 0;
        item.setExpanded(true);
        List<T> subItems = item.getSubItems();
        int count = subItems == null ? 0 : subItems.size();
        if (count > 0) mData.addAll(position - getHeaderLayoutCount() + 1, subItems);
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, count);
        return count;
    }

    /** Removes the sub items (collapsing their own) shown after the row at this adapter position. */
    public int collapse(int position) {
        AbstractExpandableItem item = expandable(position);
        if (item == null || !item.isExpanded()) return 0;
        int count = item.getSubItems() == null ? 0 : item.getSubItems().size();
        for (int i = 1; i <= count; i++) collapse(position + i);
        for (int i = 0; i < count; i++) mData.remove(position - getHeaderLayoutCount() + 1);
        item.setExpanded(false);
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, count);
        return count;
    }

    public void expandAll() {
        for (int i = getHeaderLayoutCount() + mData.size() - 1; i >= getHeaderLayoutCount(); i--) expand(i);
    }
}
