/*
 * A plain holder for one progress row: a title, a left value with its maximum, a right value, a
 * text label for each side, and a percentage. Setters store values as given, without range checks
 * or any computation.
 */
package com.dortaria.engster.model;

public class ProgressItem {
    String mTitle;
    int mLeftProgress;
    /**
     * No check ties mLeftProgress to this maximum, so callers must keep the two consistent
     * themselves.
     */
    int mLeftMaxProgress;
    int mRightProgress;
    String mLeftProgressLabel;
    String mRightProgressLabel;
    /**
     * Stored and returned unchanged. No code here bounds it to 0 through 100.
     */
    int mBetterPercent;

    public ProgressItem() {
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setLeftProgress(int leftProgress) {
        this.mLeftProgress = leftProgress;
    }

    public void setLeftMaxProgress(int leftMaxProgress) {
        this.mLeftMaxProgress = leftMaxProgress;
    }

    public int getLeftMaxProgress() {
        return mLeftMaxProgress;
    }

    public int getLeftProgress() {
        return mLeftProgress;
    }

    public void setRightProgress(int rightProgress) {
        this.mRightProgress = rightProgress;
    }

    public int getRightProgress() {
        return mRightProgress;
    }

    public void setLeftProgressLabel(String leftProgressLabel) {
        this.mLeftProgressLabel = leftProgressLabel;
    }

    public String getLeftProgressLabel() {
        return mLeftProgressLabel;
    }

    public void setRightProgressLabel(String rightProgressLabel) {
        this.mRightProgressLabel = rightProgressLabel;
    }

    public String getRightProgressLabel() {
        return mRightProgressLabel;
    }

    public void setBetterPercent(int percents) {
        mBetterPercent = percents;
    }

    public int getBetterPercent() {
        return mBetterPercent;
    }
}
