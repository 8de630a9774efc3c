/*
 * Shows video lessons grouped by theme in an expandable list and forwards item and unlock clicks
 * to the presenter. onViewCreated injects the presenter and adapter, binds views, wires the
 * RecyclerView to the manager's wrapped adapter, registers the fragment as click listener and
 * hands the presenter to the base class. The presenter drives the view through setContent,
 * expandGroup, collapseAll and the show methods, which open the lesson, auth or subscribe screens.
 */
package com.dortaria.engster.view.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.dortaria.engster.R;
import com.dortaria.engster.model.VideoLesson;
import com.dortaria.engster.model.VideoLessonTheme;
import com.dortaria.engster.mvp.common.MvpNavigationFragment;
import com.dortaria.engster.mvp.presenter.VideoLessonsPresenter;
import com.dortaria.engster.mvp.view.VideoLessonsView;
import com.dortaria.engster.utils.OrderedHashMap;
import com.dortaria.engster.view.activity.AuthActivity;
import com.dortaria.engster.view.activity.SubscribeActivity;
import com.dortaria.engster.view.activity.VideoLessonActivity;
import com.dortaria.engster.view.adapter.OnItemClickListener;
import com.dortaria.engster.view.adapter.VideoLessonsAdapter;
import com.dortaria.engster.view.dialog.TutorialDialog;
import com.dortaria.engster.view.utils.OnUnlockClickListener;
import com.dortaria.engster.view.widget.SingleExpandableItemManager;
import com.dortaria.engster.view.widget.VideoListItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class FragmentVideoLessons extends MvpNavigationFragment implements VideoLessonsView, OnItemClickListener<VideoLesson>, OnUnlockClickListener {

    @Inject VideoLessonsPresenter mPresenter;
    @Inject VideoLessonsAdapter mAdapter;

    /**
     * Set by the view binder: mRecyclerView from the layout, plus the divider drawable and the
     * divider margin in pixels from resources.
     */
    RecyclerView mRecyclerView;
    Drawable mDividerDrawable;
    int mDividerMargin;

    private RecyclerViewExpandableItemManager mExpandableItemManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_video_lessons, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection and view binding must come first, because every line below reads mAdapter,
        // mPresenter, mRecyclerView or the divider fields, which stay null until then.
        injectDependencies(this);
        injectViews(view);

        // A new manager is made for each view and released in onDestroyView; the item decoration
        // below shares the same instance.
        mExpandableItemManager = new SingleExpandableItemManager(null, false);
        GeneralItemAnimator animator = new RefactoredDefaultItemAnimator();

        animator.setSupportsChangeAnimations(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new VideoListItemDecoration(mDividerDrawable, mDividerMargin, mExpandableItemManager));
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setItemAnimator(animator);

        // The RecyclerView receives the adapter wrapped by the manager, not mAdapter itself, and
        // the manager is attached only after that adapter is set.
        mRecyclerView.setAdapter(mExpandableItemManager.createWrappedAdapter(mAdapter));
        mExpandableItemManager.attachRecyclerView(mRecyclerView);

        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnUnlockClickListener(this);

        setPresenter(mPresenter);

        TutorialDialog.showIfNeeded(getActivity(), "lessons_tutorial", null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mExpandableItemManager.release();
    }

    /**
     * Clicks are passed on unchanged; the fragment only navigates when the presenter calls one of
     * the show methods.
     */
    @Override public void onItemClick(VideoLesson item) {
        mPresenter.onLessonClick(item);
    }

    @Override
    public void onUnlockClick() {
        mPresenter.onUnlockClick();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.title_lessons);
    }

    @Override
    public int getNavItemId() {
        return R.id.nav_lessons;
    }

    @Override public void setContent(OrderedHashMap<VideoLessonTheme, List<VideoLesson>> content) {
        mAdapter.setData(content);
    }

    @Override public void expandGroup(int position) {
        // A group expands only when no group is open and the position is below the group count;
        // with three groups, position 3 is ignored, and if any group is already expanded the call
        // does nothing.
        if(mExpandableItemManager.isAllGroupsCollapsed() && position < mExpandableItemManager.getGroupCount()) {
            mExpandableItemManager.expandGroup(position);
        }
    }

    @Override public void collapseAll() {
        mExpandableItemManager.collapseAll();
    }

    @Override public void showLessonDetailsView(VideoLesson lesson) {
        // Only the lesson id goes into the intent, not the lesson object.
        startActivity(VideoLessonActivity.createIntent(getContext(), lesson.getId()));
    }

    @Override
    public void showAuthView() {
        startActivity(new Intent(getContext(), AuthActivity.class));
    }

    @Override
    public void showSubscribeView() {
        startActivity(new Intent(getContext(), SubscribeActivity.class));
    }
}
