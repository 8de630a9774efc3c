/*
 * Wraps a single Card payload in the data field, along with the inherited status.
 */
package com.dortaria.engster.api.response;

import com.dortaria.engster.model.Card;

public class CardResponse extends BaseResponse {
    public CardResponse() {

    }

    Card mData;

    public Card getData() {
        return mData;
    }

    public void setData(Card data) {
        this.mData = data;
    }

}
