/*
 * Holds one question of a video lesson on top of Question, adding its own id, right and wrong
 * answer counts, help text and a type number. It also offers ids, which turns a question list into
 * the list of its ids.
 */
package com.dortaria.engster.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class VideoLessonQuestion extends Question{

    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;

    /**
     * Hides Question's mId; getId and setId use this field, which Jackson binds from question_id.
     */
    @JsonProperty("question_id")
    int mId;

    int mWrongCount;

    int mCorrectCount;

    String mHelp;

    int mType;

    @Override
    public int getId() {
        return mId;
    }

    @Override
    public void setId(int mId) {
        this.mId = mId;
    }

    public int getCorrectCount() {
        return mCorrectCount;
    }

    public void setCorrectCount(int mCorrectCount) {
        this.mCorrectCount = mCorrectCount;
    }

    public int getWrongCount() {
        return mWrongCount;
    }

    public void setWrongCount(int mWrongCount) {
        this.mWrongCount = mWrongCount;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public void setHelp(String help) {
        this.mHelp = help;
    }

    public String getHelp() {
        return mHelp;
    }

    /**
     * Returns the ids in list order, so questions with ids 7 and 3 give [7, 3]. A null list gives
     * a new empty list, never null.
     */
    public static List<Integer> ids(List<VideoLessonQuestion> questions) {
        if (questions == null){
            return new ArrayList<>();
        }
        List<Integer> list = new ArrayList<>(questions.size());
        for (VideoLessonQuestion question: questions) {
            list.add(question.getId());
        }
        return list;
    }

}
