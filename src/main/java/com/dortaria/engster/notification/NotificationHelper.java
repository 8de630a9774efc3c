/*
 * Schedules and cancels the exact alarms that AlarmReceiver turns into notifications. Each alarm
 * is a broadcast PendingIntent whose request code identifies it and whose extras carry the
 * notification id and message. Scheduling again with the same code replaces the earlier alarm, and
 * cancelAlarm finds it by the same code. New-task alarms are keyed by task id, while task
 * reminders and general reminders use fixed negative code ranges.
 */
package com.dortaria.engster.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.AlarmManagerCompat;

import com.dortaria.engster.R;
import com.dortaria.engster.model.Task;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class NotificationHelper {
    /**
     * These values become extras that AlarmReceiver reads and also serve as its notification
     * slots.
     */
    public static final int NOTIFICATION_ID_NEW_TASK = 0;
    public static final int NOTIFICATION_ID_REMIND_TASK = 1;
    public static final int NOTIFICATION_ID_REMIND = 2;

    /**
     * Base request codes: task reminders use -1 and -2, and general reminders use -100, -101 and
     * -102, because each loop subtracts its index.
     */
    private static final int CODE_TASK_REMIND = -1;
    private static final int CODE_REMIND = -100;

    private Context mContext;

    public static NotificationHelper from(Context context) {
        return new NotificationHelper(context);
    }

    private NotificationHelper(Context context) {
        mContext = context;
    }

    public void scheduleNewTaskAlarm(Task task) {
        // An unlock time at or before now schedules nothing, so alarms are never set in the past.
        if (task.getUnlockDate() <= System.currentTimeMillis()) {
            return;
        }
        scheduleAlarm(task.getId(), NOTIFICATION_ID_NEW_TASK, task.getUnlockDate(),
                mContext.getString(R.string.notification_new_task_message));
    }

    public void scheduleTaskRemindsAlarm() {
        // Both times are measured from the moment of the call: one day and three days ahead, for
        // example 10:00 Monday gives Tuesday 10:00 and Thursday 10:00.
        long[] times = new long[]{
                System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1),
                System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3),
        };
        String[] contents = new String[]{
                mContext.getString(R.string.notification_task_remind_message),
                mContext.getString(R.string.notification_task_remind_message),
        };

        for (int i = 0; i < times.length; i++) {
            // Codes -1 and -2 are reused on every call, so scheduling again replaces the earlier
            // reminders instead of adding more.
            scheduleAlarm(CODE_TASK_REMIND - i, NOTIFICATION_ID_REMIND_TASK, times[i], contents[i]);
        }
    }

    public void rescheduleRemindsAlarm() {
        // The calendar is set to 19:00:00 today, keeping the current milliseconds, even if that
        // hour has already passed; the offsets below still land in the future.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 19);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);

        long time1 = TimeUnit.DAYS.toMillis(2);
        long time2 = TimeUnit.DAYS.toMillis(7);
        long time3 = TimeUnit.DAYS.toMillis(30);

        // Alarms fall at 19:00 two, seven and thirty days from today.
        long[] times = new long[]{
                c.getTimeInMillis() + time1,
                c.getTimeInMillis() + time2,
                c.getTimeInMillis() + time3
        };

        // Provides exactly three texts, one for each entry in times, matched by index.
        String[] randomTexts = NotificationTexts.randomTexts(mContext);

        for (int i = 0; i < times.length; i++) {
            scheduleAlarm(CODE_REMIND - i, NOTIFICATION_ID_REMIND, times[i], randomTexts[i]);
        }
    }

    public void cancelNewTaskAlarm(Task task) {
        cancelAlarm(task.getId());
    }

    public void cancelTaskRemindsAlarm() {
        // This must equal the number of times in scheduleTaskRemindsAlarm; otherwise some reminder
        // codes would be left uncancelled.
        int length = 2;
        for (int i = 0; i < length; i++) {
            cancelAlarm(CODE_TASK_REMIND - i);
        }
    }

    private void scheduleAlarm(int code, int notificationId, long time, String message) {
        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(mContext, AlarmReceiver.class);
        intent.putExtra(AlarmReceiver.EXTRA_NOTIFICATION_ID, notificationId);
        intent.putExtra(AlarmReceiver.EXTRA_MESSAGE, message);

        // Alarms with the same request code and the same target are one PendingIntent, so
        // FLAG_UPDATE_CURRENT swaps in the new extras and the AlarmManager replaces the earlier
        // alarm.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(mContext, code, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManagerCompat.setExactAndAllowWhileIdle(am, AlarmManager.RTC_WAKEUP, time, alarmIntent);
    }

    private void cancelAlarm(int code) {
        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(mContext, AlarmReceiver.class);
        // The intent has no extras, but PendingIntent matching ignores extras, so the code and
        // target alone find the scheduled alarm.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(mContext, code, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        am.cancel(alarmIntent);
    }
}
