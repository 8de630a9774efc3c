package com.dortaria.engster.api.response;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Reply to a posted result: how many percent of other users did worse.
 */
public class PostTaskRatingResponse extends BaseResponse {

    @JsonProperty("data")
    Data mData;

    public Data getData() {
        return mData;
    }

    public static class Data {

        @JsonProperty("percent")
        int mPercent;

        public int getPercent() {
            return mPercent;
        }
    }
}
