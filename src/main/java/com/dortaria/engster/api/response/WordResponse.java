/*
 * Holds one Word bound from the JSON field "data"; it does not extend BaseResponse, so it has no
 * status.
 */
package com.dortaria.engster.api.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dortaria.engster.model.Word;

public class WordResponse {

    public WordResponse() {

    }

    @JsonProperty("data")
    Word mData;

    public Word getData() {
        return mData;
    }

    public void setData(Word data) {
        this.mData = data;
    }

}
