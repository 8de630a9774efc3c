/*
 * Drives the repeat stages of a learned word block through Robolectric activities and checks what
 * each finished stage leaves behind: its result, the next stage's type, the next stage's unlock
 * date and the alarm set for it, and finally which cards become learned. Some tests play a stage
 * by hand by matching pairs, tracing letters in a grid or picking a word. Others hand the stage to
 * the shared finish helper and pass the task it returns into the next call, so the stages run in
 * order. traceSnakes and trace together turn a word into a path of grid cells with a backtracking
 * search, then replay that path as a single touch gesture.
 */
package com.dortaria.engster.task;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dortaria.engster.R;
import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.data.word.WordsRepository;
import com.dortaria.engster.model.Card;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.view.activity.MainActivity;
import com.dortaria.engster.view.activity.task.FifthRepeatBlockActivity;
import com.dortaria.engster.view.activity.task.FirstRepeatBlockActivity;
import com.dortaria.engster.view.activity.task.FourthRepeatBlockActivity;
import com.dortaria.engster.view.activity.task.SecondRepeatBlockActivity;
import com.dortaria.engster.view.activity.task.TaskActivity;
import com.dortaria.engster.view.activity.task.TaskWelcomeActivity;
import com.dortaria.engster.view.activity.task.ThirdRepeatBlockActivity;
import com.dortaria.engster.view.fragment.question.FragmentChooseTranslation;
import com.dortaria.engster.view.fragment.result.FragmentResult;
import com.dortaria.engster.view.fragment.result.FragmentTaskResult;
import com.dortaria.engster.view.widget.MappingView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RepeatBlockTest extends PlanAppTest {

    @Test
    public void firstRepeatMatchesWordsAndUnlocksTheSecondInAnHour() throws Exception {
        loadDictionary();
        startMain();
        learnBlock(newWords(1));
        Task first = lastOfType(Task.TYPE_REPEAT_BLOCK_1);

        TaskWelcomeActivity welcome = Robolectric.buildActivity(TaskWelcomeActivity.class,
                TaskWelcomeActivity.createIntent(app(), first.getId())).setup().get();
        click(welcome.findViewById(R.id.start_task_btn));
        FirstRepeatBlockActivity repeat = startNext(FirstRepeatBlockActivity.class);

        // Makes exactly one wrong match in the whole test, across both pages, before that row's
        // correct pair; once it is set the first inner loop does nothing more.
        boolean missed = false;
        for (int page = 0; page < 2; page++) {
            MappingView mapping = repeat.findViewById(R.id.mapping_view);
            // Assumes each page shows five words on the left and five candidates on the right.
            for (int left = 0; left < 5; left++) {
                String translation = translationOf(first, mapping.getLeftViewAt(left).getText().toString());
                for (int right = 0; right < 5; right++) {
                    Button button = mapping.getRightViewAt(right);
                    // Only an enabled button whose text differs from the translation counts as the
                    // wrong pick, so the click lands on a live choice.
                    if (!missed && button.isEnabled() && !translation.equals(button.getText().toString())) {
                        missed = true;
                        click(mapping.getLeftViewAt(left));
                        click(button);
                        // Runs a second of looper time so the work posted by the miss finishes
                        // before the correct pair is clicked.
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                    }
                }
                // Searches the right column again for the button that shows the translation, then
                // clicks the left word and that button as a pair.
                for (int right = 0; right < 5; right++) {
                    if (translation.equals(mapping.getRightViewAt(right).getText().toString())) {
                        click(mapping.getLeftViewAt(left));
                        click(mapping.getRightViewAt(right));
                    }
                }
            }
            // Two seconds of looper time let the page finish; the mapping view is looked up again
            // at the top of the loop because the next page is read afresh.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            if (page == 0) {
                // After the first page there are six answers: five correct matches plus the single
                // miss.
                assertEquals(6, get(TasksRepository.class).getById(first.getId()).getAnswers().size());
            }
        }

        first = get(TasksRepository.class).getById(first.getId());
        assertTrue(first.isComplete());
        // Expects 90 from a single miss across two pages of five words each.
        assertEquals(90, first.getResult());
        Task second = lastOfType(Task.TYPE_REPEAT_BLOCK_2);
        assertEquals(1, second.getBlockNumber());
        assertEquals(first.getCards().size(), second.getCards().size());
        // The second stage must unlock one hour from now, allowing a minute of slack, and its
        // alarm must fire exactly at that unlock date.
        long hour = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1);
        assertTrue(Math.abs(hour - second.getUnlockDate()) < 60000);
        assertEquals(second.getUnlockDate(), alarm(second.getId()).triggerAtTime);

        Intent result = nextScreen(MainActivity.class);
        assertEquals(FragmentTaskResult.class.getName(), result.getStringExtra(MainActivity.EXTRA_FRAGMENT_NAME));
        // The result screen is MainActivity hosting FragmentTaskResult, with 18 points in its
        // argument bundle for this run.
        assertEquals(18, result.getBundleExtra(MainActivity.EXTRA_FRAGMENT_ARGS).getInt(FragmentResult.EXTRA_POINTS));
    }

    @Test
    public void laterStagesFollowTheSpacedSchedule() throws Exception {
        loadDictionary();
        startMain();
        learnBlock(newWords(1));
        Task second = finish(FirstRepeatBlockActivity.class, lastOfType(Task.TYPE_REPEAT_BLOCK_1), false);
        assertEquals(Task.TYPE_REPEAT_BLOCK_2, second.getType());

        Task third = finish(SecondRepeatBlockActivity.class, second, false);
        assertEquals(Task.TYPE_REPEAT_BLOCK_3, third.getType());
        // The third stage carries seven prompts; it unlocks two days on, then the fourth unlocks
        // seven days on and the fifth ten days on.
        assertEquals(7, third.getPromptCount());
        assertUnlocksIn(TimeUnit.DAYS.toMillis(2), third);

        // Plays the third stage by touch instead of through finish, so the grid gesture handling
        // is also exercised.
        traceSnakes(third);
        Task fourth = lastOfType(Task.TYPE_REPEAT_BLOCK_4);
        assertEquals(100, get(TasksRepository.class).getById(third.getId()).getResult());
        // Once the third stage is done, no alarm is left for it.
        assertNull(alarm(third.getId()));
        assertEquals(Task.TYPE_REPEAT_BLOCK_4, fourth.getType());
        assertUnlocksIn(TimeUnit.DAYS.toMillis(7), fourth);

        // Passing true here leads on to a fifth stage and leaves every card unlearned, whereas the
        // false passed for the fourth stage in the next test ends the block.
        Task fifth = finish(FourthRepeatBlockActivity.class, fourth, true);
        assertEquals(Task.TYPE_REPEAT_BLOCK_5, fifth.getType());
        assertUnlocksIn(TimeUnit.DAYS.toMillis(10), fifth);
        assertTrue(get(CardsRepository.class).getAll().stream().noneMatch(Card::isLearned));

        // The fifth stage ends the chain: finish returns null, every card of the task becomes
        // learned, and each card's word ends with actuality 2.
        assertNull(finish(FifthRepeatBlockActivity.class, fifth, false));
        for (Card card : get(TasksRepository.class).getById(fifth.getId()).getCards()) {
            assertTrue(get(CardsRepository.class).getById(card.getId()).isLearned());
            assertEquals(2, get(WordsRepository.class).getWords(new Integer[]{card.getWordId()}).get(0).getActuality());
        }
    }

    @Test
    public void ownWordsSkipTheFourthStageAndAFullFourthEndsTheBlock() throws Exception {
        loadDictionary();
        startMain();
        List<Word> words = newWords(2);
        // Putting theme 0 on one word of the block makes the third stage lead straight to a fifth
        // stage, as asserted below.
        words.get(0).setTheme(0);
        learnBlock(words);
        Task task = lastOfType(Task.TYPE_REPEAT_BLOCK_1);
        task = finish(FirstRepeatBlockActivity.class, task, false);
        task = finish(SecondRepeatBlockActivity.class, task, false);
        task = finish(ThirdRepeatBlockActivity.class, task, false);
        assertEquals(Task.TYPE_REPEAT_BLOCK_5, task.getType());
        // That fifth stage unlocks in seven days, not the ten days seen after a fourth stage.
        assertUnlocksIn(TimeUnit.DAYS.toMillis(7), task);

        // This second block has no theme-0 word, so its third stage leads to a fourth.
        learnBlock(newWords(1));
        task = lastOfType(Task.TYPE_REPEAT_BLOCK_1);
        task = finish(FirstRepeatBlockActivity.class, task, false);
        task = finish(SecondRepeatBlockActivity.class, task, false);
        task = finish(ThirdRepeatBlockActivity.class, task, false);
        // Keeps the fourth task, because finish returns null here and task would no longer point
        // to it.
        Task fourth = task;
        assertNull(finish(FourthRepeatBlockActivity.class, task, false));
        assertEquals(100, get(TasksRepository.class).getById(fourth.getId()).getResult());
        // Iterates the cards held by the local copy, but reloads each card by id so the learned
        // flag comes from the repository.
        for (Card card : fourth.getCards()) {
            assertTrue(get(CardsRepository.class).getById(card.getId()).isLearned());
        }
    }

    @Test
    public void theFourthStageWithoutSoundAsksToChooseTheWord() throws Exception {
        loadDictionary();
        startMain();
        learnBlock(newWords(1));
        Task task = finish(FirstRepeatBlockActivity.class, lastOfType(Task.TYPE_REPEAT_BLOCK_1), false);
        task = finish(SecondRepeatBlockActivity.class, task, false);
        task = finish(ThirdRepeatBlockActivity.class, task, false);

        TaskWelcomeActivity welcome = Robolectric.buildActivity(TaskWelcomeActivity.class,
                TaskWelcomeActivity.createIntent(app(), task.getId())).setup().get();
        // The other start button opens the fourth stage with a word-choice fragment as its first
        // screen.
        click(welcome.findViewById(R.id.start_another_task_btn));
        FourthRepeatBlockActivity fourth = startNext(FourthRepeatBlockActivity.class);
        assertTrue(fourth.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FragmentChooseTranslation);
        String word = task.getCards().get(0).getWord().getWord();
        // Clicks the view that shows the first card's word, which records one correct answer.
        click(find(fourth.findViewById(R.id.fragment_container), word).get(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of(Task.ANSWER_CORRECT), get(TasksRepository.class).getById(task.getId()).getAnswers());
    }

    /** Answers each card of the third stage as a user does: one finger traced through the word's cells. */
    private static void traceSnakes(Task task) {
        // The activity reads the task id from this bundle under EXTRA_TASK.
        Bundle args = new Bundle();
        args.putInt(TaskActivity.EXTRA_TASK, task.getId());
        ThirdRepeatBlockActivity activity = Robolectric.buildActivity(ThirdRepeatBlockActivity.class,
                TaskActivity.createIntent(app(), ThirdRepeatBlockActivity.class, args)).setup().get();
        for (int card = 0; card < task.getCards().size(); card++) {
            // Idles so the current card's grid and prompt are on screen before they are read.
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup grid = activity.findViewById(R.id.grid_layout);
            // The prompt shows a translation; wordOf maps it back to the word whose letters must
            // be traced.
            String word = wordOf(task, text(activity, R.id.word_ru));
            List<Integer> path = new ArrayList<>();
            // Tries each cell in turn as the starting cell until trace fills path with the whole
            // word; the loop has an empty body.
            for (int start = 0; start < grid.getChildCount() && !trace(grid, word, path, start); start++) ;
            long now = SystemClock.uptimeMillis();
            // The first point is sent as DOWN and every later point as MOVE, so all the cells
            // belong to one continuous gesture.
            int action = MotionEvent.ACTION_DOWN;
            Rect cell = new Rect();
            for (int position : path) {
                // getGlobalVisibleRect also fills cell with the cell's screen bounds, which give
                // the touch point.
                assertTrue(grid.getChildAt(position).getGlobalVisibleRect(cell));
                activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, cell.exactCenterX(), cell.exactCenterY(), 0));
                action = MotionEvent.ACTION_MOVE;
            }
            // Lifts the finger over the last cell of the path, which ends the gesture.
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, cell.exactCenterX(), cell.exactCenterY(), 0));
            // Three seconds let the traced word be checked and the next card be shown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        assertTrue(get(TasksRepository.class).getById(task.getId()).isComplete());
    }

    /** Finds side-adjacent cells, from this one, that spell the rest of the word. */
    private static boolean trace(ViewGroup grid, String word, List<Integer> path, int position) {
        // The current path length is the index of the letter this cell must hold; for example,
        // with two cells already placed, this cell must match word.charAt(2).
        int index = path.size();
        // Rejects positions outside the grid, cells already on the path, and cells whose text
        // differs from the letter at index.
        if (position < 0 || position >= grid.getChildCount() || path.contains(position)
                || !((TextView) grid.getChildAt(position)).getText().toString().equals(word.substring(index, index + 1))) {
            return false;
        }
        path.add(position);
        // The grid is treated as five columns wide. position % 5 stops left and right moves from
        // wrapping onto the next row; for example, from 5 (column 0) the move to 4 is skipped. Up
        // and down moves of five cells are bounds-checked on entry to the next call.
        if (path.size() == word.length()
                || (position % 5 > 0 && trace(grid, word, path, position - 1))
                || (position % 5 < 4 && trace(grid, word, path, position + 1))
                || trace(grid, word, path, position - 5) || trace(grid, word, path, position + 5)) {
            return true;
        }
        // Backtracks. remove(int) removes the element at index, which is this cell's slot, so
        // other branches may use the cell again.
        path.remove(index);
        return false;
    }

    /**
     * Passes when the unlock date is within one minute of now plus millis and the task's alarm
     * fires exactly at that date.
     */
    private static void assertUnlocksIn(long millis, Task task) {
        assertTrue(Math.abs(System.currentTimeMillis() + millis - task.getUnlockDate()) < 60000);
        assertEquals(task.getUnlockDate(), alarm(task.getId()).triggerAtTime);
    }

    /**
     * Returns the word of the first card whose translation matches; if no card matches, the test
     * fails with the translation as the message.
     */
    private static String wordOf(Task task, String translation) {
        for (Card card : task.getCards()) {
            if (card.getWord().getTranslation().equals(translation)) {
                return card.getWord().getWord();
            }
        }
        throw new AssertionError(translation);
    }

    /**
     * The inverse of wordOf: returns the translation of the first card whose word matches, and
     * fails the test otherwise.
     */
    private static String translationOf(Task task, String word) {
        for (Card card : task.getCards()) {
            if (card.getWord().getWord().equals(word)) {
                return card.getWord().getTranslation();
            }
        }
        throw new AssertionError(word);
    }
}
