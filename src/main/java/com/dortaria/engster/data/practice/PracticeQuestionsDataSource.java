/*
 * Contract for reading practice questions, all or by practice id, and for storing or updating
 * them.
 */
package com.dortaria.engster.data.practice;

import com.dortaria.engster.model.PracticeQuestion;

import java.util.List;

public interface PracticeQuestionsDataSource {
    List<PracticeQuestion> getAll();

    List<PracticeQuestion> getByPractice(int practiceId);

    void put(List<PracticeQuestion> list);

    void update(PracticeQuestion practiceQuestion);

}
