package com.dortaria.engster.task;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.dortaria.engster.AppTest;
import com.dortaria.engster.Settings;
import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.api.response.AuthResponse;
import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.data.word.WordsRepository;
import com.dortaria.engster.interactor.AddCardUseCase;
import com.dortaria.engster.managers.DictionaryManager;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.sheduler.Schedulers;
import com.dortaria.engster.utils.Prefs;
import com.dortaria.engster.view.activity.ActivityLifeCycleHandler;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the learning-plan tests: the app's graph, a second start of MainActivity, the
 * dictionary and a block of ten learned words.
 */
public abstract class PlanAppTest extends AppTest {

    /**
     * Static state outlives the Application of one test: Prefs keeps the first test's preferences,
     * ButterKnife drops all clicks if a test ended before its re-enabling runnable ran, and
     * activities a test left started count as a visible app. The app's own code reads the wall
     * clock but Android's classes read the looper's: start that one at the wall clock too.
     */
    @Before
    public void isolate() throws Exception {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Constructor<Prefs> prefs = Prefs.class.getDeclaredConstructor(Context.class);
        prefs.setAccessible(true);
        set(Prefs.class, "sInstance", prefs.newInstance(app()));
        set(DebouncingOnClickListener.class, "enabled", true);
        set(ActivityLifeCycleHandler.class, "sStarted", 0);
    }

    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Lets the app's background work end here, before it can touch the next test's state. */
    @After
    public void finishWork() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Schedulers.remote().submit(() -> { }).get();
        Schedulers.local().submit(() -> { }).get();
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

    /** AppTest.signIn (unpaid), with the API client read through Entries. */
    protected static UserManager signInUser(String msisdn) throws Exception {
        ApiService api = get(ApiService.class);
        api.authMsisdnCode(msisdn).execute();
        AuthResponse auth = api.authMsisdn(msisdn, sServer.getSmsCode(msisdn)).execute().body();
        UserManager userManager = get(UserManager.class);
        userManager.setAuthToken(auth.getToken());
        userManager.setUser(api.getUser(auth.getId()).execute().body().getData());
        return userManager;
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
