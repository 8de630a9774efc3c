/*
 * Asks either sound-based word-building or translation-choice questions, depending on an intent
 * flag, and schedules a fifth repeat-block task unless the result is 100.
 */
package com.dortaria.engster.view.activity.task;

import android.os.Bundle;

import com.dortaria.engster.model.Task;
import com.dortaria.engster.utils.TaskUtils;
import com.dortaria.engster.view.fragment.question.FragmentBuildWordSound;
import com.dortaria.engster.view.fragment.question.FragmentChooseTranslation;
import com.dortaria.engster.view.fragment.question.FragmentQuestion;

public class FourthRepeatBlockActivity extends TaskActivity {
    /**
     * Sound is on by default; only a true extra under this key turns it off.
     */
    public static final String EXTRA_NO_SOUND = "no_sound";

    @Override
    protected void onDataLoad(Bundle savedInstanceState) throws Throwable {
        super.onDataLoad(savedInstanceState);
        // The flag is stored on the task after the parent loads it, so onCreateQuestionFragment
        // can read it when each question is built.
        getTask().setWithSound(withSound());
    }

    @Override
    protected FragmentQuestion onCreateQuestionFragment() {
        return getTask().isWithSound() ? new FragmentBuildWordSound() : new FragmentChooseTranslation();
    }

    @Override
    protected Task onCreateNextTask() {
        // A result of exactly 100 ends the chain with no next task; any other result gets a
        // fifth-stage task, unlocked after TaskUtils' delay from now.
        if (getTask().getResult() == 100) return null;
        Task task = super.onCreateNextTask();
        task.setType(Task.TYPE_REPEAT_BLOCK_5);
        task.setUnlockDate(System.currentTimeMillis() + TaskUtils.unlockTime(task));
        return task;
    }

    private boolean withSound() {
        return !getIntent().getBooleanExtra(EXTRA_NO_SOUND, false);
    }
}
