package com.dortaria.engster.task;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.dortaria.engster.AppTest;
import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.data.word.WordsRepository;
import com.dortaria.engster.interactor.AddCardUseCase;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.view.activity.task.TaskActivity;
import com.dortaria.engster.view.fragment.question.FragmentQuestion;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the learning-plan tests: a block of ten learned words, its stages run to their end,
 * and the alarms set for them.
 */
public abstract class PlanAppTest extends AppTest {

    /** Learns up to ten words into the current block, as CreateBlockActivity does. */
    protected static Task learnBlock(List<Word> words) throws Exception {
        Task block = get(TasksRepository.class).getLastTaskOfType(0);
        for (Word word : words.subList(0, Math.min(10, words.size()))) {
            new AddCardUseCase(block, word).execute(null);
        }
        return block;
    }

    protected static List<Word> newWords(int themeId) {
        return get(WordsRepository.class).getNotLearning(themeId);
    }

    /**
     * Runs a stage screen as Navigator starts it and answers every card the way its question
     * fragments report answers (a wrong one first if asked); returns the stage task it added.
     */
    protected static Task finish(Class<? extends TaskActivity> stage, Task task, boolean missOne) {
        int last = get(TasksRepository.class).getAll().size();
        Bundle args = new Bundle();
        args.putInt(TaskActivity.EXTRA_TASK, task.getId());
        TaskActivity activity = Robolectric.buildActivity(stage, TaskActivity.createIntent(app(), stage, args)).setup().get();
        ArrayList<Integer> answers = new ArrayList<>(Collections.nCopies(task.getCards().size(), Task.ANSWER_CORRECT));
        if (missOne) {
            answers.add(0, Task.ANSWER_WRONG);
        }
        Bundle data = new Bundle();
        data.putIntegerArrayList(FragmentQuestion.ANSWERS, answers);
        activity.onAnswerQuestion(data);
        assertTrue(get(TasksRepository.class).getById(task.getId()).isComplete());
        List<Task> added = get(TasksRepository.class).getAll();
        added = added.subList(last, added.size());
        added.removeIf(t -> t.getType() == Task.TYPE_CREATE_BLOCK);
        return added.isEmpty() ? null : added.get(0);
    }

    protected static Task lastOfType(int type) {
        Task found = null;
        for (Task task : get(TasksRepository.class).getAll()) {
            if (task.getType() == type) {
                found = task;
            }
        }
        return found;
    }

    /** Clicks as a user does: ButterKnife takes the next click only once the looper ran. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The alarm the app set with this request code, or null. */
    protected static ShadowAlarmManager.ScheduledAlarm alarm(int code) {
        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getRequestCode() == code) {
                return alarm;
            }
        }
        return null;
    }
}
