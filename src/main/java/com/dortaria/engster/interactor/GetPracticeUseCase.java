/*
 * Loads one practice by the "practiceId" Bundle key and attaches its questions.
 */
package com.dortaria.engster.interactor;

import android.os.Bundle;

import com.dortaria.engster.data.practice.PracticeQuestionsRepository;
import com.dortaria.engster.data.practice.PracticesRepository;
import com.dortaria.engster.model.Practice;

import javax.inject.Inject;

public class GetPracticeUseCase implements UseCase<Practice> {

    private PracticesRepository mPracticesRepository;
    private PracticeQuestionsRepository mQuestionsRepository;

    @Inject
    public GetPracticeUseCase(PracticesRepository practicesRepository, PracticeQuestionsRepository questionsRepository) {
        mPracticesRepository = practicesRepository;
        mQuestionsRepository = questionsRepository;
    }

    @Override
    public Practice execute(Bundle args) {
        // An absent key reads as 0.
        int id = args.getInt("practiceId");
        Practice practice = mPracticesRepository.getById(id);
        // When no practice matches, null is returned and the questions repository is never
        // queried.
        if (practice != null) {
            practice.setQuestions(mQuestionsRepository.getByPractice(id));
        }
        return practice;
    }
}
