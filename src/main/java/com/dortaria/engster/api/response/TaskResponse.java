/*
 * Wraps one Task bound from the JSON field "data", together with the status inherited from
 * BaseResponse.
 */
package com.dortaria.engster.api.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dortaria.engster.model.Task;

public class TaskResponse extends BaseResponse {

    public TaskResponse() {

    }

    @JsonProperty("data")
    Task mData;

    public Task getData() {
        return mData;
    }

    public void setData(Task data) {
        this.mData = data;
    }
}
