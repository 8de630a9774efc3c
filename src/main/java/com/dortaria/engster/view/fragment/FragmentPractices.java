/*
 * Fragment showing practices grouped under practice themes in an expandable RecyclerView, where
 * the injected PracticeAdapter is wrapped by an expandable item manager that also feeds the
 * divider decoration. The view interface lets the presenter set the grouped content, expand one
 * group or collapse all; item taps open PracticeActivity directly, while unlock taps go to the
 * presenter, which may open the auth or subscribe screens.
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
import com.dortaria.engster.model.Practice;
import com.dortaria.engster.model.PracticeTheme;
import com.dortaria.engster.mvp.common.MvpNavigationFragment;
import com.dortaria.engster.mvp.presenter.PracticesPresenter;
import com.dortaria.engster.mvp.view.PracticesView;
import com.dortaria.engster.utils.OrderedHashMap;
import com.dortaria.engster.view.activity.AuthActivity;
import com.dortaria.engster.view.activity.PracticeActivity;
import com.dortaria.engster.view.activity.SubscribeActivity;
import com.dortaria.engster.view.adapter.OnItemClickListener;
import com.dortaria.engster.view.adapter.PracticeAdapter;
import com.dortaria.engster.view.dialog.TutorialDialog;
import com.dortaria.engster.view.utils.OnUnlockClickListener;
import com.dortaria.engster.view.widget.PracticeListItemDecoration;
import com.dortaria.engster.view.widget.SingleExpandableItemManager;

import java.util.List;

import javax.inject.Inject;

public class FragmentPractices extends MvpNavigationFragment implements PracticesView,
        OnItemClickListener<Practice>, OnUnlockClickListener{

    @Inject PracticesPresenter mPresenter;
    @Inject PracticeAdapter mAdapter;

    RecyclerView mRecyclerView;

    /**
     * Filled from resources by the generated view binder: the list divider drawable and the left
     * margin, in pixels, passed to the item decoration.
     */
    Drawable mDividerDrawable;
    int mDividerMargin;
    private RecyclerViewExpandableItemManager mExpandableItemManager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_practice, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must be injected and the views bound before the list setup below uses
        // mAdapter, mRecyclerView and the divider fields.
        injectDependencies(this);
        injectViews(view);

        // A new manager is made for each view and released in onDestroyView; it is attached only
        // after the wrapped adapter is set on the list.
        mExpandableItemManager = new SingleExpandableItemManager(null, false);
        GeneralItemAnimator animator = new RefactoredDefaultItemAnimator();
        // Item changes are redrawn in place rather than cross-faded.
        animator.setSupportsChangeAnimations(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new PracticeListItemDecoration(mDividerDrawable, mDividerMargin, mExpandableItemManager));
        // The list may resize as groups expand and collapse, so it does not claim a fixed size.
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setItemAnimator(animator);
        mRecyclerView.setAdapter(mExpandableItemManager.createWrappedAdapter(mAdapter));
        mExpandableItemManager.attachRecyclerView(mRecyclerView);

        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnUnlockClickListener(this);
        setPresenter(mPresenter);

        TutorialDialog.showIfNeeded(getActivity(), "practice_tutorial", null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mExpandableItemManager.release();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.title_practice);
    }

    @Override
    public int getNavItemId() {
        return R.id.nav_practice;
    }

    @Override
    public void onItemClick(Practice practice) {
        // Unlike unlock taps, item taps skip the presenter and open the practice screen with the
        // practice id.
        startActivity(PracticeActivity.createIntent(getContext(), practice.getId()));
    }

    @Override
    public void onUnlockClick() {
        mPresenter.onUnlockClick();
    }


    @Override
    public void setContent(OrderedHashMap<PracticeTheme, List<Practice>> content) {
        mAdapter.setData(content);
    }

    @Override
    public void expandGroup(int groupPosition) {
        // Expands only when nothing is open and the index is in range: with 3 groups, index 3 is
        // ignored, and any call while a group is expanded is ignored.
        if(mExpandableItemManager.isAllGroupsCollapsed() && groupPosition < mExpandableItemManager.getGroupCount()){
            mExpandableItemManager.expandGroup(groupPosition);
        }
    }

    @Override
    public void collapseAll() {
        mExpandableItemManager.collapseAll();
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
