/*
 * Checks the result screen shown after a first repeat stage. Delivering the result intent to a
 * running MainActivity shows the percent and the points and adds the points to the user. A
 * LessonResultEvent on the Otto bus then supplies the share of users who did worse. When signed
 * out, one job is queued in JobDbHelper instead, the comparison views stay hidden, and the
 * next-task button opens the video lesson's welcome screen.
 */
package com.dortaria.engster.task;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dortaria.engster.R;
import com.dortaria.engster.bus.LessonResultEvent;
import com.dortaria.engster.interactor.GetOrAddBlockTaskUseCase;
import com.dortaria.engster.job.common.JobDbHelper;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.model.UserStatus;
import com.dortaria.engster.view.activity.MainActivity;
import com.dortaria.engster.view.activity.task.FirstRepeatBlockActivity;
import com.dortaria.engster.view.activity.task.TaskActivity;
import com.dortaria.engster.view.activity.task.TaskWelcomeActivity;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class TaskResultTest extends PlanAppTest {

    @Test
    public void aRepeatEarnsPointsAndShowsHowManyDidWorse() throws Exception {
        loadDictionary();
        UserManager user = signIn("375292200901", false);
        ActivityController<MainActivity> controller = mainController();
        get(GetOrAddBlockTaskUseCase.class).execute(null);
        learnBlock(newWords(1));
        finish(FirstRepeatBlockActivity.class, lastOfType(Task.TYPE_REPEAT_BLOCK_1), true);

        List<LessonResultEvent> events = new ArrayList<>();
        get(Bus.class).register(new Object() {
            @Subscribe
            public void onResult(LessonResultEvent event) {
                events.add(event);
            }
        });
        // finish started this intent; it is taken and handed to the already running activity
        // through newIntent.
        Intent result = shadowOf(app()).getNextStartedActivity();
        // Points are read before delivery so the +18 can be checked as a delta.
        int points = user.getPoints();
        controller.newIntent(result);
        MainActivity main = controller.get();
        assertEquals("90%", text(main, R.id.percent_view));
        assertEquals("+18", text(main, R.id.points_count));
        assertEquals(points + 18, user.getPoints());

        waitFor(() -> !events.isEmpty());
        assertNotNull(events.get(0).getResponse());
        assertEquals(View.VISIBLE, main.findViewById(R.id.better_then_view).getVisibility());
        // The shown text is built from the percent carried in the event's response data.
        assertEquals(main.getString(R.string.task_complete_better_then_others, events.get(0).getResponse().getData().getPercent()),
                text(main, R.id.better_then_view));
        // The drawer reloads the user's status on the result; let it end within this test.
        Object menu = main.getSupportFragmentManager().findFragmentById(R.id.menu_fragment);
        // Reads the private mUserStatus field by reflection and polls until the reload has given
        // it a positive rating position.
        waitFor(() -> field(menu, "mUserStatus") != null && ((UserStatus) field(menu, "mUserStatus")).getRatingPosition() > 0);
    }

    @Test
    public void signedOutTheResultWaitsInTheQueue() throws Exception {
        loadDictionary();
        ActivityController<MainActivity> controller = mainController();
        learnBlock(newWords(2));
        finish(FirstRepeatBlockActivity.class, lastOfType(Task.TYPE_REPEAT_BLOCK_1), false);
        controller.newIntent(shadowOf(app()).getNextStartedActivity());
        MainActivity main = controller.get();
        // With two words in the block and finish passed false, the screen shows +20.
        assertEquals("+20", text(main, R.id.points_count));
        JobDbHelper jobs = new JobDbHelper(app());
        // Exactly one job must be queued; the helper is closed after polling.
        waitFor(() -> jobs.getJobs().size() == 1);
        jobs.close();
        // Lets posted work run so the visibility checks see the settled views.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.findViewById(R.id.better_then_progress_bar).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.better_then_view).getVisibility());

        click(main.findViewById(R.id.next_task_btn));
        Intent next = nextScreen(TaskWelcomeActivity.class);
        // The next-task button carries the video lesson's task id under EXTRA_TASK.
        assertEquals(lastOfType(Task.TYPE_VIDEO_LESSON).getId(), next.getIntExtra(TaskActivity.EXTRA_TASK, -1));
    }
}
