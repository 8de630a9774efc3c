package com.dortaria.engster.babylon;

import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortaria.engster.R;
import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.data.word.WordsRepository;
import com.dortaria.engster.managers.AchievementsManager;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.model.Achievement;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.rating.ScoreTest;
import com.dortaria.engster.utils.Prefs;
import com.dortaria.engster.view.activity.BabylonActivity;
import com.dortaria.engster.view.activity.MainActivity;
import com.dortaria.engster.view.widget.BabylonGameView;
import com.dortaria.engster.view.widget.BabylonGridLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class BabylonTest extends ScoreTest {

    /**
     * Robolectric doubles the pending restarts of a looping sound each time it ends, and runs frames
     * on its own clock while an animation goes on: the game's music loops and its wheel turns for
     * ever, so no sound ends here and frames run only as the test lets time pass.
     */
    @Before
    public void endlessSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(Integer.MAX_VALUE / 2, 0));
        ShadowChoreographer.setPaused(true);
    }

    /** Lets device time pass while background work goes on, until the condition holds. */
    private static void playUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 20000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            Thread.sleep(1);
        }
        fail("timed out");
    }

    /** The word now falling and not yet answered, or null. */
    @SuppressWarnings("unchecked")
    private static String fallingWord(BabylonActivity game) throws Exception {
        BabylonGameView tower = game.findViewById(R.id.babylon_game_layout);
        BabylonGridLayout grid = game.findViewById(R.id.babylon_grid_layout);
        if (tower.getCurrentWordView() == null || tower.getCurrentWordView().getTranslationY() >= 0
                || !grid.isEnabled() || !grid.getAdapter().getSelection().isEmpty()) {
            return null;
        }
        return ((List<Word>) field(game, "mWords")).get((int) field(game, "mCurrentWord")).getWord();
    }

    /** Taps the letters of the text in the grid, each on a free cell. */
    private static void tap(BabylonActivity game, String text) {
        BabylonGridLayout grid = game.findViewById(R.id.babylon_grid_layout);
        for (char c : text.toCharArray()) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                TextView cell = (TextView) grid.getChildAt(i);
                if (cell.isEnabled() && cell.getText().toString().equals(String.valueOf(c))) {
                    cell.performClick();
                    break;
                }
            }
        }
    }

    @Test
    public void gameSpellsFallingWordsScoresTheLevelPerWordAndPostsTheScore() throws Exception {
        UserManager user = signIn("375297400001", false);
        loadDictionary();
        // A game of 100 points was played earlier today.
        Prefs.get(app()).putLong("last_game", System.currentTimeMillis());
        Prefs.get(app()).putInt("best_result", 100);
        ActivityController<MainActivity> mainController = mainController();
        MainActivity main = mainController.get();
        main.findViewById(R.id.nav_game).performClick();
        main.findViewById(R.id.play_btn).performClick();
        BabylonActivity game = startNext(BabylonActivity.class);

        // The first word falls unanswered, the second is given by a prompt, the third is first
        // misspelt; every other word is spelt until no word is left.
        List<String> played = new ArrayList<>();
        playUntil(() -> fallingWord(game) != null);
        played.add(fallingWord(game));
        playUntil(() -> fallingWord(game) != null && !played.contains(fallingWord(game)));
        played.add(fallingWord(game));
        game.findViewById(R.id.prompt_layout).performClick();
        playUntil(() -> fallingWord(game) != null);
        tap(game, new StringBuilder(fallingWord(game)).reverse().toString());
        playUntil(() -> {
            String word = fallingWord(game);
            if (word != null) {
                if (!word.equals(played.get(played.size() - 1))) {
                    played.add(word);
                }
                tap(game, word);
            }
            return shadowOf(app()).peekNextStartedActivity() != null;
        });
        // Level 1 draws the short words; every visible word of 3 to 8 letters comes once.
        for (String word : played.subList(0, 5)) {
            assertEquals(3, word.length());
        }
        assertEquals(34, new HashSet<>(played).size());
        assertEquals(34, played.size());
        for (Word word : get(WordsRepository.class).getBabylonWords(null)) {
            assertEquals(1, word.getBabylonGamesCount());
        }

        // 5 words on each of levels 1 to 6 and 4 on level 7, scoring the level each, less the
        // two level-1 words not guessed: 131, of which 31 beat today's best.
        mainController.newIntent(nextScreen(MainActivity.class));
        View result = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        Resources res = main.getResources();
        assertEquals(main.getString(R.string.guessed_words_count, res.getQuantityString(R.plurals.words, 32, 32)),
                text(result, R.id.guessed_words_count));
        String scored = res.getQuantityString(R.plurals.scoredPoints, 131, 131);
        assertEquals(scored, text(result, R.id.score_view));
        assertEquals(main.getString(R.string.babylon_achieved_points_text, scored, res.getQuantityString(R.plurals.achievedPoints, 31, 31)),
                text(result, R.id.achieved_points_view));
        assertEquals(131, Prefs.get(app()).getInt("best_result", 0));
        assertEquals(31, user.getPoints());
        ApiService api = get(ApiService.class);
        waitFor(() -> api.getBabylonRating(0).execute().body().getData().getMyPoints() == 131);
        AchievementsManager achievements = get(AchievementsManager.class);
        waitFor(() -> achievements.hasAchievement(Achievement.BabylonTop50));
        assertTrue(achievements.hasAchievement(Achievement.Babylon));
        assertTrue(achievements.hasAchievement(Achievement.Babylon3Level));

        // The words not guessed are offered as cards.
        result.findViewById(R.id.not_guessed_btn).performClick();
        RecyclerView list = result.findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals(played.get(0), text(row, R.id.word_title));
        row.findViewById(R.id.learn_btn).performClick();
        int id = get(WordsRepository.class).searchEqualsWord(played.get(0)).get(0).getId();
        waitFor(() -> get(CardsRepository.class).isLearningWord(id));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.already_learn).getVisibility());
    }
}
