/*
 * A practice theme with an id and title from JSON and a subtitle set only by code, parceled by
 * PracticeTheme$$Parcelable.
 */
package com.dortaria.engster.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dortaria.engster.db.common.DBObject;

import org.parceler.Parcel;

@Parcel
public class PracticeTheme extends DBObject {
    /**
     * Filled from "theme_id". getId and setId work on this field.
     */
    @JsonProperty("theme_id")
    int mId;

    @JsonProperty("title")
    String mTitle;

    String mSubtitle;

    /**
     * PracticeTheme$$Parcelable.read uses this constructor and then assigns each field directly.
     */
    public PracticeTheme() {
    }

    /**
     * Leaves the id at 0 and the subtitle at null.
     */
    public PracticeTheme(String title) {
        mTitle = title;
    }

    public PracticeTheme(int id, String title, String subtitle) {
        mId = id;
        mTitle = title;
        mSubtitle = subtitle;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public void setId(int id) {
        mId = id;
    }

    @Override
    public int getId() {
        return mId;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
    }
}
