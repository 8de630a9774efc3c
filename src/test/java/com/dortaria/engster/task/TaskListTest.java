/*
 * Checks the main screen's task list and how tasks are opened from it. A task with a future unlock
 * date appears under a "soon" header with a count and becomes an enabled row once the wall clock
 * passes that date. A wait of under an hour is shown as 1:00 once the header is touched. Starting
 * a task from its welcome screen opens the matching MainActivity tab. Tasks are added straight to
 * TasksRepository and the list is polled with waitFor until it reflects them.
 */
package com.dortaria.engster.task;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dortaria.engster.R;
import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.view.activity.MainActivity;
import com.dortaria.engster.view.activity.task.TaskWelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TaskListTest extends PlanAppTest {

    @Test
    public void todaysTasksShowLockedOnesUntilTheyUnlockAndOpenTheirWelcome() throws Exception {
        MainActivity main = startMain();
        Task locked = new Task();
        locked.setType(Task.TYPE_REPEAT_BLOCK_3);
        locked.setBlockNumber(1);
        // Two seconds ahead is short enough for the test to sleep past it below.
        locked.setUnlockDate(System.currentTimeMillis() + 2000);
        get(TasksRepository.class).add(locked, true);
        View list = main.findViewById(R.id.recycler_view);
        // Index 2 of task_repeat is the label used in the subtitle of this third-stage repeat row.
        String repeat = main.getString(R.string.task_subtitle_repeat, main.getResources().getStringArray(R.array.task_repeat)[2]);
        // Waits until exactly one header that counts one locked task is shown, with no unlocked
        // repeat row yet.
        waitFor(() -> find(list, main.getString(R.string.available_soon_tasks, 1)).size() == 1);
        assertTrue(find(list, repeat).isEmpty());
        // The badge reads 2 while the task is still locked.
        assertEquals("2", text(main, R.id.task_count_badge));

        // The app reads the wall clock, which the looper's clock does not move.
        Thread.sleep(Math.max(0, locked.getUnlockDate() - System.currentTimeMillis() + 1));
        // Two seconds of looper time let the list rebuild once the wall clock has passed the
        // unlock date.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(find(list, main.getString(R.string.available_soon_tasks, 1)).isEmpty());
        assertTrue(row(find(list, repeat).get(0)).findViewById(R.id.start_task_btn).isEnabled());

        // A task that opens in under an hour, its minutes rounded up, shows one hour once the
        // locked group is opened by a touch.
        Task later = new Task();
        later.setType(Task.TYPE_REPEAT_BLOCK_2);
        // 3590000 ms is 59 minutes 50 seconds; rounded up to whole minutes that is 60, which is
        // shown as 1:00.
        later.setUnlockDate(System.currentTimeMillis() + 3590000);
        get(TasksRepository.class).add(later, true);
        waitFor(() -> find(list, main.getString(R.string.available_soon_tasks, 1)).size() == 1);
        Rect header = new Rect();
        find(list, main.getString(R.string.available_soon_tasks, 1)).get(0).getGlobalVisibleRect(header);
        long now = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, header.exactCenterX(), header.exactCenterY(), 0));
        // An UP 50 ms after the DOWN at the same point makes a tap on the header.
        main.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, header.exactCenterX(), header.exactCenterY(), 0));
        waitFor(() -> find(list, "1:00").size() == 1);

        // Taps the row holding the create-block subtitle; its welcome screen shows task number 1
        // with no description.
        click(row(find(list, main.getString(R.string.task_list_subtitle_create_block)).get(0)));
        TaskWelcomeActivity welcome = startNext(TaskWelcomeActivity.class);
        assertEquals(main.getString(R.string.title_task_number, 1), text(welcome, R.id.task_title));
        assertEquals(main.getString(R.string.task_subtitle_create_block), text(welcome, R.id.task_type));
        assertEquals(View.GONE, welcome.findViewById(R.id.task_description).getVisibility());

        click(welcome.findViewById(R.id.start_task_btn));
        // Starting this task closes the welcome screen and opens MainActivity on the cards tab,
        // while the existing main activity keeps running.
        assertTrue(welcome.isFinishing());
        Intent cards = nextScreen(MainActivity.class);
        assertEquals(R.id.nav_cards, cards.getIntExtra(MainActivity.EXTRA_NAVIGATION_ITEM, -1));
        assertFalse(main.isFinishing());
    }

    @Test
    public void lessonAndPracticeTasksOpenTheirTabs() {
        startMain();
        Task practice = new Task();
        practice.setType(Task.TYPE_PRACTICE);
        get(TasksRepository.class).add(practice, true);
        // Each pair holds a task id and the navigation item its start button must open; the video
        // lesson task is taken from the repository, not created here.
        int[][] expected = {{lastOfType(Task.TYPE_VIDEO_LESSON).getId(), R.id.nav_lessons}, {practice.getId(), R.id.nav_practice}};
        for (int[] task : expected) {
            TaskWelcomeActivity welcome = Robolectric.buildActivity(TaskWelcomeActivity.class,
                    TaskWelcomeActivity.createIntent(app(), task[0])).setup().get();
            click(welcome.findViewById(R.id.start_task_btn));
            // Reads only the next started activity, so each loop pass checks the intent fired by
            // its own click.
            assertEquals(task[1], shadowOf(app()).getNextStartedActivity().getIntExtra(MainActivity.EXTRA_NAVIGATION_ITEM, -1));
        }
    }
}
