/*
 * Carries counts of words, learned words, completed tests, lessons, practices and completed
 * practices. Each count is a plain int with a setter and a getter, nothing is derived or
 * validated, and any count never set reads as zero. ProgressData extends this class with result
 * figures.
 */
package com.dortaria.engster.model.misc;

public class StatusData  {

    /**
     * The learned and total word counts are set separately, and nothing here ties one to the
     * other.
     */
    private int mLearnedWordCount;
    private int mWordCount;
    private int mCompletedTestCount;
    private int mPracticeCount;
    private int mLessonCount;
    private int mCompletedPracticeCount;

    public void setLearnedWordCount(int learnedWordCount) {
        mLearnedWordCount = learnedWordCount;
    }

    public int getLearnedWordCount() {
        return mLearnedWordCount;
    }

    public void setWordCount(int wordCount) {
        mWordCount = wordCount;
    }

    public int getWordCount() {
        return mWordCount;
    }

    public void setCompletedTestCount(int completedTestCount) {
        mCompletedTestCount = completedTestCount;
    }

    public int getCompletedTestCount() {
        return mCompletedTestCount;
    }

    public void setLessonCount(int lessonCount) {
        mLessonCount = lessonCount;
    }

    public int getLessonCount() {
        return mLessonCount;
    }

    public void setCompletedPracticeCount(int completedPracticeCount) {
        mCompletedPracticeCount = completedPracticeCount;
    }

    public int getCompletedPracticeCount() {
        return mCompletedPracticeCount;
    }

    public void setPracticeCount(int practiceCount) {
        mPracticeCount = practiceCount;
    }

    public int getPracticeCount() {
        return mPracticeCount;
    }
}
