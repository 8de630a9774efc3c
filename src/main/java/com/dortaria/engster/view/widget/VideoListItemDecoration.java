/*
 * Adjusts item bounds for an expandable lesson list so that lesson rows are shifted right by a
 * fixed left margin, except the last child of each group. The expandable item manager supplies
 * each group's child count, and the lesson view holder supplies the row's group and child
 * positions.
 */
package com.dortaria.engster.view.widget;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.dortaria.engster.view.adapter.VideoLessonsAdapter;

public class VideoListItemDecoration extends DividerItemDecoration {

    private int mLeftMargin;
    private RecyclerViewExpandableItemManager mExpandableItemManager;

    public VideoListItemDecoration(Drawable divider, int leftMargin, RecyclerViewExpandableItemManager expandableItemManager) {
        super(divider);
        mExpandableItemManager = expandableItemManager;
        mLeftMargin = leftMargin;
    }

    @Override
    public void getItemBound(Rect outRect, View view, RecyclerView parent) {
        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);

        // Group headers and any other holder types leave outRect untouched.
        if(viewHolder instanceof VideoLessonsAdapter.LessonViewHolder) {
            int childPosition = ((VideoLessonsAdapter.LessonViewHolder) viewHolder).getChildPosition();
            int parentPosition = ((VideoLessonsAdapter.LessonViewHolder) viewHolder).getGroupPosition();
            // Index of the last child in the group: a group with 4 children gives 3, so children 0
            // to 2 are indented and child 3 keeps its left edge.
            int total = mExpandableItemManager.getChildCount(parentPosition) - 1;

            if(childPosition != total) {
                outRect.left += mLeftMargin;
            }
        }
    }
}
