/*
 * Holds one practice as decoded from JSON by Jackson and handed between screens by Parceler
 * through Practice$$Parcelable. Fields annotated with JsonProperty come from the server keys. The
 * JsonIgnore fields, the local image paths, the answers and the result figures are filled only
 * through setters. Fields are package-private so the wrapper in this package can read and assign
 * them directly.
 */
package com.dortaria.engster.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.dortaria.engster.db.common.DBObject;
import com.dortaria.engster.model.deserializer.BooleanDeserializer;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Practice extends DBObject implements Exercise {

    /**
     * Filled from "group_id", the same key PracticeQuestion maps to its practice id. getId and
     * setId use this field, while the wrapper also parcels the DBObject id as a separate value.
     */
    @JsonProperty("group_id")
    int mId;

    @JsonProperty("title")
    String mTitle;

    @JsonProperty("description")
    String mDescription;

    @JsonProperty("theme_id")
    int mThemeId;

    @JsonProperty("companion")
    String mCompanion;

    @JsonProperty("companion_image")
    String mCompanionImage;
    /**
     * No JsonProperty here, and the setter is JsonIgnore, so this is set only through
     * setCompanionImageLocal. mBackgroundImageLocal below likewise has no JsonProperty on its
     * field.
     */
    String mCompanionImageLocal;

    @JsonProperty("bg_image")
    String mBackgroundImage;
    String mBackgroundImageLocal;

    /**
     * Decoded through BooleanDeserializer instead of Jackson's default boolean handling.
     */
    @JsonProperty("is_premium")
    @JsonDeserialize(using = BooleanDeserializer.class)
    boolean mIsPremium;

    /**
     * Starts as an empty list, but setQuestions can store null, and the wrapper then writes -1 and
     * restores null.
     */
    List<PracticeQuestion> mQuestions = new ArrayList<>();

    /**
     * Never read from JSON. It is still parceled, and null elements are allowed and kept as null.
     */
    @JsonIgnore
    List<Integer> mAnswers = new ArrayList<>();

    @JsonIgnore
    boolean isComplete;

    /**
     * The result fields are never read from JSON and get their values only through their setters.
     */
    @JsonIgnore
    int mBestDayResult;

    @JsonIgnore
    int mBestResult;

    @JsonIgnore
    long mLastResultDate;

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

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getDescription() {
        return mDescription;
    }

    public int getThemeId() {
        return mThemeId;
    }

    public void setThemeId(int theme) {
        mThemeId = theme;
    }

    public String getCompanion() {
        return mCompanion;
    }

    public void setCompanion(String name) {
        mCompanion = name;
    }

    public String getCompanionImage() {
        return mCompanionImage;
    }

    public void setCompanionImage(String url) {
        mCompanionImage = url;
    }

    public String getCompanionImageLocal() {
        return mCompanionImageLocal;
    }

    @JsonIgnore
    public void setCompanionImageLocal(String url) {
        mCompanionImageLocal = url;
    }

    public void setBackgroundImage(String url) {
        mBackgroundImage = url;
    }

    public String getBackgroundImage() {
        return mBackgroundImage;
    }

    public void setBackgroundImageLocal(String url) {
        mBackgroundImageLocal = url;
    }

    public String getBackgroundImageLocal() {
        return mBackgroundImageLocal;
    }

    public void setPremium(boolean premium) {
        mIsPremium = premium;
    }

    public boolean isPremium() {
        return mIsPremium;
    }

    public void setQuestions(List<PracticeQuestion> questions) {
        this.mQuestions = questions;
    }

    /**
     * Returns the stored list itself, so changes made by callers show up in this Practice.
     */
    public List<PracticeQuestion> getQuestions() {
        return mQuestions;
    }

    /**
     * Stores the given reference without copying, and null is accepted.
     */
    public void setAnswers(List<Integer> answers) {
        this.mAnswers = answers;
    }

    public List<Integer> getAnswers() {
        return mAnswers;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public void setBestDayResult(int result) {
        mBestDayResult = result;
    }

    @Override
    public int getBestDayResult() {
        return mBestDayResult;
    }

    public void setBestResult(int result) {
        mBestResult = result;
    }

    @Override
    public int getBestResult() {
        return mBestResult;
    }

    public void setLastResultDate(long date) {
        mLastResultDate = date;
    }

    @Override
    public long getLastResultDate() {
        return mLastResultDate;
    }
}
