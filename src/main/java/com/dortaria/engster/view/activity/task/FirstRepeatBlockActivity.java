/*
 * Asks mapping questions, reports question position and count in pages of five, and schedules a
 * second repeat-block task after this one.
 */
package com.dortaria.engster.view.activity.task;

import com.dortaria.engster.model.Task;
import com.dortaria.engster.utils.TaskUtils;
import com.dortaria.engster.view.fragment.question.FragmentCardQuestion;
import com.dortaria.engster.view.fragment.question.FragmentMapping;

public class FirstRepeatBlockActivity extends TaskActivity {

    @Override
    protected FragmentCardQuestion onCreateQuestionFragment() {
        return new FragmentMapping();
    }

    @Override
    public int getCurrentQuestion() {
        return page(super.getCurrentQuestion(), 5);
    }

    @Override
    public int getQuestionsCount() {
        return page(super.getQuestionsCount(), 5);
    }

    @Override
    protected Task onCreateNextTask() {
        Task task = super.onCreateNextTask();
        task.setType(Task.TYPE_REPEAT_BLOCK_2);
        // The unlock time is measured from now, using the delay TaskUtils gives for the new task.
        task.setUnlockDate(System.currentTimeMillis() + TaskUtils.unlockTime(task));
        return task;
    }

    /**
     * Ceiling division: counts that leave a remainder get one extra page. Example: 12 gives 12 / 5
     * = 2 plus 1 for the remainder 2, so 3; 10 gives exactly 2.
     */
    private int page(int count, int tasksPerPage) {
        return count  / tasksPerPage + (count  % tasksPerPage > 0 ? 1 : 0);
    }
}
