/*
 * Runs a timed spelling game. Each level is loaded through a level fragment, and the game view
 * then drops words one at a time while the player picks letters in the grid to spell them.
 * onLevelLoaded stores the level's words and calls nextWord, which shuffles the word's letters
 * into the grid, starts the drop and records the word as used. A full selection reaches
 * onWordFilled through setCurrentWordText, which scores the answer and then advances or resets
 * after a delay. One Handler drives the clock, the title refresh and the delayed transitions.
 * Running out of words calls nextLevel, which raises the speed, and endGame stores the daily best
 * and opens the result screen.
 */
package com.dortaria.engster.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortaria.engster.R;
import com.dortaria.engster.managers.analytics.GAManager;
import com.dortaria.engster.managers.analytics.YandexMetricaManager;
import com.dortaria.engster.model.BabylonResult;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.utils.AnimationUtils;
import com.dortaria.engster.utils.Prefs;
import com.dortaria.engster.utils.RandomUtils;
import com.dortaria.engster.utils.SoundPlayer;
import com.dortaria.engster.view.fragment.AbsFragmentBabylonLevel;
import com.dortaria.engster.view.fragment.FragmentBabylonLevel;
import com.dortaria.engster.view.fragment.result.FragmentBabylonResult;
import com.dortaria.engster.view.fragment.utils.FragmentAnimation;
import com.dortaria.engster.view.widget.BabylonGameView;
import com.dortaria.engster.view.widget.BabylonGridLayout;
import com.dortaria.engster.view.widget.BabylonWordTextView;
import com.dortaria.engster.view.widget.CharsGridLayout;
import com.dortaria.engster.view.widget.PulseCharManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BabylonActivity extends BaseActivity implements BabylonGameView.Callback,
        AbsFragmentBabylonLevel.OnLevelLoadedListener,
        CharsGridLayout.CharsGridAdapter.OnSelectionChangedListener {

    /**
     * Passed with each word to RandomUtils.shuffle to build the characters the grid shows.
     */
    private static final int CHARACTERS_COUNT = 10;
    private static final int ANIM_DURATION = 200;
    private static final int ANIM_DELAY = 500;
    private static final int SECOND = 1000;
    private static final String TIME_FORMAT = "%02d:%02d";
    /** speed up after each level in percents */
    private static final float SPEED_UP = 10f/100;
    /**
     * For the first 5000 ms of a drop the title shows the word's hint instead of its translation,
     * but only when the whole drop lasts longer than 5000 ms.
     */
    private static final int HINT_TIME = 5000;

    @BindView(R.id.level_view)
    TextView mLevelView;
    @BindView(R.id.timer_view)
    TextView mTimerView;
    @BindView(R.id.points_view)
    TextView mPointsView;
    @BindView(R.id.babylon_title)
    TextView mTitleView;
    @BindView(R.id.prompt_count)
    TextView mPromptCountView;
    @BindView(R.id.prompt_layout)
    View mPromptLayout;
    @BindView(R.id.babylon_grid_layout)
    BabylonGridLayout mGridLayout;
    @BindView(R.id.babylon_game_layout)
    BabylonGameView mGameView;

    /** level number */
    private int mLevel;
    /** game time in seconds */
    private int mSeconds;
    /** game points */
    private int mPoints;
    /** word drop speed */
    private float mSpeed;

    /**
     * Starts at 3 each game, and each prompt use spends one by writing in the whole current word.
     */
    private int mPromptCount;

    private CharsGridLayout.CharsGridAdapter mAdapter;

    private MediaPlayer mMediaPlayer;
    private List<Word> mWords;
    /**
     * Index into mWords. nextLevel sets it to -1, so the first increment in nextWord lands on 0.
     */
    private int mCurrentWord;
    /**
     * Collects every word shown this game across all levels. It is passed to each level fragment
     * and to the result.
     */
    private List<Word> mUsedWords;
    /**
     * Holds words that fell, or that were revealed by a prompt, for the result screen.
     */
    private List<Word> mNotGuessedWords;

    private Handler mHandler;

    private PulseCharManager mPulseCharManager;
    /**
     * mDropTime and mDropTotalDuration are set by onWordDropped and read by mTitleRunnable to
     * choose between hint and translation.
     */
    private long mDropTime;
    private int mDropTotalDuration;

    private Runnable mNextWordRunnable = new Runnable() {
        @Override
        public void run() {
            nextWordWithAnimation();
        }
    };
    private Runnable mResetWordRunnable = new Runnable() {
        @Override
        public void run() {
            resetWord();
        }
    };
    private Runnable mTimerRunnable = new Runnable() {
        @Override
        public void run() {
            // Reposts itself every second, so the clock keeps counting until onDestroy removes all
            // Handler callbacks.
            setSeconds(mSeconds + 1);
            mHandler.postDelayed(this, SECOND);
        }
    };
    private Runnable mTitleRunnable = new Runnable() {
        @Override
        public void run() {
            // When mCurrentWord is -1 between levels, the runnable stops reposting until the next
            // drop posts it again.
            if (mCurrentWord >= 0 && mCurrentWord < mWords.size()) {
                Word word = mWords.get(mCurrentWord);
                // Example: a 6000 ms drop with a hint shows the hint while the elapsed time is
                // under 5000 ms and the translation afterwards. A 4000 ms drop shows only the
                // translation.
                int duration = (int) (System.currentTimeMillis() - mDropTime);
                if (!TextUtils.isEmpty(word.getHint())
                        && mDropTotalDuration > HINT_TIME
                        && duration < HINT_TIME) {
                    mTitleView.setText(word.getHint());
                } else {
                    mTitleView.setText(word.getTranslation());
                }
                mHandler.postDelayed(this, SECOND);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_babylon);
        ButterKnife.bind(this);

        // Created before startGame, because startGame posts the timer on it.
        mHandler = new Handler();

        mAdapter = mGridLayout.getAdapter();
        mAdapter.addOnSelectionChangedListener(this);
        mGameView.setCallback(this);

        // Background music loops for the whole screen and is stopped and released in onDestroy.
        mMediaPlayer = MediaPlayer.create(this, R.raw.background);
        mMediaPlayer.setLooping(true);
        mMediaPlayer.start();

        startGame();
        mPulseCharManager = new PulseCharManager();
        mPulseCharManager.attach(mGridLayout);

        GAManager.getInstance().trackScreen(R.string.ga_screen_babylon_started);
        YandexMetricaManager.getInstance().sendEvent(R.string.metrica_babylon_start);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMediaPlayer.stop();
        mMediaPlayer.release();
        mPulseCharManager.release();
        // Removing every callback and message stops the clock, the title loop and pending word
        // transitions from running after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    @OnClick(R.id.babylon_exit_btn)
    public void onExitClick(View view) {
        onBackPressed();
    }

    @OnClick(R.id.word_reset_btn)
    public void onResetWordClick(View view) {
        removeLastChar();
    }

    @OnClick(R.id.prompt_layout)
    public void onPromptClick(View view) {
        // With no prompts left the click does nothing. Otherwise the word counts as not guessed,
        // one prompt is spent, and the full word goes through setCurrentWordText. That reaches
        // onWordFilled with fromPrompt true, so no points are awarded.
        if (mPromptCount > 0) {
            Word word = mWords.get(mCurrentWord);
            mNotGuessedWords.add(word);
            setPromptCount(--mPromptCount);
            setCurrentWordText(word.getWord(), true);
        }
    }

    @Override
    public void onSelectionChanged(String text, boolean isFilled) {
        setCurrentWordText(text, false);
        // A full selection pauses the drop. The answer itself is judged through setCurrentWordText
        // once the text reaches the word's length.
        if (isFilled) {
            mGameView.pauseWordDrop();
        }
    }

    @Override
    public void onLevelLoaded(List<Word> words) {
        // The level fragment may report after the activity is gone, so late results are ignored.
        if (isActivityDestroyed()) {
            return;
        }
        // An empty word list ends the game instead of starting a level with nothing to drop.
        if (words.size() == 0) {
            endGame();
        } else {
            mWords = words;
            removeLevelFragment();
            nextWord();
        }
    }

    /**
     * Disables input while the answer is judged. A match adds mLevel points unless a prompt filled
     * it (for example, level 3 adds 3), marks the view right, removes the word and schedules the
     * next word after ANIM_DELAY. A mismatch marks the view wrong and schedules resetWord after
     * the same delay.
     */
    public void onWordFilled(boolean fromPrompt) {
        setViewsEnabled(false);
        BabylonWordTextView wordView = mGameView.getCurrentWordView();
        if (wordView.getText().equals(mWords.get(mCurrentWord).getWord())) {
            if (!fromPrompt) {
                setPoints(mPoints + mLevel);
            }
            SoundPlayer.playSound(this, R.raw.right_answer);
            wordView.setState(1);
            mGameView.removeWord();
            mHandler.postDelayed(mNextWordRunnable, ANIM_DELAY);
        } else {
            //wrong answer
            SoundPlayer.playSound(this, R.raw.wrong_answer);
            wordView.setState(0);
            mHandler.postDelayed(mResetWordRunnable, ANIM_DELAY);
        }
    }

    /**
     * Called when new word dropped
     * @param duration total drop duration in millis
     */
    @Override
    public void onWordDropped(int duration) {
        // Records when this drop began and how long it lasts, then starts the once-a-second title
        // refresh.
        mDropTime = System.currentTimeMillis();
        mDropTotalDuration = duration;
        mHandler.post(mTitleRunnable);
    }

    /** called when word fall */
    @Override
    public void onWordFall(boolean loose) {
        // The fallen word counts as not guessed before the loss check, so it appears in the result
        // even when the game ends here.
        mNotGuessedWords.add(mWords.get(mCurrentWord));
        if (loose) {
            endGame();
            return;
        }
        SoundPlayer.playSound(this, R.raw.no_right_answer);
        BabylonWordTextView wordView = mGameView.getCurrentWordView();
        wordView.setText(mWords.get(mCurrentWord).getWord());
        wordView.setState(0);
        setViewsEnabled(false);
        // Pending reset or next-word runs are cancelled, so only one transition follows, after the
        // correct word has been shown for ANIM_DELAY.
        mHandler.removeCallbacks(mResetWordRunnable);
        mHandler.removeCallbacks(mNextWordRunnable);
        mHandler.postDelayed(mNextWordRunnable, ANIM_DELAY);
    }

    private void startGame() {
        // Level starts at 0 because nextLevel increments it before the first level is shown.
        setLevel(0);
        setSeconds(0);
        setPoints(0);
        setPromptCount(3);

        // The first nextLevel raises this by 10%, giving exactly 1.0 for level 1 (10/11 × 1.1).
        mSpeed = 10f/11;

        mUsedWords = new ArrayList<>();
        mNotGuessedWords = new ArrayList<>();

        // The clock first ticks one second after the game starts.
        mHandler.postDelayed(mTimerRunnable, SECOND);
        nextLevel();
    }

    private void endGame() {
        SoundPlayer.playSound(this, R.raw.game_end);

        // best_result is a per-day best: if the last game was not today, it is reset to 0 before
        // comparing.
        long lastGame = Prefs.get(this).getLong("last_game", 0);
        if (!DateUtils.isToday(lastGame)) {
            Prefs.get(this).putInt("best_result", 0);
        }
        Prefs.get(this).putLong("last_game", System.currentTimeMillis());

        int bestResult = Prefs.get(this).getInt("best_result", 0);
        Prefs.get(this).putInt("best_result", Math.max(bestResult, mPoints));
        // Example: with a stored best of 40 today, scoring 55 stores 55 and gives bestDayResult
        // 15, while scoring 30 keeps 40 and gives 0.
        int bestDayResult = Math.max(0, mPoints - bestResult);
        BabylonResult result = new BabylonResult(mLevel, mPoints, bestDayResult, mUsedWords, mNotGuessedWords);
        Intent intent = MainActivity.createIntent(getContext(), FragmentBabylonResult.class.getName(),
                FragmentBabylonResult.createBundle(result));
        startActivity(intent);
    }

    private void nextLevel() {
        // Each level multiplies the speed by 1.1 (1.0, 1.1, 1.21, …). Resetting mCurrentWord to -1
        // makes the new level start at its first word.
        mSpeed = mSpeed + mSpeed * SPEED_UP;
        mCurrentWord = -1;
        setLevel(mLevel + 1);
        showLevelFragment(mLevel, mUsedWords);
    }

    private void nextWordWithAnimation() {
        // The grid animates only when another word remains in this level. Otherwise the next level
        // loads without the scale-down.
        if (mCurrentWord + 1 < mWords.size()) {
            AnimationUtils.scaleDown(mGridLayout, ANIM_DURATION, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The scale-down can finish after the activity is destroyed, so the callback
                    // stops there.
                    if (isActivityDestroyed()) {
                        return;
                    }
                    nextWord();
                    AnimationUtils.scaleUp(mGridLayout, ANIM_DURATION, null);
                }
            });
        } else {
            nextLevel();
        }
    }

    private void nextWord() {
        if (mCurrentWord + 1 < mWords.size()) {
            SoundPlayer.playSound(this, R.raw.new_word);
            setViewsEnabled(true);
            mCurrentWord++;

            Word word = mWords.get(mCurrentWord);
            mUsedWords.add(word);

            // The selection capacity equals the word length, so a full selection is exactly as
            // long as the word being checked.
            char[] chars = RandomUtils.shuffle(word.getWord(), CHARACTERS_COUNT);
            mGridLayout.setSelectionCapacity(word.getWord().length());

            mGameView.dropWord(word.getWord(), mSpeed);
            mAdapter.setCharacters(chars);
            mAdapter.resetSelection();
            mPulseCharManager.start(word.getWord());
        } else {
            nextLevel();
        }
    }

    private void removeLastChar() {
        mAdapter.removeLast();
    }

    private void resetWord() {
        // State -1 is set on reset, after onWordFilled has marked a wrong answer with 0.
        mGameView.getCurrentWordView().setState(-1);
        mAdapter.resetSelection();
        setViewsEnabled(true);
    }

    private void setCurrentWordText(String text, boolean fromPrompt) {
        BabylonWordTextView wordTextView = mGameView.getCurrentWordView();
        // Selection changes made while no word view exists are ignored.
        if (wordTextView == null) {
            return;
        }
        wordTextView.setText(text);
        // Reaching the word's length triggers a check whether the letters are right or wrong;
        // shorter text only updates the view.
        if (text.length() == mWords.get(mCurrentWord).getWord().length()) {
            onWordFilled(fromPrompt);
        }
    }

    private void setLevel(int level) {
        mLevel = level;
        mLevelView.setText(getString(R.string.babylon_level, level));
    }

    private void setPoints(int points) {
        mPoints = points;
        mPointsView.setText(String.valueOf(points));
    }

    private void setSeconds(int seconds) {
        this.mSeconds = seconds;
        // Example: 125 seconds gives 2 and 5, shown as 02:05.
        int min = seconds / 60;
        int sec = seconds % 60;
        mTimerView.setText(String.format(Locale.getDefault(), TIME_FORMAT, min, sec));
    }

    private void setPromptCount(int count) {
        this.mPromptCount = count;
        mPromptCountView.setText(String.valueOf(count));
    }

    private void setViewsEnabled(boolean enabled) {
        // The prompt and the grid are disabled together while an answer or fallen word is shown,
        // and nextWord and resetWord enable them again.
        mPromptLayout.setEnabled(enabled);
        mGridLayout.setEnabled(enabled);
    }

    private void showLevelFragment(int level, List<Word> words) {
        Fragment fragment = FragmentBabylonLevel.create(level, words);
        // The first level appears without animation, and later levels fade in.
        FragmentAnimation animation = level==1? null : FragmentAnimation.FADE;
        getFragmentHelper().replace(R.id.fragment_container, fragment, false, animation);
    }

    private void removeLevelFragment() {
        // The fragment is looked up in the container rather than kept in a field, since
        // showLevelFragment replaces it each level.
        Fragment fragment = getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);

        getFragmentHelper().remove(fragment, FragmentAnimation.FADE);
    }
}
