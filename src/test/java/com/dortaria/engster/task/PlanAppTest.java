package com.dortaria.engster.task;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.dortaria.engster.AppTest;
import com.dortaria.engster.Settings;
import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.data.word.WordsRepository;
import com.dortaria.engster.interactor.AddCardUseCase;
import com.dortaria.engster.managers.DictionaryManager;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the learning-plan tests: the app's graph, a second start of MainActivity, the
 * dictionary and a block of ten learned words.
 */
public abstract class PlanAppTest extends AppTest {

    /**
     * ButterKnife drops clicks until a posted runnable re-enables them; a test that ends before the
     * looper runs it would leave every later click in this process dropped.
     */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @After
    public void runPosted() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T> T get(Class<T> type) {
        return Entries.get(type);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** MainActivity as started after the splash and start welcome were seen: the tasks tab. */
    protected static MainActivity startMain() {
        Settings.setNeedShowSplash(app(), false);
        Settings.setNeedShowStartWelcome(app(), false);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The dictionary import that SyncService starts on each app open. */
    protected static void loadDictionary() {
        get(DictionaryManager.class).performSync();
    }

    /** Learns the first ten new words of a theme into the current block, as CreateBlockActivity does. */
    protected static Task learnBlock(int themeId) throws Exception {
        List<Word> words = get(WordsRepository.class).getNotLearning(themeId);
        Task block = get(TasksRepository.class).getLastTaskOfType(0);
        for (int i = 0; i < 10; i++) {
            new AddCardUseCase(block, words.get(i)).execute(null);
        }
        return block;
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
