/*
 * Base for responses that carry a status string, bound to the JSON field "status"; subclasses add
 * their own payload fields.
 */
package com.dortaria.engster.api.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BaseResponse {

    public BaseResponse() {

    }

    @JsonProperty("status")
    String mStatus;

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

}
