/*
 * Carries the id from a token check, bound to JSON "id", plus the inherited status.
 */
package com.dortaria.engster.api.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AuthCheckTokenResponse extends BaseResponse {

    public AuthCheckTokenResponse() {}

    @JsonProperty("id")
    String mId;

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }
}
