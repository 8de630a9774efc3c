/*
 * Runs when a notification alarm scheduled by NotificationHelper fires. Each time, it first
 * refreshes the launcher badge with the active task count. It then shows a notification only if
 * notifications are enabled in settings and the app is not visible. When the alarm was a new-task
 * alarm and its notification was shown, it chains the follow-up reminders by calling
 * scheduleTaskRemindsAlarm. The notification id from the intent decides both the notification slot
 * and the reminder chaining.
 */
package com.dortaria.engster.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dortaria.engster.App;
import com.dortaria.engster.R;
import com.dortaria.engster.Settings;
import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.view.activity.ActivityLifeCycleHandler;
import com.dortaria.engster.view.activity.MainActivity;

import javax.inject.Inject;

import me.leolin.shortcutbadger.ShortcutBadger;

public class AlarmReceiver extends BroadcastReceiver {
    public static final String EXTRA_NOTIFICATION_ID = "notification_id";
    public static final String EXTRA_MESSAGE = "message";

    private static final String CHANNEL_ID = "default";
    private static final String CHANNEL_NAME = "Notification channel";

    @Inject
    NotificationHelper mNotificationHelper;

    @Inject
    TasksRepository mTasksRepository;

    @Override
    public void onReceive(Context context, Intent i) {
        // Injection must come first, because the system creates the receiver and its fields start
        // out null; updateBadge uses the repository right after.
        App.get().inject(this);

        // The badge updates even when the notification itself is suppressed.
        updateBadge(context);

        // A missing extra defaults to 0, which equals NOTIFICATION_ID_NEW_TASK, so such an intent
        // would also trigger the reminder scheduling.
        int notificationId = i.getIntExtra(EXTRA_NOTIFICATION_ID, 0);
        String message = i.getStringExtra(EXTRA_MESSAGE);
        boolean appVisible = ActivityLifeCycleHandler.isApplicationVisible();

        // If the app is visible or notifications are disabled, nothing is shown and no reminders
        // are chained.
        if(Settings.needShowNotifications(context) && !appVisible) {
            showNotification(context, notificationId, message);
            // Reminders are scheduled only after a new-task notification has actually been shown,
            // not for reminder alarms themselves, so reminders do not reschedule themselves.
            if(notificationId == NotificationHelper.NOTIFICATION_ID_NEW_TASK) {
                mNotificationHelper.scheduleTaskRemindsAlarm();
            }
        }
    }

    private void showNotification(Context context, int notificationId, String message) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Support for notification channel in Android O
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel must exist on Android O and later or the notification is dropped;
            // recreating a channel that already exists with the same settings does nothing.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        Intent notificationIntent = MainActivity.createIntent(context, R.id.nav_tasks);
        // Using notificationId as the request code gives each notification kind its own
        // PendingIntent, and FLAG_UPDATE_CURRENT refreshes its extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setContentIntent(contentIntent)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setAutoCancel(true);
        // Posting with the same id replaces the earlier notification, so at most one notification
        // per kind (new task, task reminder, general reminder) is visible at a time.
        notificationManager.notify(notificationId, builder.build());
    }

    private void updateBadge(Context context) {
        // The active task count becomes the badge number; ShortcutBadger applies it to launchers
        // that support badges.
        int count = mTasksRepository.getActiveCount();
        ShortcutBadger.applyCount(context, count);
    }
}
