/*
 * Lets the user sort a theme's words into a block task by swiping cards: one direction adds the
 * word as a card, any other marks it as already known. onCreate injects dependencies and views,
 * gets or creates the task, then starts a loader whose ThemeData feeds the pager through
 * updateData. Swipe callbacks update the shared mThemeData lists and the card counter mIndex;
 * reaching 10 cards opens the task result screen. Page selection schedules the word's sound on a
 * Handler, and onDestroy clears anything pending. The cancel button moves already-known words back
 * into the list.
 */
package com.dortaria.engster.view.activity.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dortaria.engster.R;
import com.dortaria.engster.interactor.AddCardUseCase;
import com.dortaria.engster.interactor.AlreadyKnowUseCase;
import com.dortaria.engster.interactor.ClearAlreadyKnowUseCase;
import com.dortaria.engster.interactor.GetOrAddBlockTaskUseCase;
import com.dortaria.engster.interactor.UseCase;
import com.dortaria.engster.interactor.UseCaseHandler;
import com.dortaria.engster.interactor.loader.ThemeDataLoader;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.model.misc.ThemeData;
import com.dortaria.engster.utils.SoundPlayer;
import com.dortaria.engster.utils.TaskUtils;
import com.dortaria.engster.view.activity.BaseActivity;
import com.dortaria.engster.view.activity.MainActivity;
import com.dortaria.engster.view.adapter.WordsPagerAdapter;
import com.dortaria.engster.view.dialog.TutorialDialog;
import com.dortaria.engster.view.fragment.question.FragmentCreateBlockWord;
import com.dortaria.engster.view.fragment.result.FragmentTaskResult;
import com.dortaria.engster.view.widget.AlreadyKnowBar;
import com.dortaria.engster.view.widget.HorizontalProgressView;
import com.dortaria.engster.view.widget.StackViewPager;

import java.util.List;

import javax.inject.Inject;

public class CreateBlockActivity extends BaseActivity
        implements LoaderManager.LoaderCallbacks<ThemeData>,
        StackViewPager.OnSwipedListener,
        FragmentCreateBlockWord.Callback,
        ViewPager.OnPageChangeListener {

    /**
     * Both values are milliseconds: the wait before a selected word's sound plays, and the pager
     * fade-in after loading.
     */
    private static final int SOUND_DELAY      = 1000;
    private static final int FADE_IN_DURATION = 500;

    private static final String EXTRA_THEME = "theme";

    @BindView(R.id.root_layout) View mRootView;

    @BindView(R.id.view_pager) StackViewPager mViewPager;

    @BindView(R.id.create_block_progress_view) HorizontalProgressView mProgressView;

    @BindView(R.id.already_know_bar) AlreadyKnowBar mAlreadyKnowBar;

    @BindView(R.id.empty_view) View mEmptyView;

    @BindDimen(R.dimen.spacing) int mPageMargin;

    private Handler                 mHandler;
    private SoundPlayerRunnable     mSoundPlayerRunnable;
    /**
     * Starts at -1, which matches no page, so the first selected page always schedules its sound.
     */
    private int                     mLastSelectedPosition = -1;
    private ThemeData               mThemeData;
    private WordsPagerAdapter       mAdapter;
    private Task                    mTask;
    /**
     * Counts cards already in the task; learn raises it and caps it at 10.
     */
    private int                     mIndex;

    @Inject UseCaseHandler mUseCaseHandler;
    @Inject GetOrAddBlockTaskUseCase mGetOrAddBlockTaskUseCase;

    public static Intent createIntent(Context context, int themeId) {
        Intent intent = new Intent(context, CreateBlockActivity.class);
        intent.putExtra(EXTRA_THEME, themeId);
        return intent;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_block);
        setDisplayHomeAsUpEnabled(true);
        // Injection has to come before the task lookup below, which uses the injected use case.
        injectDependencies(this);
        // Views must be bound before the pager is configured on the next lines.
        injectViews();

        mHandler = new Handler();
        mViewPager.setPageMargin(mPageMargin);
        mViewPager.setOnSwipedListener(this);
        mViewPager.addOnPageChangeListener(this);

        // The use case returns the task directly, so mTask is ready before the title is set and
        // before the loader delivers words.
        mTask = mGetOrAddBlockTaskUseCase.execute(null);
        mIndex = mTask.getCards().size();

        updateTitle(mIndex, false);
        // The loader ID 0 distinguishes this loader within the activity; onCreateLoader builds it
        // from the theme ID in the intent.
        getSupportLoaderManager().initLoader(0, null, this);
        TutorialDialog.showIfNeeded(this, "cards_detail_tutorial", null);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Drops any sound still waiting on the handler, so no sound plays after the activity is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Once the task is complete, learn clicks are ignored; otherwise the current card is swiped in
     * direction 1, the one onSwiped treats as learning.
     */
    @Override public void onLearnClick(Word word) {
        if (mTask.isComplete()) return;
        mViewPager.swipeTo(1);
    }

    @OnClick(R.id.cancel_btn)
    public void onCancelClick(View view) {
        int currentIndex = mViewPager.getCurrentItem();
        mThemeData.words.addAll(mThemeData.alreadyKnowWords);
        mThemeData.alreadyKnowWords.clear();
        updateData(mThemeData.words);

        // updateData installs a new adapter, so the previous page index is restored afterwards to
        // keep the user on the same card.
        mViewPager.setCurrentItem(currentIndex);
        mAlreadyKnowBar.hide();
        mUseCaseHandler.execute(new ClearAlreadyKnowUseCase(getThemeId()));
    }

    @Override public void onSwiped(int position, int direction) {
        // The word is read from the adapter before any removal, since the position is only valid
        // for the list as it was displayed.
        Word word = mAdapter.getItemAt(position);
        // direction 1 means the word is taken to learn, any other means it is already known
        if (direction == 1) {
            learn(word);
        } else {
            alreadyKnow(word);
        }
    }

    /**
     * The list is rebuilt after the removal, and the same index is selected so the following word
     * moves into view. Example: removing index 2 of five words leaves four, and the former index 3
     * is now shown at 2.
     */
    @Override public void onRemoveItem(int position, int direction) {
        mThemeData.words.remove(position);
        updateData(mThemeData.words);
        mViewPager.setCurrentItem(position);
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
    @Override public void onPageScrollStateChanged(int state) {}

    /**
     * Reselecting the same position does not replay the sound. On a new page the pending sound for
     * the previous page is cancelled and this word's sound is scheduled SOUND_DELAY later, so fast
     * paging plays only the page the user stops on.
     */
    @Override public void onPageSelected(int position) {
        if (mLastSelectedPosition != position) {
            if (mSoundPlayerRunnable != null) {
                mHandler.removeCallbacks(mSoundPlayerRunnable);
            }

            mSoundPlayerRunnable = new SoundPlayerRunnable(this, mAdapter.getItemAt(position).getSoundLocal());
            mHandler.postDelayed(mSoundPlayerRunnable, SOUND_DELAY);

            mLastSelectedPosition = position;
        }
    }

    @Override public Loader<ThemeData> onCreateLoader(int id, Bundle args) {
        return new ThemeDataLoader(getContext(), getThemeId());
    }

    /**
     * Each delivered ThemeData replaces the current list, and the pager fades in from transparent
     * over FADE_IN_DURATION.
     */
    @Override public void onLoadFinished(Loader<ThemeData> loader, ThemeData themeData) {
        mThemeData = themeData;
        updateData(mThemeData.words);
        mViewPager.setAlpha(0f);
        mViewPager.animate().alpha(1f).setDuration(FADE_IN_DURATION).start();
    }

    @Override public void onLoaderReset(Loader<ThemeData> loader) {
    }


    /**
     * A new adapter is built on each call and wrapped for the stack pager. With no words left, the
     * empty view appears and the already-known bar is shown with -1 instead of the 3000 passed
     * from alreadyKnow.
     */
    private void updateData(List<Word> words) {
        mAdapter = new WordsPagerAdapter(getSupportFragmentManager(), words);
        mViewPager.setAdapter(new StackViewPager.StackAdapterWrapper(getSupportFragmentManager(), mAdapter));
        setShowEmptyView(mAdapter.getCount() == 0);
        if (mAdapter.getCount() == 0) {
            showAlreadyKnowWords(-1);
        }
    }

    private int getThemeId() {
        // Falls back to 0 when the intent carries no theme extra.
        return getIntent().getIntExtra(EXTRA_THEME, 0);
    }

    private void updateTitle(int current, boolean animate) {
        // Progress is always measured against a fixed total of 10 cards. Example: a task that
        // already holds 3 cards formats the text with 3 and 10 and sets progress to 3 of 10.
        String progressText = getString(R.string.n_from_m, current, 10);
        setTitle(TaskUtils.title(getContext(), mTask));
        mProgressView.setText(progressText);
        mProgressView.setMaxProgress(10);
        mProgressView.setProgress(current, animate);
    }

    private void learn(Word word) {
        // Only counts below 10 are accepted. Example: at 9 a learn raises mIndex to 10, opens the
        // result screen, disables the root view and still adds the card; at 10 the card is not
        // added and the overflow is only recorded as an exception.
        if (mIndex + 1 <= 10) {
            mIndex++;
            updateTitle(mIndex, true);
            if (mIndex == 10) {
                startActivity(MainActivity.createIntent(getContext(),
                        FragmentTaskResult.class.getName(),
                        FragmentTaskResult.createBundle(mTask)
                ));
                mRootView.setEnabled(false);
            }

            // The card is added through the handler; a failure is only reported, and mIndex and
            // the title are not rolled back.
            mUseCaseHandler.execute(new AddCardUseCase(mTask, word), null, new UseCase.CallbackAdapter<Void>() {
                @Override public void onError(Throwable e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            });

        } else {
            FirebaseCrashlytics.getInstance().recordException(
                    new Throwable("Error adding card: index out of bounds " + mIndex));
        }
    }

    /**
     * The word is recorded in the in-memory list for the cancel button, the bar shows the new
     * count with a duration of 3000, and the mark is also saved through AlreadyKnowUseCase.
     */
    private void alreadyKnow(Word word) {
        mThemeData.alreadyKnowWords.add(word);
        showAlreadyKnowWords(3000);
        mUseCaseHandler.execute(new AlreadyKnowUseCase(word));
    }

    private void showAlreadyKnowWords(int duration) {
        int size = mThemeData.alreadyKnowWords.size();
        // The plural form is chosen by the count, and the count is also the format argument, so
        // one word and several words read correctly.
        String words = getResources().getQuantityString(R.plurals.words, size, size);
        mAlreadyKnowBar.setText(getString(R.string.already_know_bar_text, words));
        mAlreadyKnowBar.show(duration);
    }

    private void setShowEmptyView(boolean visible) {
        mEmptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Holds the activity as its context; onPageSelected and onDestroy remove pending instances
     * from the handler.
     */
    private static class SoundPlayerRunnable implements Runnable {
        private Context mContext;
        private String  mUrl;

        public SoundPlayerRunnable(Context context, String url) {
            mContext = context;
            mUrl = url;
        }

        @Override public void run() {
            SoundPlayer.getSharedInstance().playSound(mContext, mUrl);
        }
    }
}
