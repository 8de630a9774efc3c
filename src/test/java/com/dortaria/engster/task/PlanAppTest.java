package com.dortaria.engster.task;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortaria.engster.AppTest;
import com.dortaria.engster.Settings;
import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.data.word.WordsRepository;
import com.dortaria.engster.interactor.AddCardUseCase;
import com.dortaria.engster.managers.DictionaryManager;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.utils.Prefs;
import com.dortaria.engster.view.activity.MainActivity;
import com.dortaria.engster.view.activity.task.TaskActivity;
import com.dortaria.engster.view.fragment.question.FragmentQuestion;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the learning-plan tests: the app's graph, a second start of MainActivity, the
 * dictionary and a block of ten learned words.
 */
public abstract class PlanAppTest extends AppTest {

    /**
     * Work an earlier test left running (its drawer's status loader) can make Prefs again with that
     * test's context once the base cleared it: make it with this test's context first.
     */
    @Before
    public void bindPrefs() throws Exception {
        Constructor<Prefs> prefs = Prefs.class.getDeclaredConstructor(Context.class);
        prefs.setAccessible(true);
        Field instance = Prefs.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, prefs.newInstance(app()));
    }

    /**
     * The drawer's status loader of MainActivity runs on the loaders' own pool, which the base does
     * not wait for; it reads Prefs, and would make them again with this test's context for the next.
     */
    @After
    public void endLoaders() throws Exception {
        Field pool = Class.forName("androidx.loader.content.ModernAsyncTask").getDeclaredField("THREAD_POOL_EXECUTOR");
        pool.setAccessible(true);
        ThreadPoolExecutor loaders = (ThreadPoolExecutor) pool.get(null);
        for (long end = System.currentTimeMillis() + 20000; loaders.getActiveCount() > 0 || !loaders.getQueue().isEmpty(); Thread.sleep(10)) {
            assertTrue(System.currentTimeMillis() < end);
        }
    }

    protected static <T> T get(Class<T> type) {
        return Entries.get(type);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** MainActivity as started after the splash and start welcome were seen: the tasks tab. */
    protected static MainActivity startMain() {
        return mainController().get();
    }

    protected static ActivityController<MainActivity> mainController() {
        Settings.setNeedShowSplash(app(), false);
        Settings.setNeedShowStartWelcome(app(), false);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The dictionary import that SyncService starts on each app open. */
    protected static void loadDictionary() {
        get(DictionaryManager.class).performSync();
    }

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

    /** The activity the app started last, built from the intent the app made. */
    protected static <T extends Activity> T startNext(Class<T> type) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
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

    /** The list row holding the view. */
    protected static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Visible views showing the text, in layout order. */
    protected static List<View> find(View root, CharSequence text) {
        List<View> found = new ArrayList<>();
        collect(root, text.toString(), found);
        return found;
    }

    private static void collect(View view, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }
}
