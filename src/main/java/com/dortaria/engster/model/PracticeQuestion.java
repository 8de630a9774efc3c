/*
 * One question-and-answer pair of a practice, decoded by Jackson and parceled by
 * PracticeQuestion$$Parcelable. The English and Russian texts and the remote sound paths come from
 * JSON. The Local sound fields are set only by code, and their setters are JsonIgnore.
 */
package com.dortaria.engster.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.dortaria.engster.db.common.DBObject;
import com.dortaria.engster.model.deserializer.DateDeserializer;

import org.parceler.Parcel;

@Parcel
public class PracticeQuestion extends DBObject {

    /**
     * Filled from "practice_id". getId and setId work on this field.
     */
    @JsonProperty("practice_id")
    int mId;

    /**
     * Filled from "group_id", the key Practice maps to its own mId, so it holds the id of the
     * owning practice.
     */
    @JsonProperty("group_id")
    int mPracticeId;

    @JsonProperty("question_en")
    String mQuestionEn;

    @JsonProperty("question_ru")
    String mQuestionRu;

    @JsonProperty("answer_en")
    String mAnswerEn;

    @JsonProperty("answer_ru")
    String mAnswerRu;

    @JsonProperty("question_sound")
    String mQuestionSound;

    /**
     * No JsonProperty, and setQuestionSoundLocal is JsonIgnore, so JSON never sets it.
     * mAnswerSoundLocal follows the same pattern.
     */
    String mQuestionSoundLocal;

    @JsonProperty("answer_sound")
    String mAnswerSound;

    String mAnswerSoundLocal;

    /**
     * The "updated_at" value passes through DateDeserializer to become this long.
     */
    @JsonProperty("updated_at")
    @JsonDeserialize(using = DateDeserializer.class)
    long mUpdatedAt;

    @Override
    public void setId(int id) {
        mId = id;
    }

    @Override
    public int getId() {
        return mId;
    }

    public void setPracticeId(int practiceId) {
        mPracticeId = practiceId;
    }

    public int getPracticeId() {
        return mPracticeId;
    }

    public void setQuestionEn(String questionEn) {
        mQuestionEn = questionEn;
    }

    public String getQuestionEn() {
        return mQuestionEn;
    }

    public void setQuestionRu(String questionRu) {
        mQuestionRu = questionRu;
    }

    public String getQuestionRu() {
        return mQuestionRu;
    }

    public void setAnswerEn(String answerEn) {
        mAnswerEn = answerEn;
    }

    public String getAnswerEn() {
        return mAnswerEn;
    }

    public void setAnswerRu(String answerRu) {
        mAnswerRu = answerRu;
    }

    public String getAnswerRu() {
        return mAnswerRu;
    }

    public void setQuestionSound(String questionSound) {
        mQuestionSound = questionSound;
    }

    public String getQuestionSound() {
        return mQuestionSound;
    }

    @JsonIgnore
    public void setQuestionSoundLocal(String questionSound) {
        mQuestionSoundLocal = questionSound;
    }

    public String getQuestionSoundLocal() {
        return mQuestionSoundLocal;
    }

    public void setAnswerSound(String answerSound) {
        mAnswerSound = answerSound;
    }

    public String getAnswerSound() {
        return mAnswerSound;
    }

    @JsonIgnore
    public void setAnswerSoundLocal(String answerSound) {
        mAnswerSoundLocal = answerSound;
    }

    public String getAnswerSoundLocal() {
        return mAnswerSoundLocal;
    }

    public void setUpdatedAt(long updatedAt) {
        mUpdatedAt = updatedAt;
    }

    public long getUpdatedAt() {
        return mUpdatedAt;
    }

    @Override
    public String toString() {
        // Joins the labels and values with no separators, and null fields appear as "null". For
        // example, question "Hi" and answer "Hello" with no sounds give
        // "question:Hianswer:Hellquestion_sound:nullanswer_sound:null".
        return "question:" + getQuestionEn() + "answer:" + getAnswerEn() + "question_sound:" + getQuestionSound() + "answer_sound:" + getAnswerSound();
    }
}
