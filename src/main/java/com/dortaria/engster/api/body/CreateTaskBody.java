/*
 * Reads a Task's values in the constructor into a JSON body for creating a task. The getters carry
 * the JSON key names, and the unlock and completion dates are written through DateSerializer.
 */
package com.dortaria.engster.api.body;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.model.deserializer.DateSerializer;

import java.util.List;

public class CreateTaskBody {

    private int mType;
    private int mBlock;
    private int mIsCompleted;
    private List<Integer> mCards;
    private Long mUnlockAt;
    private Long mCompleteAt;
    private int mLessonId;

    public CreateTaskBody(Task task) {
        mType = task.getType();
        mBlock = task.getBlockNumber();
        // Sent as an int: 1 when the task is complete, 0 otherwise.
        mIsCompleted = task.isComplete() ? 1 : 0;
        mCards = task.getCardRemoteIds();
        mUnlockAt = task.getUnlockDate();
        mCompleteAt = task.getCompletedDate();
        mLessonId = task.getLessonId();
    }

    @JsonProperty("type")
    public int getType() {
        return mType;
    }

    @JsonProperty("block")
    public int getBlock() {
        return mBlock;
    }

    @JsonProperty("video_id")
    public int getLessonId() {
        return mLessonId;
    }

    @JsonProperty("is_completed")
    public int getIsCompleted() {
        return mIsCompleted;
    }

    /**
     * Has no JsonProperty, so Jackson names this key from the getter, giving cards.
     */
    public List<Integer> getCards() {
        return mCards;
    }


    @JsonProperty("unlock_at")
    @JsonSerialize(using = DateSerializer.class)
    public Long getUnlockAt() {
        return mUnlockAt;
    }

    @JsonProperty("complete_at")
    @JsonSerialize(using = DateSerializer.class)
    public Long getCompleteAt() {
        return mCompleteAt;
    }

    /**
     * Constant, so every body built here sends is_first as 0 whatever the Task holds.
     */
    @JsonProperty("is_first")
    public int getIsFirst() {
        return 0;
    }
}
