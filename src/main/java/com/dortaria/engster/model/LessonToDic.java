/*
 * Links a lesson to a dictionary entry by their ids and extends DBObject. Getter and setter carry
 * the same JSON names, so the lesson id is read and written as "video_id" and the dictionary id as
 * "dic_id".
 */
package com.dortaria.engster.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dortaria.engster.db.common.DBObject;

public class LessonToDic extends DBObject {
    private int mLessonId;
    private int mDicId;

    @JsonProperty("video_id")
    public int getLessonId() {
        return mLessonId;
    }

    @JsonProperty("video_id")
    public void setLessonId(int lessonId) {
        mLessonId = lessonId;
    }

    @JsonProperty("dic_id")
    public int getDicId() {
        return mDicId;
    }

    @JsonProperty("dic_id")
    public void setDicId(int dicId) {
        mDicId = dicId;
    }
}
