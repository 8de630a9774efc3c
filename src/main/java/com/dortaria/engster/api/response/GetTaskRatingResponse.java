/*
 * Holds a single TaskResult as its data payload, with no status field.
 */
package com.dortaria.engster.api.response;

import com.dortaria.engster.model.TaskResult;

public class GetTaskRatingResponse {

    private TaskResult mData;

    public void setData(TaskResult data) {
        mData = data;
    }

    public TaskResult getData() {
        return mData;
    }

}
