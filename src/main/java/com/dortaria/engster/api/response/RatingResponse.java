/*
 * Wraps a RatingList as its data payload, together with the status inherited from BaseResponse.
 */
package com.dortaria.engster.api.response;

import com.dortaria.engster.model.RatingList;

public class RatingResponse extends BaseResponse {

    private RatingList mData;

    public RatingResponse() {

    }

    public void setData(RatingList data) {
        this.mData = data;
    }

    public RatingList getData() {
        return mData;
    }

}
