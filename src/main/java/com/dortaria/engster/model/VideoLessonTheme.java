/*
 * Database row and JSON model of one video lesson theme, with a title, a description and a premium
 * flag, each with a getter and a setter.
 */
package com.dortaria.engster.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dortaria.engster.db.common.DBObject;

/**
 * A group of video lessons; VideoLesson points at it through its "group_id".
 */
public class VideoLessonTheme extends DBObject {

    /**
     * The JSON group_id also serves as the DBObject id through getId and setId, so the stored id
     * of a theme equals that value.
     */
    @JsonProperty("group_id")
    int mId;

    @JsonProperty("title")
    String mTitle;

    @JsonProperty("description")
    String mDescription;

    @JsonProperty("is_premium")
    boolean mIsPremium;

    @Override
    public int getId() {
        return mId;
    }

    @Override
    public void setId(int id) {
        mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public boolean isPremium() {
        return mIsPremium;
    }

    public void setPremium(boolean premium) {
        mIsPremium = premium;
    }
}
