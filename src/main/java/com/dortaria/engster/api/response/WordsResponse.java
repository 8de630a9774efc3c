/*
 * Carries an array of ThemeList objects plus four id arrays named for deleted themes, words, video
 * lessons and practices. Each field is bound to an explicit snake_case JSON name. The getters
 * return the arrays themselves, so a caller that changes one changes the response's array. An
 * array absent from the JSON stays null, so callers must check before iterating.
 */
package com.dortaria.engster.api.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dortaria.engster.model.dic.ThemeList;

public class WordsResponse extends BaseResponse {

    public WordsResponse() {

    }

    @JsonProperty("themes")
    ThemeList[] mThemes;

    @JsonProperty("deleted_theme_ids")
    int[] mDeletedThemeIds;

    @JsonProperty("deleted_word_ids")
    int[] mDeletedWordIds;

    /**
     * The field name mDeletedVideoLessonsIds differs from its JSON key, deleted_video_lesson_ids,
     * which is the name that binds.
     */
    @JsonProperty("deleted_video_lesson_ids")
    int[] mDeletedVideoLessonsIds;

    @JsonProperty("deleted_practice_ids")
    int[] mDeletedPracticeIds;

    public ThemeList[] getThemes() {
        return mThemes;
    }

    public void setThemes(ThemeList[] themes) {
        this.mThemes = themes;
    }

    public int[] getDeletedThemeIds() {
        return mDeletedThemeIds;
    }

    public void setDeletedThemeIds(int[] deletedIds) {
        this.mDeletedThemeIds = deletedIds;
    }

    public int[] getDeletedWordIds() {
        return mDeletedWordIds;
    }

    public void setDeletedWordIds(int[] deletedIds) {
        this.mDeletedWordIds = deletedIds;
    }

    public int[] getDeletedVideoLessonsIds() {
        return mDeletedVideoLessonsIds;
    }

    public void setDeletedVideoLessonsIds(int[] deletedVideoLessonsIds) {
        mDeletedVideoLessonsIds = deletedVideoLessonsIds;
    }

    public int[] getDeletedPracticeIds() {
        return mDeletedPracticeIds;
    }

    public void setDeletedPracticeIds(int[] deletedPracticeIds) {
        mDeletedPracticeIds = deletedPracticeIds;
    }
}
