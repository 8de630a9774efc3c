/*
 * Starts screens from a given Activity: each method builds an Intent with the target activity's
 * own createIntent factory and launches it with startActivity. Most methods map one model object
 * to one screen; navigateToTaskActivity instead picks the screen from the task's type.
 */
package com.dortaria.engster.managers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dortaria.engster.R;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.model.Theme;
import com.dortaria.engster.model.VideoLesson;
import com.dortaria.engster.view.activity.MainActivity;
import com.dortaria.engster.view.activity.ThemeCardsActivity;
import com.dortaria.engster.view.activity.VideoLessonActivity;
import com.dortaria.engster.view.activity.VideoLessonPrecisActivity;
import com.dortaria.engster.view.activity.task.FifthRepeatBlockActivity;
import com.dortaria.engster.view.activity.task.FirstRepeatBlockActivity;
import com.dortaria.engster.view.activity.task.FourthRepeatBlockActivity;
import com.dortaria.engster.view.activity.task.SecondRepeatBlockActivity;
import com.dortaria.engster.view.activity.task.TaskActivity;
import com.dortaria.engster.view.activity.task.TaskWelcomeActivity;
import com.dortaria.engster.view.activity.task.ThirdRepeatBlockActivity;
import com.dortaria.engster.view.activity.task.VideoLessonTestActivity;

public class Navigator {

    public static void navigateToTaskWelcomeActivity(Activity activity, Task task) {
        // Only the task id is passed on, not the Task object.
        Intent intent = TaskWelcomeActivity.createIntent(activity, task.getId());
        activity.startActivity(intent);
    }

    public static void navigateToThemeCardsActivity(Activity activity, Theme theme) {
        Intent intent = ThemeCardsActivity.createIntent(activity, theme);
        activity.startActivity(intent);
    }

    public static void navigateToTaskActivity(Activity activity, Task task) {
        // The null args are replaced with an empty Bundle by the three-argument overload.
        navigateToTaskActivity(activity, task, null);
    }

    public static void navigateToPrecisActivity(Activity activity, VideoLesson lesson) {
        Intent intent = VideoLessonPrecisActivity.createIntent(activity, lesson);
        activity.startActivity(intent);
    }

    public static void navigateToLessonTestActivity(Activity activity, VideoLesson lesson) {
        Intent intent = VideoLessonTestActivity.createIntent(activity, lesson);
        activity.startActivity(intent);
    }

    /**
     * When the caller passes a Bundle, it is changed in place: the task id is put into it under
     * extra_task, replacing any earlier value there.
     */
    public static void navigateToTaskActivity(Activity activity, Task task, Bundle args) {
        Intent intent;
        args = (args == null) ? new Bundle() : args;
        args.putInt("extra_task", task.getId());

        // The five repeat block types open a TaskActivity subclass and receive args. The practice,
        // video lesson and create block types open other screens, and args is not passed to them.
        switch (task.getType()) {
            case Task.TYPE_REPEAT_BLOCK_1:
                intent = TaskActivity.createIntent(activity, FirstRepeatBlockActivity.class, args);
                activity.startActivity(intent);
                break;
            case Task.TYPE_REPEAT_BLOCK_2:
                intent = TaskActivity.createIntent(activity, SecondRepeatBlockActivity.class, args);
                activity.startActivity(intent);
                break;
            case Task.TYPE_REPEAT_BLOCK_3:
                intent = TaskActivity.createIntent(activity, ThirdRepeatBlockActivity.class, args);
                activity.startActivity(intent);
                break;
            case Task.TYPE_REPEAT_BLOCK_4:
                intent = TaskActivity.createIntent(activity, FourthRepeatBlockActivity.class, args);
                activity.startActivity(intent);
                break;
            case Task.TYPE_REPEAT_BLOCK_5:
                intent = TaskActivity.createIntent(activity, FifthRepeatBlockActivity.class, args);
                activity.startActivity(intent);
                break;
            case Task.TYPE_PRACTICE:
                // Opens the main screen on its practice navigation item rather than a task screen.
                intent = MainActivity.createIntent(activity, R.id.nav_practice);
                activity.startActivity(intent);
                break;
            case Task.TYPE_VIDEO_LESSON:
                // A lesson id of 0 is treated as no linked lesson, so the user lands on the
                // lessons list instead; a lesson id of 12 opens that lesson's screen directly.
                if (task.getLessonId() != 0) {
                    intent = VideoLessonActivity.createIntent(activity, task.getLessonId());
                    activity.startActivity(intent);
                } else {
                    intent = MainActivity.createIntent(activity, R.id.nav_lessons);
                    activity.startActivity(intent);
                }
                break;
            case Task.TYPE_CREATE_BLOCK:
                intent = MainActivity.createIntent(activity, R.id.nav_cards);
                activity.startActivity(intent);
                break;
            default:
                // Any other type throws before any activity is started, and the message includes
                // the type number.
                throw new IllegalArgumentException("Unsupported type:" + task.getType());
        }
    }
}
