/*
 * Maps a Task's numeric type and repeat count to display strings and an unlock delay. Types 0–5
 * are block tasks labelled with getBlockNumber(), 6 is a video lesson and 7 is a practice. Every
 * method switches on one value, and any value a method does not list leaves its result null, or 0
 * for the delay. listSubtitle and completeTitle call subtitle() for types 1–5, so the repeat
 * wording matches across screens.
 */
package com.dortaria.engster.utils;

import android.content.Context;

import com.dortaria.engster.R;
import com.dortaria.engster.model.Task;

import java.util.concurrent.TimeUnit;

public class TaskUtils {

    public static String title(Context context, Task task) {
        String title = null;
        switch (task.getType()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                title = context.getString(R.string.title_task_number, task.getBlockNumber());
                break;
            case 6:
                // A loaded lesson's own title takes priority; without one, a generic video-lesson
                // title is used.
                title = task.getLesson() != null ? task.getLesson().getTitle() : context.getString(R.string.task_title_video_lesson);
                break;
            case 7:
                title = context.getString(R.string.task_title_practice);
                break;
        }
        return title;
    }

    public static String subtitle(Context context, Task task) {
        String subtitle = null;
        switch (task.getType()) {
            case 0:
                subtitle = context.getString(R.string.task_subtitle_create_block);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // getRepeatCount() is 1-based, so a count of 1 picks index 0 of task_repeat; a
                // count of 0 or one above the array length throws ArrayIndexOutOfBoundsException.
                subtitle = context.getString(R.string.task_subtitle_repeat, context.getResources().getStringArray(R.array.task_repeat)[task.getRepeatCount() - 1]);
                break;
            case 6:
                // A lesson id of 0 means no particular lesson is set, so the text for any lesson
                // is used.
                if(task.getLessonId() != 0L) {
                    subtitle = context.getString(R.string.task_subtitle_video_lesson);
                } else {
                    subtitle = context.getString(R.string.task_subtitle_video_lesson_any);
                }
                break;
            case 7:
                subtitle = context.getString(R.string.task_subtitle_practice);
                break;
        }
        return subtitle;
    }

    // for list only
    public static String listSubtitle(Context context, Task task) {
        String subtitle = null;
        switch (task.getType()) {
            case 0:
                subtitle = context.getString(R.string.task_list_subtitle_create_block);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                subtitle = subtitle(context, task);
            break;
            case 6:
                if(task.getLessonId() != 0L) {
                    subtitle = context.getString(R.string.task_subtitle_video_lesson);
                } else {
                    subtitle = context.getString(R.string.task_list_subtitle_video_lesson_any);
                }
                break;
            case 7:
                subtitle = context.getString(R.string.task_subtitle_practice);
                break;
        }
        return subtitle;
    }

    /**
     * Only types 1–5 get a description; types 0, 6, 7 and unknown types return null.
     */
    public static String description(Context context, Task task) {
        String desc = null;
        switch (task.getType()) {
            case 3:
                desc = context.getString(R.string.task_desc_snake);
                break;
            case 1:
                desc = context.getString(R.string.task_desc_mapping);
                break;
            case 2:
                desc = context.getString(R.string.task_desc_build_word_img);
                break;
            case 4:
                desc = context.getString(R.string.task_desc_build_word_sound);
                break;
            case 5:
                desc = context.getString(R.string.task_desc_check_translation);
                break;
        }
        return desc;
    }

    public static String completeTitle(Context context, Task task) {
        String title = null;
        switch (task.getType()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // Combines the repeat subtitle with the block number; for example, a type 3 task
                // with repeat count 2 embeds the second task_repeat entry.
                title = context.getString(R.string.task_complete_title, subtitle(context, task), task.getBlockNumber());
                break;
            case 0:
                title = context.getString(R.string.task_complete_create_block_title, task.getBlockNumber());
                break;
        }
        return title;
    }

    /**
     * The delay depends on repeat count, not type: 2 gives 1 hour, 3 gives 2 days, 4 gives 7 days,
     * 5 gives 10 days, and any other count gives 0.
     */
    public static long unlockTime(Task task) {
        long time = 0;
        switch (task.getRepeatCount()) {
            case 2:
                time = TimeUnit.HOURS.toMillis(1);
                break;
            case 3:
                time = TimeUnit.DAYS.toMillis(2);
                break;
            case 4:
                time = TimeUnit.DAYS.toMillis(7);
                break;
            case 5:
                time = TimeUnit.DAYS.toMillis(10);
                break;
        }
        return time;
    }

}
