/*
 * Describes a theme with its id, title, subtitle, premium flag and position, plus counts of cards,
 * learned cards and words and two flags for download and hidden state. Jackson maps the annotated
 * fields from keys such as "theme_id" and "is_premium", the latter through BooleanDeserializer.
 * @Parcel lets Theme$$Parcelable copy every field directly, including the ones marked @JsonIgnore.
 */
package com.dortaria.engster.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.dortaria.engster.db.common.DBObject;
import com.dortaria.engster.model.deserializer.BooleanDeserializer;

import org.parceler.Parcel;

@Parcel
public class Theme extends DBObject {

    /**
     * The no-argument and title-only constructors leave mId at 0, which equals this constant.
     */
    public static final int ID_OWN_ADDED = 0;

    /**
     * This mId is distinct from the mId held by DBObject; getId and setId below use this one, and
     * the parcel carries both.
     */
    @JsonProperty("theme_id")
    int mId;
    @JsonProperty("title")
    String mTitle;
    String mSubtitle;

    @JsonProperty("is_premium")
    @JsonDeserialize(using = BooleanDeserializer.class)
    boolean mIsPremium;
    int mPosition;

    @JsonIgnore
    int mCardsLearnedCount;
    @JsonIgnore
    int mCardsCount;
    @JsonIgnore
    int mWordsCount;
    @JsonIgnore
    boolean needDownload;
    @JsonIgnore
    boolean isHidden;

    /**
     * Theme$$Parcelable.read uses this constructor, creating the object first and then assigning
     * each field.
     */
    public Theme() {    }

    public Theme(int id, String title, String subtitle) {
        mId = id;
        mTitle = title;
        mSubtitle = subtitle;
    }

    /**
     * Leaves mId at 0 and mSubtitle null.
     */
    public Theme(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    @Override
    public void setId(int mId) {
        this.mId = mId;
    }

    @Override
    public int getId() {
        return mId;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public void setSubtitle(String mSubtitle) {
        this.mSubtitle = mSubtitle;
    }

    public void setPremium(boolean mIsPremium) {
        this.mIsPremium = mIsPremium;
    }

    public boolean isPremium() {
        return mIsPremium;
    }

    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public int getPosition() {
        return mPosition;
    }

    public int getWordsCount() {
        return mWordsCount;
    }

    public void setWordsCount(int mWordsCount) {
        this.mWordsCount = mWordsCount;
    }

    public int getCardsLearnedCount() {
        return mCardsLearnedCount;
    }

    public void setCardsLearnedCount(int mCardsLearnedCount) {
        this.mCardsLearnedCount = mCardsLearnedCount;
    }

    public int getCardsCount() {
        return mCardsCount;
    }

    public void setCardsCount(int mCardsCount) {
        this.mCardsCount = mCardsCount;
    }

    public void setNeedDownload(boolean needDownload) {
        this.needDownload = needDownload;
    }

    public boolean isNeedDownload() {
        return this.needDownload;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public void setHidden(boolean isHidden) {
        this.isHidden = isHidden;
    }
}
