/*
 * Lists the user's tasks as expandable groups and opens a task's welcome screen when one is
 * clicked. onViewCreated injects the presenter and sets up the RecyclerView with a TasksAdapter
 * wrapped by an expandable-item manager. It then registers the presenter, which pushes data back
 * through showTaskList and showTaskActivity. Clicks flow from the adapter to onItemClick, then to
 * the presenter, then to showTaskActivity. The manager is released when the view is destroyed and
 * rebuilt on the next view creation.
 */
package com.dortaria.engster.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.dortaria.engster.R;
import com.dortaria.engster.managers.Navigator;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.mvp.common.MvpNavigationFragment;
import com.dortaria.engster.mvp.presenter.TasksPresenter;
import com.dortaria.engster.mvp.view.TasksView;
import com.dortaria.engster.view.activity.MainActivity;
import com.dortaria.engster.view.adapter.OnItemClickListener;
import com.dortaria.engster.view.adapter.TasksAdapter;
import com.dortaria.engster.view.widget.TaskListItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class FragmentTasks extends MvpNavigationFragment implements TasksView, OnItemClickListener<Task> {

    @Inject
    TasksPresenter mTasksPresenter;

    /**
     * Created in onViewCreated; showTaskList relies on it being set there first.
     */
    private TasksAdapter mAdapter;

    RecyclerView mRecyclerView;
    private RecyclerViewExpandableItemManager mExpandableItemManager;

    @Override
    protected String getTitle() {
        return getString(R.string.title_tasks);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tasks, container, false);
    }

    @Override
    public void onViewCreated(@NonNull   View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injectDependencies(this);
        // Binds mRecyclerView directly through ButterKnife.
        ButterKnife.bind(this, view);

        // Created without saved state, so group expansion starts fresh on each view creation.
        mExpandableItemManager = new RecyclerViewExpandableItemManager(null);

        GeneralItemAnimator animator = new RefactoredDefaultItemAnimator();
        // Change animations are turned off, so updating an item does not crossfade it.
        animator.setSupportsChangeAnimations(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new TaskListItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_list)));
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setItemAnimator(animator);
        // The adapter is created and assigned inside the call; the RecyclerView receives the
        // manager's wrapper, not TasksAdapter itself.
        mRecyclerView.setAdapter(mExpandableItemManager.createWrappedAdapter(mAdapter = new TasksAdapter()));

        // NOTE: need to call attachRecyclerView() after setAdapter()
        mExpandableItemManager.attachRecyclerView(mRecyclerView);

        // Clicks come back to this fragment, which forwards them to the presenter.
        mAdapter.setOnItemClickListener(this);

        // Registered last, once the adapter and listener exist, so any list the presenter pushes
        // can be shown.
        setPresenter(mTasksPresenter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Released after the superclass teardown; a fresh manager is made on the next
        // onViewCreated.
        mExpandableItemManager.release();
    }

    @Override
    public void showTaskList(List<Task> list) {
        mAdapter.setData(list);

        // Only the first group is opened; an empty list leaves nothing expanded and skips the
        // call.
        if(mAdapter.getGroupCount() > 0) {
            mExpandableItemManager.expandGroup(0);
        }

        // The check keeps the MainActivity cast and call from running when the fragment is no
        // longer attached.
        if(isFragmentAlive()) { // invalidate task count in main activity
            ((MainActivity) getActivity()).invalidateTaskCount();
        }
    }

    @Override
    public void onItemClick(Task data) {
        // The fragment does not navigate itself; the presenter decides and calls back
        // showTaskActivity.
        mTasksPresenter.onItemClick(data);
    }

    @Override
    public void showTaskActivity(Task task) {
        Navigator.navigateToTaskWelcomeActivity(getActivity(), task);
    }

    @Override
    public int getNavItemId() {
        // Matches the item that FragmentStartWelcome opens through showNavigationFragment.
        return R.id.nav_tasks;
    }
}
