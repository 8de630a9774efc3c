/*
 * Task screen that asks its questions through FragmentSnake and builds the next task. The next
 * task's type is 5 when the current task contains custom cards and 4 otherwise, and its unlock
 * date is set from that type.
 */
package com.dortaria.engster.view.activity.task;

import com.dortaria.engster.model.Task;
import com.dortaria.engster.utils.TaskUtils;
import com.dortaria.engster.view.fragment.question.FragmentCardQuestion;
import com.dortaria.engster.view.fragment.question.FragmentSnake;

public class ThirdRepeatBlockActivity extends TaskActivity {


    @Override
    protected FragmentCardQuestion onCreateQuestionFragment() {
        return new FragmentSnake();
    }

    @Override
    protected Task onCreateNextTask() {
        Task task = super.onCreateNextTask();

        if(getTask().containsCustomCards()) {
            task.setType(Task.TYPE_REPEAT_BLOCK_5);
        }else {
            task.setType(Task.TYPE_REPEAT_BLOCK_4);
        }

        // The offset is computed after the type is set, since unlockTime reads the task. The
        // unlock date is the current time plus this offset.
        long unlockTime = TaskUtils.unlockTime(task);
        task.setUnlockDate(System.currentTimeMillis() + unlockTime);

        return task;
    }
}
