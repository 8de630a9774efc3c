/*
 * Wraps a list of Card objects as the data payload, along with the status inherited from
 * BaseResponse.
 */
package com.dortaria.engster.api.response;

import com.dortaria.engster.model.Card;

import java.util.List;

public class CardsResponse extends BaseResponse {
    public CardsResponse() {

    }

    List<Card> mData;

    public List<Card> getData() {
        return mData;
    }

    public void setData(List<Card> data) {
        this.mData = data;
    }

}
