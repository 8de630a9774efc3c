/*
 * Holds one quiz question with its correct answer, wrong answers, level and title, mapped from
 * JSON names by Jackson annotations and marked @Parcel so Question$$Parcelable can pass it between
 * Android components.
 */
package com.dortaria.engster.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dortaria.engster.db.common.DBObject;

import org.parceler.Parcel;

@Parcel
public class Question extends DBObject {

    public Question() {

    }

    @Override
    public int getId() {
        return mId;
    }

    @Override
    public void setId(int id) {
        this.mId = id;
    }

    public String getQuestion() {
        return mQuestion;
    }

    public void setQuestion(String question) {
        this.mQuestion = question;
    }

    public String getCorrectAnswer() {
        return mCorrectAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.mCorrectAnswer = correctAnswer;
    }

    public String[] getWrongAnswers() {
        return mWrongAnswers;
    }

    public void setWrongAnswers(String[] wrongAnswers) {
        this.mWrongAnswers = wrongAnswers;
    }

    public int getLevel() {
        return mLevel;
    }

    public void setLevel(int level) {
        this.mLevel = level;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Fields stay package-private because Question$$Parcelable reads and writes them directly.
     * This mId is parceled alongside the separate int that Question$$Parcelable reaches through
     * DBObject's package helper.
     */
    @JsonProperty("id")
    int mId;

    @JsonProperty("question")
    String mQuestion;

    @JsonProperty("correct_answer")
    String mCorrectAnswer;

    /**
     * A null array stays null through the parcel, distinct from an empty one.
     */
    @JsonProperty("wrong_answers")
    String[] mWrongAnswers;

    @JsonProperty("level")
    int mLevel;

    String mTitle;
}
