/*
 * Wraps a list of Task objects as its data payload, together with the inherited status.
 */
package com.dortaria.engster.api.response;

import com.dortaria.engster.model.Task;

import java.util.List;

public class TasksResponse extends BaseResponse {

    public TasksResponse() {

    }

    List<Task> mData;

    public List<Task> getData() {
        return mData;
    }

    public void setData(List<Task> data) {
        this.mData = data;
    }

}
