/*
 * Wraps one RatingResponse, set in the constructor and read back through a getter.
 */
package com.dortaria.engster.bus;

import com.dortaria.engster.api.response.RatingResponse;

public class BabylonResultEvent {

    private RatingResponse mResponse;

    public BabylonResultEvent(RatingResponse response){
        mResponse = response;
    }

    public RatingResponse getResponse() {
        return mResponse;
    }
}
