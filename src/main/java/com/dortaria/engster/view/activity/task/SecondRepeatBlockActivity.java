/*
 * Asks image-based word-building questions and schedules a third repeat-block task with seven
 * prompts and an unlock time from now plus TaskUtils' delay.
 */
package com.dortaria.engster.view.activity.task;

import com.dortaria.engster.model.Task;
import com.dortaria.engster.utils.TaskUtils;
import com.dortaria.engster.view.fragment.question.FragmentBuildWordImg;
import com.dortaria.engster.view.fragment.question.FragmentCardQuestion;

public class SecondRepeatBlockActivity extends TaskActivity {

    @Override
    protected FragmentCardQuestion onCreateQuestionFragment() {
        return new FragmentBuildWordImg();
    }

    @Override
    protected Task onCreateNextTask() {
        Task task = super.onCreateNextTask();
        task.setType(Task.TYPE_REPEAT_BLOCK_3);
        // The prompt count is set before the unlock time is computed, so TaskUtils sees the
        // finished task.
        task.setPromptCount(7);
        task.setUnlockDate(System.currentTimeMillis() + TaskUtils.unlockTime(task));
        return task;
    }
}
