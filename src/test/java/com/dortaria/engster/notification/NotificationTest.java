/*
 * Checks task notifications. A locked task's alarm fires at its unlock date and shows a
 * notification that opens the tasks tab. Two reminders are scheduled 1 and 3 days later. Opening
 * the app cancels them and schedules three evening reminders with different texts. Nothing is
 * shown when notifications are off or the main screen is open. Alarms are looked up by the ids the
 * tests use: the task's id, -1 and -2, and -100 to -102.
 */
package com.dortaria.engster.notification;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dortaria.engster.R;
import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.task.PlanAppTest;
import com.dortaria.engster.utils.Prefs;
import com.dortaria.engster.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificationTest extends PlanAppTest {

    @Test
    public void anUnlockedTaskIsAnnouncedThenRemindedUntilTheAppOpens() {
        Task task = lockedTask();
        ShadowAlarmManager.ScheduledAlarm unlock = alarm(task.getId());
        // The task alarm fires exactly at the unlock date.
        assertEquals(task.getUnlockDate(), unlock.triggerAtTime);
        fire(unlock);

        List<Notification> shown = notifications().getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("default", shown.get(0).getChannelId());
        assertEquals(app().getString(R.string.notification_new_task_message), shadowOf(shown.get(0)).getContentText());
        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // Tapping the notification opens MainActivity on the tasks tab.
        assertEquals(R.id.nav_tasks, open.getIntExtra(MainActivity.EXTRA_NAVIGATION_ITEM, -1));

        long now = System.currentTimeMillis();
        ShadowAlarmManager.ScheduledAlarm[] reminds = {alarm(-1), alarm(-2)};
        // The reminders fall 1 and 3 days after the announcement, within a minute.
        assertTrue(Math.abs(now + TimeUnit.DAYS.toMillis(1) - reminds[0].triggerAtTime) < 60000);
        assertTrue(Math.abs(now + TimeUnit.DAYS.toMillis(3) - reminds[1].triggerAtTime) < 60000);
        fire(reminds[0]);
        assertEquals(app().getString(R.string.notification_task_remind_message),
                shadowOf(notifications().getNotification(NotificationHelper.NOTIFICATION_ID_REMIND_TASK)).getContentText());

        startMain();
        // Opening the app cancels both reminders.
        assertNull(alarm(-1));
        assertNull(alarm(-2));
        Set<String> texts = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            ShadowAlarmManager.ScheduledAlarm remind = alarm(-100 - i);
            // The return reminders come at 19:00 local time, 2, 7 and 30 days from today, within a
            // second.
            long at = LocalDate.now().plusDays(new int[]{2, 7, 30}[i]).atTime(19, 0)
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            assertTrue(Math.abs(at - remind.triggerAtTime) < 1000);
            texts.add(shadowOf(remind.operation).getSavedIntent().getStringExtra(AlarmReceiver.EXTRA_MESSAGE));
        }
        // The three texts are different and all come from the notification_texts array.
        assertEquals(3, texts.size());
        assertTrue(Arrays.asList(app().getResources().getStringArray(R.array.notification_texts)).containsAll(texts));
    }

    @Test
    public void nothingIsShownWhileTheAppIsOnScreenOrNotificationsAreOff() {
        Task task = lockedTask();
        Prefs.get(app()).putBoolean("notifications", false);
        // The first alarm fires with notifications turned off.
        fire(alarm(task.getId()));
        Prefs.get(app()).putBoolean("notifications", true);
        startMain();
        task = lockedTask();
        // The second alarm fires while the main screen is open; neither may show a notification or
        // schedule a reminder.
        fire(alarm(task.getId()));
        assertTrue(notifications().getAllNotifications().isEmpty());
        assertNull(alarm(-1));
    }

    private static Task lockedTask() {
        // A task that unlocks in one hour, saved and given its unlock alarm.
        Task task = new Task();
        task.setType(Task.TYPE_REPEAT_BLOCK_2);
        task.setUnlockDate(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1));
        get(TasksRepository.class).add(task, true);
        get(NotificationHelper.class).scheduleNewTaskAlarm(task);
        return task;
    }

    private static void fire(ShadowAlarmManager.ScheduledAlarm alarm) {
        // Fires the alarm, then idles the main looper so the receiver's posted work runs before
        // the asserts.
        shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static org.robolectric.shadows.ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
