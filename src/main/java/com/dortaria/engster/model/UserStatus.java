/*
 * Keeps a user's points, rating position and counts of achievements, learned words, lessons and
 * practices as plain ints with a setter and getter each. It has no JSON or parcel annotations, so
 * whatever builds it must set each value through the setters. Every value stays 0 until it is set.
 */
package com.dortaria.engster.model;

public class UserStatus {
    private int mPoints;
    private int mRatingPosition;
    private int mAchievementCount;
    private int mWordsLearned;
    private int mLessonCount;
    private int mPracticeCount;

    public void setPoints(int points) {
        mPoints = points;
    }

    public int getPoints() {
        return mPoints;
    }

    public void setRatingPosition(int pos) {
        mRatingPosition = pos;
    }

    public int getRatingPosition() {
        return mRatingPosition;
    }

    public void setAchievementCount(int count) {
        mAchievementCount = count;
    }

    public int getAchievementCount() {
        return mAchievementCount;
    }

    public void setWordsLearned(int wordsLearned) {
        mWordsLearned = wordsLearned;
    }

    public int getWordsLearned() {
        return mWordsLearned;
    }

    public void setLessonCount(int count) {
        mLessonCount = count;
    }

    public int getLessonCount() {
        return mLessonCount;
    }

    public void setPracticeCount(int count) {
        mPracticeCount = count;
    }

    public int getPracticeCount() {
        return mPracticeCount;
    }
}
