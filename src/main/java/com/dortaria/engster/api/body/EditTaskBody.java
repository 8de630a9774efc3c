/*
 * Builds the JSON body for updating a task from its remote id and current state, read once in the
 * constructor. Dates pass through DateSerializer, completion goes out as 1 or 0, and the task's
 * result is sent under the key rating.
 */
package com.dortaria.engster.api.body;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.model.deserializer.DateSerializer;

import java.util.List;

public class EditTaskBody {

    private int mId;
    private int mType;
    private int mIsCompleted;
    private Long mUnlockAt;
    private Long mCompleteAt;
    private int mBlock;
    private List<Integer> mCards;
    private int mResult;

    

    public EditTaskBody(Task task) {
        // Identifies the task by its remote id, sent under task_id.
        mId = task.getRemoteId();
        mType = task.getType();
        mIsCompleted = task.isComplete() ? 1 : 0;
        mUnlockAt = task.getUnlockDate();
        mCompleteAt = task.getCompletedDate();
        mBlock = task.getBlockNumber();
        mCards = task.getCardRemoteIds();
        mResult = task.getResult();
    }

    @JsonProperty("task_id")
    public int getId() {
        return mId;
    }

    @JsonProperty("is_completed")
    public int getIsCompleted() {
        return mIsCompleted;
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
     * Returning null for a null or empty list lets NON_NULL drop the key, so a task with no cards
     * sends no cards field at all rather than an empty array.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("cards")
    public List<Integer> getCards() {
        return mCards == null || mCards.size() == 0 ? null : mCards;
    }

    @JsonProperty("block")
    public int getBlock() {
        return mBlock;
    }

    @JsonProperty("type")
    public int getType() {
        return mType;
    }

    @JsonProperty("rating")
    public int getResult() {
        return mResult;
    }
}
