/*
 * Expandable RecyclerView item manager that collapses every other group whenever one expands, then
 * scrolls the expanded group into view. The constructor installs its own expand listener on the
 * base class. setOnGroupExpandListener is overridden to store the caller's listener, which is
 * called after the internal handling. attachRecyclerView must run before any group is expanded,
 * because scrolling posts to the stored RecyclerView; release clears that reference.
 */
package com.dortaria.engster.view.widget;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

public class SingleExpandableItemManager extends RecyclerViewExpandableItemManager {

    private OnGroupExpandListener mOnGroupExpandListener;
    private RecyclerView mRecyclerView;
    private boolean mCalcItemHeight;

    public SingleExpandableItemManager(Parcelable savedState, boolean calcItemHeight) {
        super(savedState);


        mCalcItemHeight = calcItemHeight;
        super.setOnGroupExpandListener(new OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {
                collapseAllExcept(groupPosition);
                adjustScrollPositionOnGroupExpanded(groupPosition);
                if (mOnGroupExpandListener != null) {
                    mOnGroupExpandListener.onGroupExpand(groupPosition, fromUser, payload);
                }
            }
        });
    }
    @Override
    public void setOnGroupExpandListener(OnGroupExpandListener onGroupExpandListener) {
        mOnGroupExpandListener = onGroupExpandListener;
    }

    @Override
    public void attachRecyclerView(@NonNull RecyclerView rv) {
        super.attachRecyclerView(rv);
        mRecyclerView = rv;
    }

    @Override
    public void release() {
        super.release();
        mRecyclerView = null;
    }

    public void collapseAllExcept(int groupPosition) {
        for (int i = 0; i < getGroupCount(); i++) {
            if (i != groupPosition && isGroupExpanded(i)) {
                collapseGroup(i);
            }
        }
    }

    public void adjustScrollPositionOnGroupExpanded(final int groupPosition) {
        // Posting defers the scroll until the RecyclerView has processed the expansion, so the
        // child views may exist by the time their height is read.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {

                int childItemHeight = 0;

                // Without mCalcItemHeight, the child height passed to scrollToGroup is 0.
                if(mCalcItemHeight) {
                    childItemHeight = getChildItemHeight(groupPosition);
                }

                scrollToGroup(groupPosition, childItemHeight);
            }
        });
    }

    /**
     * Finds the view holder of the group's first child through its flat adapter position. It
     * returns 0 when that child is not laid out.
     */
    private int getChildItemHeight(int groupPosition){
        long packedPosition = getPackedPositionForChild(groupPosition, 0);
        int flatPosition = getFlatPosition(packedPosition);
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(flatPosition);
        if (holder == null) {
            return 0;
        }

        return holder.itemView.getHeight();
    }
}
