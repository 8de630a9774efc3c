/*
 * Drives the video lesson test through its screens and the database. One test takes a full run and
 * checks the result screen, best score and follow-up tasks. Others check how points compare with
 * today's best result, why a still-locked task is left open, and how questions are drawn for a new
 * round. answer and click act on the question fragments' views, and retake sets up lesson 1 and a
 * type-6 task row before taking a 20-question run.
 */
package com.dortaria.engster.lesson;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortaria.engster.R;
import com.dortaria.engster.model.VideoLessonQuestion;
import com.dortaria.engster.view.activity.MainActivity;
import com.dortaria.engster.view.activity.VideoLessonActivity;
import com.dortaria.engster.view.activity.task.VideoLessonTestActivity;
import com.dortaria.engster.view.fragment.question.FragmentSentenseVideoQuestion;
import com.dortaria.engster.view.fragment.result.FragmentLessonResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LessonTestTest extends ContentTest {

    @Test
    public void takeLessonTestAndSeeResult() throws Exception {
        ActivityController<VideoLessonActivity> lesson = openLesson("Present Simple");
        assertEquals("Начать тест", text(lesson.get(), R.id.start_task_btn));
        lesson.get().findViewById(R.id.start_task_btn).performClick();

        VideoLessonTestActivity test = startNext(VideoLessonTestActivity.class);
        assertEquals("1 из 20", text(test, R.id.task_progress_view));
        // A wrong answer keeps the question on screen, so one wrong answer plus 20 right ones
        // cover the 20 questions.
        answer(test, false);
        for (int i = 0; i < 20; i++) {
            answer(test, true);
        }
        // The first question keeps its -1 even though it was answered right afterwards, and the
        // other 19 are 1, giving 19/20 = 95%.
        assertEquals("[-1," + join(Collections.nCopies(19, 1)) + "]", select("SELECT answers FROM video_lessons WHERE id = ?", 1).toString());
        long now = System.currentTimeMillis();

        ActivityController<MainActivity> home = mainController();
        // Delivers the intent the test screen started MainActivity with to the existing main
        // screen, which should then show FragmentLessonResult.
        home.newIntent(nextScreen(MainActivity.class));
        until(() -> home.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FragmentLessonResult);
        // With no earlier result today, the points equal the whole score: 95.
        assertEquals("95%", text(home.get(), R.id.percent_view));
        assertEquals("+95", text(home.get(), R.id.points_count));

        // Pausing and resuming makes the lesson screen show the new best result.
        lesson.pause().resume();
        until(() -> text(lesson.get(), R.id.lesson_test_percent).equals("Лучший результат: 95%"));
        // unlock_date minus now gives each type-6 task's offset in milliseconds after the test.
        List<String> tasks = select("SELECT lesson_id, is_complete, unlock_date - ? FROM tasks WHERE type = ? ORDER BY id", now, 6);
        assertEquals(2, tasks.size());
        // The first task row is lesson 0, already complete; the second is for lesson 1, locked and
        // opening 48 hours later.
        assertTrue(tasks.get(0).startsWith("0 1 "));
        assertUnlocksIn(48, "1 0 ", tasks.get(1));
    }

    @Test
    public void pointsAreTheImprovementOnTodaysBestAndTheLessonTaskCompletes() throws Exception {
        long now = System.currentTimeMillis();
        // The last result is dated now, so today's best of 60 counts; an all-right run scores 100
        // and earns 100 - 60 = 40 points.
        Bundle result = retake(90, 60, now, 0, 0);
        assertEquals(100, result.getInt("result"));
        assertEquals(40, result.getInt("points"));
        // Both the overall and today's best rise to 100.
        assertEquals("[100 100]", select("SELECT best_result, best_day_result FROM video_lessons WHERE id = ?", 1).toString());
        List<String> tasks = select("SELECT lesson_id, is_complete, unlock_date - ? FROM tasks ORDER BY id", now);
        assertEquals(2, tasks.size());
        // The inserted task for lesson 1, unlocked at 0, is completed, and a new lesson 0 task
        // unlocks in 24 hours.
        assertTrue(tasks.get(0).startsWith("1 1 "));
        assertUnlocksIn(24, "0 0 ", tasks.get(1));
    }

    @Test
    public void yesterdaysBestDoesNotCountAndALockedTaskStaysOpen() throws Exception {
        long day = TimeUnit.DAYS.toMillis(1);
        // The last result is a day old, so the 100 for that day is ignored; two wrong answers give
        // 18/20 = 90, and all 90 are points.
        Bundle result = retake(100, 100, System.currentTimeMillis() - day, System.currentTimeMillis() + day, 2);
        assertEquals(90, result.getInt("result"));
        assertEquals(90, result.getInt("points"));
        assertEquals("[100 90]", select("SELECT best_result, best_day_result FROM video_lessons WHERE id = ?", 1).toString());
        // The only row is the task locked until tomorrow; it stays incomplete, and no new task row
        // is added.
        assertEquals("[0]", select("SELECT is_complete FROM tasks").toString());
    }

    @Test
    public void afterARoundOfTwentyTheTestStartsAgainWithUnusedQuestionsFirst() throws Exception {
        loadDictionary();
        // The questions column is a comma-separated list of question ids.
        List<String> ids = Arrays.asList(select("SELECT questions FROM video_lessons WHERE id = ?", 1).get(0).split(","));
        String round = String.join(",", ids.subList(0, 20));
        // Marks the first 20 ids as used and current with all answers given, which is a finished
        // round.
        exec("UPDATE video_lessons SET used_questions = ?, current_questions = ?, answers = ? WHERE id = ?",
                round, round, join(Collections.nCopies(20, 1)), 1);
        VideoLessonActivity lesson = Robolectric.buildActivity(VideoLessonActivity.class,
                VideoLessonActivity.createIntent(app(), 1)).setup().get();
        assertEquals("Пройти тест заново", text(lesson, R.id.start_task_btn));
        lesson.findViewById(R.id.start_task_btn).performClick();

        // The row prints as "answers current_questions"; the answers are empty after the restart.
        String[] row = select("SELECT answers, current_questions FROM video_lessons WHERE id = ?", 1).get(0).split(" ");
        assertEquals("", row[0]);
        List<String> drawn = Arrays.asList(row[1].split(","));
        assertEquals(20, new HashSet<>(drawn).size());
        // Unused ids must come first: with 25 questions, the first 5 drawn are the 5 never used.
        assertEquals(new HashSet<>(ids.subList(20, ids.size())), new HashSet<>(drawn.subList(0, ids.size() - 20)));
        VideoLessonTestActivity test = startNext(VideoLessonTestActivity.class);
        assertEquals("1 из 20", text(test, R.id.task_progress_view));
        // The first question shown is the first id drawn.
        assertEquals(drawn.get(0), String.valueOf(test.getCurrentQuestion().getId()));
    }

    @Test
    public void aLessonOfFewerThanTwentyQuestionsStartsAgainAfterItsRound() throws Exception {
        loadDictionary();
        String round = String.join(",", Arrays.asList(select("SELECT questions FROM video_lessons WHERE id = ?", 1).get(0).split(",")).subList(0, 5));
        // Cuts lesson 1 to 5 questions, all used and all answered, so its round is over.
        exec("UPDATE video_lessons SET questions = ?, used_questions = ?, current_questions = ?, answers = ? WHERE id = ?",
                round, round, round, join(Collections.nCopies(5, 1)), 1);
        VideoLessonActivity lesson = Robolectric.buildActivity(VideoLessonActivity.class,
                VideoLessonActivity.createIntent(app(), 1)).setup().get();
        lesson.findViewById(R.id.start_task_btn).performClick();
        // Starting again clears the answers, and the progress counts only the 5 questions.
        assertEquals("", select("SELECT answers FROM video_lessons WHERE id = ?", 1).get(0));
        assertEquals("1 из 5", text(startNext(VideoLessonTestActivity.class), R.id.task_progress_view));
    }

    /**
     * Joins the values with commas and no trailing comma, e.g. 1, 1, 1 becomes "1,1,1", the way
     * the answers column reads back.
     */
    static String join(List<Integer> ids) {
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            text.append(text.length() > 0 ? "," : "").append(id);
        }
        return text.toString();
    }

    /** Takes lesson 1's test again, as its type-6 task opens it, from the given lesson and task state. */
    static Bundle retake(int bestResult, int bestDayResult, long lastResult, long taskUnlockDate, int wrong) throws Exception {
        loadDictionary();
        exec("UPDATE video_lessons SET best_result = ?, best_day_result = ?, last_result = ? WHERE id = ?",
                bestResult, bestDayResult, lastResult, 1);
        // Adds the type-6 task for lesson 1 that this run may complete; its unlock date chooses
        // whether it is already open.
        exec("INSERT INTO tasks (type, lesson_id, is_complete, unlock_date) VALUES (?, ?, ?, ?)", 6, 1, 0, taskUnlockDate);
        VideoLessonActivity lesson = Robolectric.buildActivity(VideoLessonActivity.class,
                VideoLessonActivity.createIntent(app(), 1)).setup().get();
        lesson.findViewById(R.id.start_task_btn).performClick();
        VideoLessonTestActivity test = startNext(VideoLessonTestActivity.class);
        for (int i = 0; i < 20; i++) {
            // For the first wrong questions a wrong answer comes before the right one; since a
            // wrong answer does not move on, each pass moves exactly one question.
            if (i < wrong) {
                answer(test, false);
            }
            answer(test, true);
        }
        // The result screen's values travel in the fragment-argument bundle of the intent that
        // reopens MainActivity.
        return nextScreen(MainActivity.class).getBundleExtra(MainActivity.EXTRA_FRAGMENT_ARGS);
    }

    /** A task row "lesson complete offset" whose unlock date lies the given hours after the test. */
    static void assertUnlocksIn(int hours, String start, String task) {
        assertTrue(task, task.startsWith(start));
        // Allows 5 seconds between the now the test took and the moment the app wrote the task.
        assertEquals(TimeUnit.HOURS.toMillis(hours), Long.parseLong(task.substring(start.length())), 5000);
    }

    /** Answers the current question through its views: right, or wrong once (it then stays). */
    static void answer(VideoLessonTestActivity test, boolean right) throws Exception {
        VideoLessonQuestion question = test.getCurrentQuestion();
        View fragment = test.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        // Sentence questions are answered by tapping word buttons in the order of the correct
        // answer's "|"-separated parts; a wrong answer taps them in reverse.
        if (test.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FragmentSentenseVideoQuestion) {
            List<String> words = Arrays.asList(question.getCorrectAnswer().split("\\|"));
            if (!right) {
                Collections.reverse(words);
            }
            for (String word : words) {
                click((ViewGroup) fragment.findViewById(R.id.words_layout), word);
            }
        } else {
            click((ViewGroup) fragment.findViewById(R.id.answer_btns_layout), right ? question.getCorrectAnswer() : question.getWrongAnswers()[0]);
        }
        assertEquals(right ? "Верно" : "Неверно", text(fragment, R.id.result_view));
        // Runs the clock 1.5 seconds so posted, delayed work finishes before the next answer reads
        // the current question.
        idle(1500);
    }

    /**
     * Taps the first enabled child whose text matches; if none matches it throws, so a missing
     * answer fails at once.
     */
    static void click(ViewGroup buttons, String text) {
        for (int i = 0; i < buttons.getChildCount(); i++) {
            TextView button = (TextView) buttons.getChildAt(i);
            if (button.isEnabled() && text.contentEquals(button.getText())) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }
}
