/*
 * A link between a practice id and a dic id, mapped from the JSON keys "group_id" and "dic_id"
 * through its annotated accessors.
 */
package com.dortaria.engster.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dortaria.engster.db.common.DBObject;

public class PracticeToDic extends DBObject {

    /**
     * Private fields with annotated accessors, so Jackson goes through the getters and setters
     * here.
     */
    private int mPracticeId;
    private int mDicId;


    @JsonProperty("group_id")
    public void setPracticeId(int practiceId) {
        mPracticeId = practiceId;
    }

    @JsonProperty("group_id")
    public int getPracticeId() {
        return mPracticeId;
    }

    @JsonProperty("dic_id")
    public void setDicId(int dicId) {
        mDicId = dicId;
    }

    @JsonProperty("dic_id")
    public int getDicId() {
        return mDicId;
    }

}
