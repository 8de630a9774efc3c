/*
 * Item decoration for the expandable practice list that indents the item bound of each child row
 * except the last one in its group. getItemBound hooks into DividerItemDecoration, and group sizes
 * come from the shared RecyclerViewExpandableItemManager.
 */
package com.dortaria.engster.view.widget;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.dortaria.engster.view.adapter.PracticeAdapter;

public class PracticeListItemDecoration extends DividerItemDecoration {


    private RecyclerViewExpandableItemManager mExpandableItemManager;
    private int mLeftMargin;

    public PracticeListItemDecoration(Drawable drawable, int leftMargin, RecyclerViewExpandableItemManager expandableItemManager) {
        super(drawable);
        mExpandableItemManager = expandableItemManager;
        mLeftMargin = leftMargin;
    }

    /**
     * For a group with three children, positions 0 and 1 get mLeftMargin added to outRect.left and
     * position 2 keeps the full width. Holders of other types are left untouched.
     */
    @Override
    public void getItemBound(Rect outRect, View view, RecyclerView parent) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        if (holder instanceof PracticeAdapter.PracticeViewHolder) {
            PracticeAdapter.PracticeViewHolder vh = (PracticeAdapter.PracticeViewHolder) holder;
            int childPosition = vh.getChildPosition();
            int groupPosition = vh.getGroupPosition();
            int childCount = mExpandableItemManager.getChildCount(groupPosition);

            if (childPosition != childCount - 1) {
                outRect.left += mLeftMargin;
            }
        }
    }
}
