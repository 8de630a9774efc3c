/*
 * Base adapter for two-level recycler lists whose groups and children are database objects. Data
 * is an OrderedHashMap from each group to its list of children. Every position lookup goes through
 * getEntry(groupPosition), so display order is the map's entry order. Item ids come from the
 * objects' getId values and are declared stable. Binding stores the positions in the holder before
 * it calls the subclass's bind.
 */
package com.dortaria.engster.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.dortaria.engster.db.common.DBObject;
import com.dortaria.engster.utils.OrderedHashMap;

import java.util.List;

/**
 * adapter with generic types
 * saves data as ordered map
 *
 * @param <G> group type
 * @param <C> child type
 */

public abstract class AbsExpandableAdapter<G extends DBObject, C extends DBObject, GVH extends AbsExpandableAdapter.AbsViewHolder<G>, CVH extends AbsExpandableAdapter.AbsViewHolder<C>>
        extends AbstractExpandableItemAdapter<GVH, CVH> {

    /**
     * Null until setData; only getGroupCount allows for that, and the other lookups assume data
     * has been set.
     */
    private OrderedHashMap<G, List<C>> mData;

    public AbsExpandableAdapter() {
        // Ids returned by getGroupId and getChildId are declared stable across data changes.
        setHasStableIds(true);
    }
    public void setData(OrderedHashMap<G, List<C>> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public OrderedHashMap<G, List<C>> getData() {
        return mData;
    }

    @Override
    public int getGroupCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public int getChildCount(int groupPosition) {
        return mData.getEntry(groupPosition).getValue().size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return mData.getEntry(groupPosition).getKey().getId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return mData.getEntry(groupPosition).getValue().get(childPosition).getId();
    }

    /**
     * All groups and all children share one view type.
     */
    @Override
    public int getGroupItemViewType(int groupPosition) {
        return 0;
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public void onBindGroupViewHolder(GVH holder, int groupPosition, int viewType) {
        // The position is stored before bind so that subclass code can read it back through
        // getGroupPosition.
        holder.setGroupPosition(groupPosition);
        holder.bind(getData().getEntry(groupPosition).getKey());
    }

    @Override
    public void onBindChildViewHolder(CVH holder, int groupPosition, int childPosition, int viewType) {
        holder.setGroupPosition(groupPosition);
        holder.setChildPosition(childPosition);
        holder.bind(getData().getEntry(groupPosition).getValue().get(childPosition));
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(GVH holder, int groupPosition, int x, int y, boolean expand) {
        // Every group may expand or collapse, wherever it is tapped.
        return true;
    }

    /**
     * Holder base that binds its annotated views with ButterKnife and keeps the positions it was
     * last bound at; the child position stays 0 in group holders.
     */
    public static abstract class AbsViewHolder<T> extends AbstractExpandableItemViewHolder {
        private int groupPosition;
        private int childPosition;

        public AbsViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        abstract public void bind(T item);

        public void setGroupPosition(int groupPosition) {
            this.groupPosition = groupPosition;
        }

        public int getGroupPosition() {
            return groupPosition;
        }

        public void setChildPosition(int childPosition) {
            this.childPosition = childPosition;
        }

        public int getChildPosition() {
            return childPosition;
        }
    }
}
