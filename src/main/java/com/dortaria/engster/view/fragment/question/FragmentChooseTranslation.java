/*
 * A multiple-choice question built on FragmentTest. It sets its title and shows the current word's
 * Russian example as the question. The choices are the word itself plus the word's stored
 * alternatives, in shuffled order. It reads the task from the hosting TaskActivity as
 * FragmentCardQuestion does, but without clamping the card index.
 */
package com.dortaria.engster.view.fragment.question;

import android.os.Bundle;
import android.view.View;

import com.dortaria.engster.R;
import com.dortaria.engster.model.Card;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.utils.ViewUtils;
import com.dortaria.engster.view.activity.task.TaskActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FragmentChooseTranslation extends FragmentTest {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mQuestionTitleView.setText(getString(R.string.question_title_choose_translation));

        ViewUtils.setExampleText(mQuestionView, getCurrentWord().getRuExample());
    }

    @Override
    protected List<String> getAnswers() {
        List<String> answersRaw = new ArrayList<>();
        // The correct answer goes in first and shuffle then moves it to a random position. With no
        // alternatives the list holds just that one answer, and duplicates are kept.
        answersRaw.add(getCorrectAnswer());

        if (getCurrentWord().getAnswers() != null)
            answersRaw.addAll(Arrays.asList(getCurrentWord().getAnswers()));

        Collections.shuffle(answersRaw);
        return answersRaw;
    }

    @Override
    protected String getCorrectAnswer() {
        return getCurrentWord().getWord();
    }

    protected Task getTask() {
        return ((TaskActivity) getActivity()).getTask();
    }

    protected Word getCurrentWord() {
        return getCurrentCard().getWord();
    }

    protected Card getCurrentCard() {
        // The index is used as it is, so an index past the end throws here.
        return getTask().getCards().get(getTask().getCurrentCardIdx());
    }

}
