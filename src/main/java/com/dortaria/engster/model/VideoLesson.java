/*
 * Holds one video lesson: catalogue data bound from JSON through Jackson, a video file, its
 * questions, and the learner's progress kept only locally. Fields marked @JsonIgnore are skipped
 * by Jackson. VideoLesson$$Parcelable reads and writes every field directly, which is why the
 * fields are package-private rather than private. Getters and setters store and return references,
 * so a list passed to a setter is shared, not copied.
 */
package com.dortaria.engster.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.dortaria.engster.db.common.DBObject;
import com.dortaria.engster.model.deserializer.VideoFileDeserializer;
import com.dortaria.engster.model.deserializer.VideoQuestionsDeserializer;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class VideoLesson extends DBObject implements Exercise{

    /**
     * Local completion flag, not part of the JSON.
     */
    @JsonIgnore
    boolean isComplete;

    /**
     * This class's own id, bound from video_id and returned by getId; the parcel also carries a
     * separate DBObject id.
     */
    @JsonProperty("video_id")
    int mId;

    @JsonProperty("group_id")
    int mThemeId;

    @JsonProperty("title")
    String mTitle;

    @JsonProperty("info_short")
    String mInfoShort;

    @JsonProperty("info_full")
    String mInfoFull;

    @JsonProperty("is_hidden")
    boolean mIsHidden;

    @JsonProperty("is_premium")
    boolean mIsPremium;

    /**
     * VideoFileDeserializer turns the videofiles value into a single VideoFile.
     */
    @JsonProperty("videofiles")
    @JsonDeserialize(using = VideoFileDeserializer.class)
    VideoFile mVideoFile;

    /**
     * Starts as an empty list, and Jackson fills it through setQuestions.
     */
    List<VideoLessonQuestion> mQuestions = new ArrayList<>();

    /**
     * Has no initial value, so it is null until setQuestionsIds runs; the parcel keeps that null
     * distinct from an empty list.
     */
    List<Integer> mQuestionsIds;

    @JsonIgnore
    int mBestResult;

    @JsonIgnore
    int mBestDayResult;

    @JsonIgnore
    long mLastResultDate;

    /**
     * The progress lists start empty, so their getters return a non-null list unless a setter
     * stores null.
     */
    @JsonIgnore
    List<Integer> mAnswers = new ArrayList<>();

    @JsonIgnore
    List<Integer> mCurrentQuestions = new ArrayList<>();

    @JsonIgnore
    List<Integer> mUsedQuestions = new ArrayList<>();

    @Override
    public int getId() {
        return mId;
    }

    @Override
    public void setId(int id) {
        mId = id;
    }

    public int getThemeId() {
        return mThemeId;
    }

    public void setThemeId(int themeId) {
        mThemeId = themeId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getInfoShort() {
        return mInfoShort;
    }

    public void setInfoShort(String info) {
        mInfoShort = info;
    }

    public String getInfoFull() {
        return mInfoFull;
    }

    public void setInfoFull(String infoFull) {
        mInfoFull = infoFull;
    }

    public void setHidden(boolean hidden) {
        mIsHidden = hidden;
    }

    public boolean isHidden() {
        return mIsHidden;
    }

    public void setPremium(boolean premium) {
        mIsPremium = premium;
    }

    public boolean isPremium() {
        return mIsPremium;
    }

    public List<VideoLessonQuestion> getQuestions() {
        return mQuestions;
    }

    /**
     * Jackson binds the question list through this setter using VideoQuestionsDeserializer.
     */
    @JsonDeserialize(using = VideoQuestionsDeserializer.class)
    public void setQuestions(List<VideoLessonQuestion> questions) {
        mQuestions = questions;
    }

    public void setQuestionsIds(List<Integer> ids) {
        mQuestionsIds = ids;
    }

    public List<Integer> getQuestionsIds() {
        return mQuestionsIds;
    }

    public void setAnswers(List<Integer> answers) {
        mAnswers = answers;
    }

    public void setCurrentQuestions(List<Integer> currentQuestions) {
        mCurrentQuestions = currentQuestions;
    }

    public List<Integer> getCurrentQuestions() {
        return mCurrentQuestions;
    }

    public void setUsedQuestions(List<Integer> usedQuestions) {
        mUsedQuestions = usedQuestions;
    }

    public List<Integer> getUsedQuestions() {
        return mUsedQuestions;
    }

    public List<Integer> getAnswers() {
        return mAnswers;
    }

    public void setBestResult(int bestResult) {
        mBestResult = bestResult;
    }

    @Override
    public int getBestResult() {
        return mBestResult;
    }

    public void setBestDayResult(int bestDayResult) {
        mBestDayResult = bestDayResult;
    }

    @Override
    public int getBestDayResult() {
        return mBestDayResult;
    }

    public void setLastResultDate(long lastResultDate) {
        mLastResultDate = lastResultDate;
    }

    @Override
    public long getLastResultDate() {
        return mLastResultDate;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setVideoFile(VideoFile videoFile) {
        mVideoFile = videoFile;
    }

    public VideoFile getVideoFile() {
        return mVideoFile;
    }

    /**
     * Returns null when no video file is set, instead of throwing.
     */
    public String getPreviewImage() {
        return mVideoFile != null ? mVideoFile.image : null;
    }


    /**
     * Returns null when no video file is set.
     */
    public String getVideoUrl() {
        return mVideoFile != null ? mVideoFile.file : null;
    }

    /**
     * Returns 0 when there is no video file.
     */
    public int getDuration() {
        return mVideoFile != null ? mVideoFile.duration : 0;
    }
}
