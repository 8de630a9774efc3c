package com.dortaria.engster.model.misc;

/**
 * Adds three result values and three better-percent values, for tasks, lessons and practices, to
 * the counters inherited from StatusData. Each value is a plain int with a setter and a getter,
 * and nothing checks its range. A value that was never set reads as zero.
 */
public class ProgressData extends StatusData {

    private int mTaskResult;
    private int mLessonResult;
    private int mPracticeResult;

    /**
     * Percent values are stored exactly as given; this class neither computes them from the
     * results nor clamps them to 0–100.
     */
    private int mTaskBetterPercent;
    private int mLessonBetterPercent;
    private int mPracticeBetterPercent;

    public void setTaskResult(int taskResult) {
        mTaskResult = taskResult;
    }

    public int getTaskResult() {
        return mTaskResult;
    }

    public void setLessonResult(int lessonResult) {
        mLessonResult = lessonResult;
    }

    public int getLessonResult() {
        return mLessonResult;
    }

    public void setPracticeResult(int practiceResult) {
        mPracticeResult = practiceResult;
    }

    public int getPracticeResult() {
        return mPracticeResult;
    }

    public void setTaskBetterPercent(int taskBetterPercent) {
        mTaskBetterPercent = taskBetterPercent;
    }

    public int getTaskBetterPercent() {
        return mTaskBetterPercent;
    }

    public void setLessonBetterPercent(int lessonBetterPercent) {
        mLessonBetterPercent = lessonBetterPercent;
    }

    public int getLessonBetterPercent() {
        return mLessonBetterPercent;
    }

    public void setPracticeBetterPercent(int practiceBetterPercent) {
        mPracticeBetterPercent = practiceBetterPercent;
    }

    public int getPracticeBetterPercent() {
        return mPracticeBetterPercent;
    }
}
