/*
 * Loads ProgressData through a ProgressDataLoader and turns it into three ProgressItem rows for a
 * ProgressAdapter list: words, lessons and practices. onViewCreated builds the list and its
 * adapter, onActivityCreated starts the loader, and onLoadFinished hands the adapter rows made by
 * createItem. Each row pairs a done-out-of-total bar with an average-result bar and the
 * better-than share. onCreateHeaderView gives a caller the tab's header separately from the list.
 */
package com.dortaria.engster.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortaria.engster.R;
import com.dortaria.engster.interactor.loader.ProgressDataLoader;
import com.dortaria.engster.model.ProgressItem;
import com.dortaria.engster.model.misc.ProgressData;
import com.dortaria.engster.view.adapter.ProgressAdapter;

import java.util.Arrays;

/**
 * Stats tab with one row each for words (task results), lessons and practices: done out of
 * total, average result and the share of users doing worse.
 */
public class FragmentProgress extends BaseFragment implements StatsTabFragment, LoaderManager.LoaderCallbacks<ProgressData> {

    /**
     * Made in onViewCreated together with its list; onLoadFinished writes into the current one.
     */
    private ProgressAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_progress, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injectDependencies(this);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter = new ProgressAdapter());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so mAdapter is set before any result arrives; id 0 reuses a
        // retained loader, so after a recreation its last data is delivered again instead of
        // loading anew.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public View onCreateHeaderView(ViewGroup parent) {
        // Inflated against the parent for its layout params but not attached; the caller adds it.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.header_progress, parent, false);
    }

    @Override
    public Loader<ProgressData> onCreateLoader(int id, Bundle args) {
        return new ProgressDataLoader(getContext());
    }

    @Override
    public void onLoadFinished(Loader<ProgressData> loader, ProgressData data) {
        // Rows always come in the order tasks, lessons, practice; each result passes a new
        // three-row list.
        mAdapter.setData(Arrays.asList(
                createItem(R.string.title_tasks, data.getLearnedWordCount(), data.getWordCount(), R.plurals.words_learned,
                        data.getTaskResult(), data.getTaskBetterPercent()),
                createItem(R.string.title_lessons, data.getCompletedTestCount(), data.getLessonCount(), R.plurals.tests_passed,
                        data.getLessonResult(), data.getLessonBetterPercent()),
                createItem(R.string.title_practice, data.getCompletedPracticeCount(), data.getPracticeCount(), R.plurals.practice_passed,
                        data.getPracticeResult(), data.getPracticeBetterPercent())));
    }

    /**
     * Nothing is cleared here, so the adapter keeps the last rows.
     */
    @Override
    public void onLoaderReset(Loader<ProgressData> loader) {
    }

    /**
     * Left bar shows count of total, e.g. 12 of 40 words; right bar shows the average result under
     * a fixed label.
     */
    private ProgressItem createItem(int titleRes, int count, int total, int countLabelRes, int result, int betterPercent) {
        ProgressItem item = new ProgressItem();
        item.setTitle(getString(titleRes));
        item.setLeftProgress(count);
        item.setLeftMaxProgress(total);
        // The plural form is chosen by count, so 1 and 5 may take different forms of the label.
        item.setLeftProgressLabel(getResources().getQuantityString(countLabelRes, count));
        item.setRightProgress(result);
        item.setRightProgressLabel(getString(R.string.progress_average_result));
        item.setBetterPercent(betterPercent);
        return item;
    }
}
