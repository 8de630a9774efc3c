/*
 * Holds the outcome of a round: the level, two point totals, the words used and the words not
 * guessed. The fields are package-private so BabylonResult$$Parcelable can read and set them
 * directly. The no-argument constructor lets it create an empty instance before filling them in.
 */
package com.dortaria.engster.model;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class BabylonResult{
	int mLevel;
	int mScoredPoints;
	int mAchievedPoints;
	List<Word> mUsedWords;
	List<Word> mNotGuessed;

	public BabylonResult(int level, int scoredPoints, int achievedPoints, List<Word> usedWords, List<Word> notGuessed) {
		mLevel = level;
		mScoredPoints = scoredPoints;
		mAchievedPoints = achievedPoints;
		mUsedWords = usedWords;
		mNotGuessed = notGuessed;
	}

	public BabylonResult() {
	}

	public void setLevel(int mLevel) {
		this.mLevel = mLevel;
	}

	public int getLevel() {
		return mLevel;
	}

	public int getScoredPoints() {
		return mScoredPoints;
	}

	public void setScoredPoints(int scoredPoints) {
		mScoredPoints = scoredPoints;
	}

	public int getAchievedPoints() {
		return mAchievedPoints;
	}

	public void setAchievedPoints(int achievedPoints) {
		mAchievedPoints = achievedPoints;
	}

	/**
	 * Returns the stored list itself rather than a copy, and it may be null.
	 */
	public List<Word> getUsedWords() {
		return mUsedWords;
	}

	public void setUsedWords(List<Word> usedWords) {
		mUsedWords = usedWords;
	}

	public List<Word> getNotGuessed() {
		return mNotGuessed;
	}

	public void setNotGuessed(List<Word> notGuessed) {
		mNotGuessed = notGuessed;
	}

}
