/*
 * Keeps video lesson questions in the VideoQuestionsTable obtained from DatabaseHelper. Lists are
 * written through insertOrUpdate and read back by id.
 */
package com.dortaria.engster.data.lesson;

import com.dortaria.engster.db.DatabaseHelper;
import com.dortaria.engster.db.tables.VideoQuestionsTable;
import com.dortaria.engster.model.VideoLessonQuestion;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LessonQuestionsRepository implements LessonQuestionsDataSource {
    private VideoQuestionsTable mQuestionsTable;


    @Inject
    public LessonQuestionsRepository(DatabaseHelper databaseHelper) {
        mQuestionsTable = databaseHelper.table(VideoQuestionsTable.class);
    }


    @Override
    public void put(List<VideoLessonQuestion> questions) {
        mQuestionsTable.insertOrUpdate(questions, null, true);
    }

    @Override
    public List<VideoLessonQuestion> getByIds(List<Integer> ids) {
        // The id list is copied into an array for the table's id lookup. An empty list passes an
        // empty array.
        return mQuestionsTable.getById(ids.toArray(new Integer[ids.size()]));
    }
}
