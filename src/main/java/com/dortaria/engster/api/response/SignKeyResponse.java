/*
 * Wraps a SignKey bound from the JSON field "data", together with the status inherited from
 * BaseResponse.
 */
package com.dortaria.engster.api.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dortaria.engster.model.SignKey;

public class SignKeyResponse extends BaseResponse {

    public SignKeyResponse() {

    }

    @JsonProperty("data")
    SignKey mData;

    public SignKey getData() {
        return mData;
    }

    public void setData(SignKey data) {
        this.mData = data;
    }

}
