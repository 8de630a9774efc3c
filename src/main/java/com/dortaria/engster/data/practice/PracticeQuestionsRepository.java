/*
 * Singleton that reads and writes practice questions directly through the practice question table,
 * with no cache. The questions of one practice are found by an equality query on practice_id.
 */
package com.dortaria.engster.data.practice;

import com.dortaria.engster.db.DatabaseHelper;
import com.dortaria.engster.db.common.DBQuery;
import com.dortaria.engster.db.tables.PracticeQuestionsTable;
import com.dortaria.engster.model.PracticeQuestion;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PracticeQuestionsRepository implements PracticeQuestionsDataSource {
    private PracticeQuestionsTable mQuestionsTable;

    @Inject
    public PracticeQuestionsRepository(DatabaseHelper db) {
        this.mQuestionsTable = db.table(PracticeQuestionsTable.class);
    }

    @Override
    public List<PracticeQuestion> getAll() {
        return mQuestionsTable.queryAll();
    }

    @Override
    public List<PracticeQuestion> getByPractice(int practiceId) {
        return mQuestionsTable.query(new DBQuery.Builder().equals("practice_id", practiceId).build());
    }

    @Override
    public void put(List<PracticeQuestion> questions) {
        // Column names passed to insertOrUpdate as its excepted columns; the trailing comma leaves
        // the array at two entries.
        String[] exceptColumns = new String[]{
                "answer_sound_local",
                "question_sound_local",};
        mQuestionsTable.insertOrUpdate(questions, exceptColumns, true);
    }

    @Override
    public void update(PracticeQuestion practiceQuestion) {
        // Always passes true as the second argument of update, whereas the lesson and practice
        // sources let their callers choose that flag.
        mQuestionsTable.update(practiceQuestion, true);
    }

}
