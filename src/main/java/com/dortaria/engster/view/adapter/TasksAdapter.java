/*
 * Feeds an expandable RecyclerView with tasks split into two groups, unlocked and locked. setData
 * partitions the list into a SparseArray keyed by group type and notifies the view. Every count,
 * id and bind call then maps a group position back to a type through getGroupItemViewType. Only
 * the locked group can be expanded or collapsed by a tap. Task rows show a title, a subtitle,
 * optional repeat-block progress and a button that reads start or continue, or a countdown to
 * unlocking. Taps on the row or the button pass the task to one shared listener.
 */
package com.dortaria.engster.view.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.dortaria.engster.R;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.utils.TaskUtils;
import com.dortaria.engster.view.widget.ExpandableIndicator;
import com.dortaria.engster.view.widget.RepeatBlockProgressView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TasksAdapter extends AbstractExpandableItemAdapter<TasksAdapter.AbsViewHolder, TasksAdapter.AbsViewHolder> {

    /**
     * Group types serve both as keys of mData and as stable group ids.
     */
    private static final int GROUP_TYPE_UNAVAILABLE = 1;
    private static final int GROUP_TYPE_AVAILABLE = 0;

    /**
     * Shows hours, then minutes padded to two digits; 1 hour 5 minutes gives "1:05".
     */
    private static final String TIME_FORMAT = "%d:%02d";

    /**
     * Null until setData gets a list, and again after setData(null). A key exists only when its
     * group holds at least one task.
     */
    private SparseArray<List<Task>> mData;

    private OnItemClickListener<Task> mOnItemClickListener;

    public TasksAdapter() {
        // Stable ids come from getGroupId, which returns the group type, and from getChildId,
        // which returns the task id.
        setHasStableIds(true);
    }


    public void setOnItemClickListener(OnItemClickListener<Task> optionSelectListener) {
        mOnItemClickListener = optionSelectListener;
    }

    /**
     * A null list clears the adapter. Otherwise tasks keep their input order within each group. An
     * empty group gets no key, so three unlocked tasks and no locked ones give getGroupCount of 1.
     */
    public void setData(List<Task> tasks) {
        if (tasks != null) {

            List<Task> available = new ArrayList<>();
            List<Task> unavailable = new ArrayList<>();

            for (Task task : tasks) {
                if (task.isUnlocked()) {
                    available.add(task);
                } else {
                    unavailable.add(task);
                }
            }

            mData = new SparseArray<>();

            if (available.size() > 0) {
                mData.put(GROUP_TYPE_AVAILABLE, available);
            }
            if (unavailable.size() > 0) {
                mData.put(GROUP_TYPE_UNAVAILABLE, unavailable);
            }

        } else {
            mData = null;
        }

        notifyDataSetChanged();
    }

    /**
     * Needs mData set by an earlier setData with a non-null list. Returns null for a group that
     * has no tasks.
     */
    public List<Task> getTasks(int type) {
        return mData.get(type);
    }

    public int getAvailableCount() {
        return getChildCountByType(GROUP_TYPE_AVAILABLE);
    }

    public int getUnavailableCount() {
        return getChildCountByType(GROUP_TYPE_UNAVAILABLE);
    }

    /**
     * An absent group counts as 0, which lets getAvailableCount decide the group order without a
     * null check.
     */
    public int getChildCountByType(int type) {
        List<Task> tasks = getTasks(type);
        return tasks != null ? tasks.size() : 0;
    }

    @Override
    public int getGroupCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public int getChildCount(int groupPosition) {
        return getChildCountByType(getGroupItemViewType(groupPosition));
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Because the id is the type, each group keeps its id when the other group appears or
        // disappears.
        return getGroupItemViewType(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return getTasks(getGroupItemViewType(groupPosition)).get(childPosition).getId();
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        // Position 0 is the available group when it exists; any other case maps to the locked
        // group. With both groups, 0 → available and 1 → unavailable. With only locked tasks, 0 →
        // unavailable.
        return getAvailableCount() > 0 && groupPosition == 0 ? GROUP_TYPE_AVAILABLE : GROUP_TYPE_UNAVAILABLE;
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        // All child rows share one layout, so one view type covers them.
        return 0;
    }

    @Override
    public AbsViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case GROUP_TYPE_AVAILABLE: {
                return new AvailableGroupViewHolder(inflater.inflate(R.layout.list_item_group_available_tasks, parent, false));
            }
            case GROUP_TYPE_UNAVAILABLE: {
                return new UnavailableGroupViewHolder(inflater.inflate(R.layout.list_item_group_unavailable_tasks, parent, false));
            }
        }
        return null;
    }

    @Override
    public AbsViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ItemViewHolder(inflater.inflate(R.layout.list_item_task, parent, false));
    }

    @Override
    public void onBindGroupViewHolder(AbsViewHolder holder, int groupPosition, int viewType) {
        // Only the locked group's header has content that changes; the available header keeps its
        // inflated layout.
        if (holder instanceof UnavailableGroupViewHolder) {
            ((UnavailableGroupViewHolder) holder).bind();
        }
    }

    @Override
    public void onBindChildViewHolder(AbsViewHolder holder, int groupPosition, int childPosition, int viewType) {
        // The cast holds because onCreateChildViewHolder creates only ItemViewHolder.
        List<Task> tasks = getTasks(getGroupItemViewType(groupPosition));
        ((ItemViewHolder) holder).bind(tasks.get(childPosition));
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(AbsViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // Taps on the available group never expand or collapse it. The touch coordinates and the
        // requested direction are ignored.
        return getGroupItemViewType(groupPosition) == GROUP_TYPE_UNAVAILABLE;
    }

    public abstract static class AbsViewHolder extends AbstractExpandableItemViewHolder {

        public AbsViewHolder(View view) {
            super(view);
            // Runs after super so itemView is set. ButterKnife then fills the subclass fields
            // through the matching ViewBinder before any bind call.
            ButterKnife.bind(this, view);
        }

        public Context getContext() {
            return itemView.getContext();
        }
    }

    public class AvailableGroupViewHolder extends AbsViewHolder {

        public AvailableGroupViewHolder(View view) {
            super(view);
        }
    }

    public class UnavailableGroupViewHolder extends AbsViewHolder {

        ExpandableIndicator mIndicator;
        TextView mTitle;

        public UnavailableGroupViewHolder(View view) {
            super(view);
        }

        public void bind() {
            // The title carries the count of locked tasks. mIndicator changes only when the top
            // flag bit is set, and it animates only if the change bit is also set.
            mTitle.setText(getContext().getString(R.string.available_soon_tasks, getUnavailableCount()));

            // 0x80000000: state updated, 8: expanded state changed, 4: expanded
            int expandState = getExpandStateFlags();
            if ((expandState & 0x80000000) != 0) {
                boolean animate = (expandState & 8) != 0;
                boolean isExpanded = (expandState & 4) != 0;
                mIndicator.setExpandedState(isExpanded, animate);
            }
        }
    }

    public class ItemViewHolder extends AbsViewHolder implements View.OnClickListener {

        Button mTaskButton;
        TextView mTaskTitleView;
        TextView mTaskTypeView;
        RepeatBlockProgressView mRepeatBlockProgressView;

        public ItemViewHolder(View view) {
            super(view);
        }

        public void bind(Task task) {
            int progress = task.getRepeatCount();
            int max = task.getMaxRepeatCount();

            mTaskTitleView.setText(TaskUtils.title(getContext(), task));
            mTaskTypeView.setText(TaskUtils.listSubtitle(getContext(), task));

            // Progress is shown only for types from TYPE_REPEAT_BLOCK_1 through
            // TYPE_REPEAT_BLOCK_5; all other types hide the view. The max below is set in both
            // cases.
            if (Task.TYPE_REPEAT_BLOCK_1 <= task.getType() && task.getType() <= Task.TYPE_REPEAT_BLOCK_5) {
                mRepeatBlockProgressView.setVisibility(View.VISIBLE);
                mRepeatBlockProgressView.setProgress(progress);
            } else {
                mRepeatBlockProgressView.setVisibility(View.GONE);
            }
            mRepeatBlockProgressView.setMaxProgress(max);

            // Tagging both the row and the button with the task lets the shared onClick read it
            // back from whichever view was tapped.
            itemView.setTag(task);
            // A locked task disables the row and the button, so neither reaches onClick.
            itemView.setEnabled(task.isUnlocked());
            itemView.setOnClickListener(this);

            mTaskButton.setTag(task);
            mTaskButton.setEnabled(task.isUnlocked());
            mTaskButton.setOnClickListener(this);

            if (task.isUnlocked()) {
                mTaskButton.setText(task.isStarted() ? R.string.continue_text : R.string.start_task);
            } else {
                // Time left is cut to whole seconds. Any leftover seconds then round the minutes
                // up, so the button never shows less time than remains.
                long millisecondsLeft = task.getUnlockDate() - System.currentTimeMillis();
                int seconds = (int) (millisecondsLeft / 1000);
                int sec = seconds % 60;
                // Rounded-up minutes carry into the hour, so 3570 s shows "1:00", not "0:60".
                int minutes = seconds / 60 + (sec > 0 ? 1 : 0);
                int min = minutes % 60;
                int hr = minutes / 60;
                // Only more than 24 whole hours switch to days, and days round up. 90,061,000 ms
                // gives 90061 s, 1502 minutes, hr 25, min 2, and 25/24 rounds up to 2 days.
                // Exactly 24 hours still shows "24:00".
                if (hr > 24) {
                    int days = (int) Math.ceil(hr / 24f);
                    mTaskButton.setText(getContext().getResources().getQuantityString(R.plurals.days, days, days));
                } else {
                    mTaskButton.setText(String.format(Locale.getDefault(), TIME_FORMAT, hr, min));
                }
            }
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                // The tag is the task stored by bind. With no listener set, the tap is dropped.
                mOnItemClickListener.onItemClick((Task) view.getTag());
            }
        }
    }
}
