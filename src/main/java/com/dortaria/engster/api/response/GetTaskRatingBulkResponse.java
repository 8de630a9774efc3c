/*
 * Holds TaskResult values keyed by Integer as its data, bound by Jackson's default map handling.
 */
package com.dortaria.engster.api.response;

import com.dortaria.engster.model.TaskResult;

import java.util.HashMap;

public class GetTaskRatingBulkResponse {

    private HashMap<Integer, TaskResult> mData;

    public void setData(HashMap<Integer, TaskResult> data) {
        mData = data;
    }

    public HashMap<Integer, TaskResult> getData() {
        return mData;
    }
}
