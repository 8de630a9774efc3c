/*
 * Drives the first block of new words from start to finish. The Animals theme is first downloaded
 * through DownloadThemeActivity, then CreateBlockActivity offers its words one at a time, and ten
 * taps on learn complete task 1. The test then checks the stored block, the repeat task and next
 * create task it leads to, and the result screen shown back in the main activity.
 */
package com.dortaria.engster.cards;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dortaria.engster.R;
import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.data.word.WordsRepository;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.task.PlanAppTest;
import com.dortaria.engster.view.activity.DownloadThemeActivity;
import com.dortaria.engster.view.activity.MainActivity;
import com.dortaria.engster.view.activity.task.CreateBlockActivity;
import com.dortaria.engster.view.fragment.result.FragmentTaskResult;
import com.dortaria.engster.view.widget.HorizontalProgressView;
import com.dortaria.engster.view.widget.StackViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CreateBlockTest extends PlanAppTest {

    @Test
    public void tenSwipedWordsOfADictionaryThemeMakeABlock() throws Exception {
        loadDictionary();
        ActivityController<MainActivity> controller = mainController();
        MainActivity main = controller.get();
        main.findViewById(R.id.nav_cards).performClick();
        waitFor(() -> find(main.findViewById(R.id.fragment_container), "Animals").size() == 1);
        row(find(main.findViewById(R.id.fragment_container), "Animals").get(0)).performClick();

        // A theme whose words are not yet on the device starts the download screen for a result
        // instead of the block screen.
        ShadowActivity.IntentForResult download = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(DownloadThemeActivity.class.getName(), download.intent.getComponent().getClassName());
        // The download screen runs in its own controller and finishes itself; its result is then
        // handed back to main, which starts the block screen.
        Activity downloading = Robolectric.buildActivity(DownloadThemeActivity.class, download.intent).setup().get();
        waitFor(downloading::isFinishing);
        // Theme 1 has no words left to download.
        assertTrue(get(WordsRepository.class).getDownloadable(1).isEmpty());
        shadowOf(main).receiveResult(download.intent, shadowOf(downloading).getResultCode(), shadowOf(downloading).getResultIntent());

        CreateBlockActivity create = startNext(CreateBlockActivity.class);
        StackViewPager pager = create.findViewById(R.id.view_pager);
        // A progress bar built in code has no fill drawable: it draws its text alone.
        new HorizontalProgressView(create).draw(new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)));
        // The pager fills from a background load, so the test waits for a page before swiping.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        // Swiping down puts the word in theme 1's known list; the cancel button below takes it out
        // again.
        pager.swipeTo(StackViewPager.DIRECTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> get(WordsRepository.class).getAlreadyKnown(1).size() == 1);
        create.findViewById(R.id.cancel_btn).performClick();
        waitFor(() -> get(WordsRepository.class).getAlreadyKnown(1).isEmpty());

        // Ten learns fill the block; after each, 500 ms of device time let the pager bring in the
        // next word before the next tap.
        for (int i = 0; i < 10; i++) {
            pager.getAdapterWrapper().getCurrentView().findViewById(R.id.learn_btn).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // The tenth learn starts main with the task result fragment.
        Intent result = shadowOf(app()).getNextStartedActivity();
        assertEquals(FragmentTaskResult.class.getName(), result.getStringExtra(MainActivity.EXTRA_FRAGMENT_NAME));
        waitFor(() -> get(TasksRepository.class).getById(1).isComplete());
        Task block = get(TasksRepository.class).getById(1);
        assertEquals(10, block.getCards().size());
        // With all ten words taken the result is 100.
        assertEquals(100, block.getResult());
        assertEquals(10, get(CardsRepository.class).getCount(1));
        // Completing block 1 unlocks its first repeat with the same ten cards, and the next create
        // task is numbered 2.
        Task repeat = lastOfType(Task.TYPE_REPEAT_BLOCK_1);
        assertEquals(1, repeat.getBlockNumber());
        assertEquals(10, repeat.getCards().size());
        assertTrue(repeat.isUnlocked());
        assertEquals(2, lastOfType(Task.TYPE_CREATE_BLOCK).getBlockNumber());
        assertEquals(create.getString(R.string.n_from_m, 10, 10), text(create, R.id.create_block_progress_view));

        controller.newIntent(result);
        // For a create task the result screen shows its own text and hides the percent and the
        // comparison with others.
        assertEquals(View.VISIBLE, main.findViewById(R.id.create_block_text).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.percent_view).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.better_then_others_layout).getVisibility());
        // The continue button reopens main on the cards tab.
        click(main.findViewById(R.id.continue_add_cards_btn));
        assertEquals(R.id.nav_cards, shadowOf(app()).getNextStartedActivity().getIntExtra(MainActivity.EXTRA_NAVIGATION_ITEM, -1));
    }
}
