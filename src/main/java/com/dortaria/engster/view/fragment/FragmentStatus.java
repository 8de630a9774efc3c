/*
 * Displays the learner's progress counts for learned words, completed tests and completed
 * practices, in either a regular or a premium layout. Once views and dependencies are set up, it
 * renders zeros right away. It then starts loader 0, whose AsyncTaskLoader reads the three counts
 * from the repositories off the main thread. The result comes back through onLoadFinished.
 * setStatusData is the single rendering path: it picks the layout from the user's premium flag and
 * updates both widget sets.
 */
package com.dortaria.engster.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import com.dortaria.engster.R;
import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.data.lesson.LessonsRepository;
import com.dortaria.engster.data.practice.PracticesRepository;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.model.misc.StatusData;
import com.dortaria.engster.view.widget.StatusProgressPremiumView;
import com.dortaria.engster.view.widget.StatusProgressView;

import javax.inject.Inject;

/**
 * The fragment is its own loader callback, so the loader delivers StatusData straight to
 * onLoadFinished.
 */
public class FragmentStatus extends BaseFragment implements LoaderManager.LoaderCallbacks<StatusData>{

    @Inject
    LessonsRepository mLessonsRepository;

    @Inject
    CardsRepository mCardsRepository;

    @Inject
    PracticesRepository mPracticesRepository;

    @Inject
    UserManager mUserManager;

    /**
     * Regular layout and its three widgets, shown when the user is not premium.
     */
    View mStatusLayout;

    StatusProgressView mWordsProgressView;
    StatusProgressView mTestProgressView;
    StatusProgressView mPracticeProgressView;

    /**
     * Premium layout and its widgets, shown only for a premium user.
     */
    View mStatusPremiumLayout;
    StatusProgressPremiumView mWordsProgressPremiumView;
    StatusProgressPremiumView mTestProgressPremiumView;
    StatusProgressPremiumView mPracticeProgressPremiumView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_status, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injectViews(view);
        // Must come before setStatusData, which reads mUserManager; views must also already be
        // bound because it writes to them.
        injectDependencies(this);

        // A null argument renders every count as 0, so the screen is filled before the background
        // load finishes.
        setStatusData(null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With id 0 and this as the callback, initLoader reuses an existing loader for this
        // fragment instead of creating a second one.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public Loader<StatusData> onCreateLoader(int id, Bundle args) {
        return new AsyncTaskLoader<StatusData>(getContext()) {
            @Override
            public StatusData loadInBackground() {
               // Runs on a background thread; the repository counts are read here so the queries
               // stay off the UI thread.
               StatusData data = new StatusData();

               data.setLearnedWordCount(mCardsRepository.getLearnedCount());
               data.setCompletedTestCount(mLessonsRepository.getCompletedCount());
               data.setCompletedPracticeCount(mPracticesRepository.getCompletedCount());

                return data;
            }

            @Override
            protected void onStartLoading() {
                super.onStartLoading();
                // Forcing a load on each start makes the counts re-query every time the loader is
                // started, rather than only once.
                forceLoad();
            }
        };
    }

    @Override
    public void onLoadFinished(Loader<StatusData> loader, StatusData data) {
        // Delivered on the main thread, so the views can be updated directly.
        setStatusData(data);
    }

    private void setStatusData(StatusData data) {
        // Each count falls back to 0 when data is null; for example, the initial call shows 0
        // learned words.
        int learnedCount = data == null ? 0 : data.getLearnedWordCount();
        int completedTestCount = data == null ? 0 : data.getCompletedTestCount();
        int completedPracticeCount = data == null ? 0 : data.getCompletedPracticeCount();
        // A missing user counts as not premium; when a user exists, getProfile is expected to
        // return non-null.
        boolean isPremium = mUserManager.getUser() != null && mUserManager.getUser().getProfile().isPremium();

        // Exactly one of the two layouts is visible at a time.
        mStatusLayout.setVisibility(isPremium ? View.GONE : View.VISIBLE);
        mStatusPremiumLayout.setVisibility(isPremium ? View.VISIBLE : View.GONE);

        // The count is passed twice: first to choose the plural form, then to fill the %d. For
        // example, 3 gives the "3 words"-style string.
        mWordsProgressView.setAmount(getResources().getQuantityString(R.plurals.words_learned_d, learnedCount, learnedCount));
        mTestProgressView.setAmount(getResources().getQuantityString(R.plurals.tests_passed_d, completedTestCount, completedTestCount));
        mPracticeProgressView.setAmount(getResources().getQuantityString(R.plurals.practice_passed_d, completedPracticeCount, completedPracticeCount));

        // Premium widgets take the number separately, with a plural label chosen by the same count
        // but with no number inside it.
        mWordsProgressPremiumView.setAmount(learnedCount, getResources().getQuantityString(R.plurals.words_learned, learnedCount));
        mTestProgressPremiumView.setAmount(completedTestCount, getResources().getQuantityString(R.plurals.tests_passed, completedTestCount));
        mPracticeProgressPremiumView.setAmount(completedPracticeCount, getResources().getQuantityString(R.plurals.practice_passed, completedPracticeCount));

        // The bars take the raw counts; any scaling happens inside StatusProgressView.
        mWordsProgressView.setProgress(learnedCount);
        mTestProgressView.setProgress(completedTestCount);
        mPracticeProgressView.setProgress(completedPracticeCount);
    }

    /**
     * Views keep whatever counts were last shown.
     */
    @Override
    public void onLoaderReset(Loader<StatusData> loader) {

    }
}
