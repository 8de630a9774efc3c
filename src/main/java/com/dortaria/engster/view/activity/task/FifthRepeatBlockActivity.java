/*
 * Asks translation-check questions and returns null from onCreateNextTask, so no next task is
 * created after this one.
 */
package com.dortaria.engster.view.activity.task;

import com.dortaria.engster.model.Task;
import com.dortaria.engster.view.fragment.question.FragmentCardQuestion;
import com.dortaria.engster.view.fragment.question.FragmentCheckTranslation;

public class FifthRepeatBlockActivity extends TaskActivity {

    @Override
    protected FragmentCardQuestion onCreateQuestionFragment() {
        return new FragmentCheckTranslation();
    }

    @Override
    protected Task onCreateNextTask() {
        return null;
    }

}
