/*
 * Stats tab that lists every Achievement value in a RecyclerView with divider lines, using an
 * injected adapter and supplying its own header view for the tab container.
 */
package com.dortaria.engster.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.dortaria.engster.R;
import com.dortaria.engster.model.Achievement;
import com.dortaria.engster.view.adapter.AchievementsAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

public class FragmentAchievements extends BaseFragment implements StatsTabFragment {

    @Inject AchievementsAdapter mAdapter;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_achieve, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are bound and dependencies injected before use; mAdapter is null until
        // injectDependencies runs, so setData must come after it.
        injectViews(view);
        injectDependencies(this);
        // Arrays.asList returns a fixed-size list, so the values are copied into a resizable
        // ArrayList before reaching the adapter.
        mAdapter.setData(new ArrayList<Achievement>(Arrays.asList(Achievement.values())));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new SimpleListDividerDecorator(ContextCompat.getDrawable(getContext(), R.drawable.divider_awards), true));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public View onCreateHeaderView(ViewGroup parent) {
        // Inflated against the parent for its layout params but not attached, which leaves
        // attachment to the caller.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.header_achieve, parent, false);
    }
}
